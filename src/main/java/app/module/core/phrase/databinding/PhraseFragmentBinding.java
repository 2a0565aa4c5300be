/*
 * Holds the quiz page's views once they have been found in the inflated layout. inflate or bind
 * runs mapBindings over the root, which fills an array at the indices given in sViewsWithIds. The
 * constructor casts each slot into its field, then marks the binding dirty. The single rebind that
 * follows only clears the flags again.
 */
package app.module.core.phrase.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.android.bbctsuwm.zictsapple.R;
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar;

/**
 * Binding of the fragment_phrase layout (the idiom quiz): the views its page looks up. No variables
 * or observed fields, so executeBindings only clears the dirty flags. Not in a mapper: bind builds it directly.
 */
public class PhraseFragmentBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each view id maps to its slot in the bindings array. Slot 0 is the root, so numbering
        // starts at 1. Adding an id needs a new slot, a matching cast in the constructor and a
        // larger count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.flyContainer, 2);
        sViewsWithIds.put(R.id.tvOrderCount, 3);
        sViewsWithIds.put(R.id.tvGuessCount, 4);
        sViewsWithIds.put(R.id.phraseRecycler, 5);
        sViewsWithIds.put(R.id.optionRecycler, 6);
        sViewsWithIds.put(R.id.tvBet, 7);
        sViewsWithIds.put(R.id.rewardView, 8);
        sViewsWithIds.put(R.id.adContainer, 9);
        sViewsWithIds.put(R.id.coinFlyLayer, 10);
    }

    public final CommonHeaderToolbar toolbar;

    public final ConstraintLayout flyContainer;

    public final TextView tvOrderCount;

    public final TextView tvGuessCount;

    public final RecyclerView phraseRecycler;

    public final RecyclerView optionRecycler;

    public final TextView tvBet;

    public final ImageView rewardView;

    public final FrameLayout adContainer;

    public final FrameLayout coinFlyLayer;

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to one bit, and
     * executeBindings clears it to zero.
     */
    public long dirtyFlags = -1L;

    public PhraseFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length: slot 0 for the root plus the ten ids above. A slot whose id is
        // not found in the layout stays null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public PhraseFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which matches onFieldChange never reacting to a change.
        super(bindingComponent, root, 0);
        this.toolbar = (CommonHeaderToolbar) bindings[1];
        this.flyContainer = (ConstraintLayout) bindings[2];
        this.tvOrderCount = (TextView) bindings[3];
        this.tvGuessCount = (TextView) bindings[4];
        this.phraseRecycler = (RecyclerView) bindings[5];
        this.optionRecycler = (RecyclerView) bindings[6];
        this.tvBet = (TextView) bindings[7];
        this.rewardView = (ImageView) bindings[8];
        this.adContainer = (FrameLayout) bindings[9];
        this.coinFlyLayer = (FrameLayout) bindings[10];
        setRootTag(root);
        this.invalidateAll();
    }

    public static PhraseFragmentBinding bind(@NonNull View view) {
        return new PhraseFragmentBinding(null, view);
    }

    public static PhraseFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing false makes inflate return the layout's own root view, with layout params taken
        // from the parent, and bind needs that view. With true it would return the parent instead.
        // Attaching is done by hand afterwards, and is skipped when the parent is null.
        View view = inflater.inflate(R.layout.fragment_phrase, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
