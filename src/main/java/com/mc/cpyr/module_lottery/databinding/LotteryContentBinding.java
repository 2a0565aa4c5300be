/*
 * Holds the six views of a lottery_content tree as final fields. bind passes the view to the first
 * constructor, which gathers views by id with mapBindings into an array laid out by sViewsWithIds.
 * The second constructor casts each slot into its field, sets the root tag and calls
 * invalidateAll, which sets the one dirty bit and schedules a rebind.
 */
package com.mc.cpyr.module_lottery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.android.bbctsuwm.zictsapple.R;
import com.mc.cpyr.module_lottery.mvvm.view.widgets.ResidueDegreeView;

/**
 * Binding of the lottery_content layout (the dial, its button, the spins left, the slots and the
 * banner), included in fragment_lottery. No variables, so executeBindings only clears the dirty flags.
 */
public class LotteryContentBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 hold these views, hence the array length 7 passed to mapBindings.
        sViewsWithIds.put(R.id.dialImage, 1);
        sViewsWithIds.put(R.id.startButton, 2);
        sViewsWithIds.put(R.id.hintView, 3);
        sViewsWithIds.put(R.id.residueDegreeView, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.adContainer, 6);
    }

    public final ImageView dialImage;

    public final Button startButton;

    public final TextView hintView;

    public final ResidueDegreeView residueDegreeView;

    public final RecyclerView recyclerView;

    public final FrameLayout adContainer;

    /**
     * All bits are set at first; the constructor's invalidateAll replaces them with the single
     * bit.
     */
    public long dirtyFlags = -1L;

    public LotteryContentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public LotteryContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast relies on the view type at that id in the layout; a mismatch throws
        // ClassCastException here.
        this.dialImage = (ImageView) bindings[1];
        this.startButton = (Button) bindings[2];
        this.hintView = (TextView) bindings[3];
        this.residueDegreeView = (ResidueDegreeView) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        this.adContainer = (FrameLayout) bindings[6];
        setRootTag(root);
        this.invalidateAll();
    }

    public static LotteryContentBinding bind(@NonNull View view) {
        // No binding component is passed; LotteryBinding calls this with the included layout's
        // root.
        return new LotteryContentBinding(null, view);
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
        // True from construction until executeBindings runs.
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
            // No view takes a value, so a pass only clears the flags.
            dirtyFlags = 0;
        }
    }
}
