/*
 * Gives the withdrawal history page's views as typed fields. mapBindings fills a four-slot array
 * by the numbers in sViewsWithIds, and the second constructor casts slots 1 to 3 into toolbar,
 * recyclerView and emptyView. The static inflate and bind methods hand the withdraw_his layout, or
 * an existing view, to DataBindingUtil.
 */
package com.game.app.wallet.main.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.android.bbctsuwm.zictsapple.R;
import com.mc.cpyr.rgp.model.ui.TitleToolbar;

/**
 * Binding of the withdraw_his layout: the withdrawal history page: its title bar, the list and the empty view. No variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
public class WithdrawHisBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The field names differ from the ids: his_toolbar, his_recycler_view and his_empty_view
        // become toolbar, recyclerView and emptyView.
        sViewsWithIds.put(R.id.his_toolbar, 1);
        sViewsWithIds.put(R.id.his_recycler_view, 2);
        sViewsWithIds.put(R.id.his_empty_view, 3);
    }

    public final TitleToolbar toolbar;

    public final RecyclerView recyclerView;

    public final TextView emptyView;

    public long dirtyFlags = -1L;

    public WithdrawHisBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is the root in slot 0 plus the three id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public WithdrawHisBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // his_toolbar must be a TitleToolbar in the layout, or this cast throws ClassCastException
        // while the page is built.
        this.toolbar = (TitleToolbar) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.emptyView = (TextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty with flag 1 and requests a rebind; executeBindings then sets the
        // flags back to 0.
        this.invalidateAll();
    }

    public static WithdrawHisBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.withdraw_his, root, attachToRoot);
    }

    public static WithdrawHisBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.withdraw_his, null, false);
    }

    public static WithdrawHisBinding bind(View view) {
        // Returns the binding already stored in the view's tag when there is one, rather than
        // building a second binding for the same views.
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
        // Returning false tells the base class that no field change needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
