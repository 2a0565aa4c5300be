/*
 * Gives the award cell's image as a typed field. mapBindings fills a two-slot array, with the root
 * FrameLayout in slot 0 and iv_award in slot 1, and the second constructor casts slot 1 into
 * ivAward. inflate and bind hand the item_award layout, or an existing view, to DataBindingUtil.
 */
package com.game.app.rpg.main.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the item_award layout: a cell of the mine page's award grid: the packet's image. No variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
public class ItemAwardBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // iv_award takes slot 1 because slot 0 holds the root.
        sViewsWithIds.put(R.id.iv_award, 1);
    }

    public final ImageView ivAward;

    public long dirtyFlags = -1L;

    public ItemAwardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 is the root plus one id slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemAwardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Throws ClassCastException if iv_award is not an ImageView in the layout.
        this.ivAward = (ImageView) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        this.invalidateAll();
    }

    public static ItemAwardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_award, root, attachToRoot);
    }

    public static ItemAwardBinding inflate(LayoutInflater inflater) {
        // With a null parent, LayoutInflater ignores the layout_width and layout_height of the
        // root in the XML until a caller adds the cell to a parent.
        return DataBindingUtil.inflate(inflater, R.layout.item_award, null, false);
    }

    public static ItemAwardBinding bind(View view) {
        return DataBindingUtil.bind(view);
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
