/*
 * Wraps an inflated reward_dialog view and exposes ten of its children as fields, among them a
 * MySelfGoldView and two ad FrameLayouts. Both inflate and bind lead to the constructor pair: the
 * first has mapBindings collect the listed views into an eleven-slot array, and the second casts
 * each slot into its field and marks the binding dirty. dirtyFlags is the shared state:
 * invalidateAll sets it and schedules a pass, hasPendingBindings reads it, and executeBindings
 * clears it, always while holding the binding's lock.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;
import com.mc.cpyr.lib_common.widgets.MySelfGoldView;

/**
 * Binding of the reward_dialog layout: the views its dialogs (AdDialogFragment, RewardCountdownDialog) look up. No variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
public class RewardDialogBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Pairs each view id with its array slot, numbered 1 to 10 in the order the constructor
        // reads them. For example, R.id.goldView is slot 6, read as a MySelfGoldView, and
        // R.id.flAd is slot 10, read as a FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.countdownText, 2);
        sViewsWithIds.put(R.id.skipButton, 3);
        sViewsWithIds.put(R.id.adContainer, 4);
        sViewsWithIds.put(R.id.clContent, 5);
        sViewsWithIds.put(R.id.goldView, 6);
        sViewsWithIds.put(R.id.tvGold, 7);
        sViewsWithIds.put(R.id.tvClose, 8);
        sViewsWithIds.put(R.id.btnAction, 9);
        sViewsWithIds.put(R.id.flAd, 10);
    }

    public final ImageView closeButton;

    public final TextView countdownText;

    public final TextView skipButton;

    public final FrameLayout adContainer;

    public final FrameLayout clContent;

    public final MySelfGoldView goldView;

    public final TextView tvGold;

    public final TextView tvClose;

    public final TextView btnAction;

    public final FrameLayout flAd;

    /**
     * The value -1 sets every bit until the constructor's invalidateAll narrows it to 1.
     */
    public long dirtyFlags = -1L;

    public RewardDialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 11: ten listed views in slots 1 to 10, and slot 0, which is not read
        // here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public RewardDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast requires the layout's view to have the declared type, or ClassCastException is
        // thrown. A listed id the layout lacks leaves its field null.
        this.closeButton = (ImageView) bindings[1];
        this.countdownText = (TextView) bindings[2];
        this.skipButton = (TextView) bindings[3];
        this.adContainer = (FrameLayout) bindings[4];
        this.clContent = (FrameLayout) bindings[5];
        this.goldView = (MySelfGoldView) bindings[6];
        this.tvGold = (TextView) bindings[7];
        this.tvClose = (TextView) bindings[8];
        this.btnAction = (TextView) bindings[9];
        this.flAd = (FrameLayout) bindings[10];
        // Tags the root so a lookup from that view returns this binding.
        setRootTag(root);
        this.invalidateAll();
    }

    public static RewardDialogBinding bind(@NonNull View view) {
        return new RewardDialogBinding(null, view);
    }

    public static RewardDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflated without attaching so that bind gets the new view rather than root, while root
        // still supplies the layout params. It is attached manually only when attachToRoot is true
        // and root exists.
        View view = inflater.inflate(R.layout.reward_dialog, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override
    public void invalidateAll() {
        // Guarded by the lock because the flag can be read from another thread through
        // hasPendingBindings.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Queues a pass that reaches executeBindings only while the flag is non-zero.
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
        // Returns false for every notice, because nothing observable is bound.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass consists of clearing the flag.
            dirtyFlags = 0;
        }
    }
}
