/*
 * Holds the eight views of a fragment_wallet tree as final fields, among them a TitleToolbar and a
 * StateLayout. Views come from DataBindingUtil or the first constructor, which gathers them by id
 * with mapBindings into an array laid out by sViewsWithIds. The second constructor casts each
 * slot, clears the root LinearLayout's tag, sets its own root tag and marks the binding dirty.
 * dirtyFlags is the only state: invalidateAll sets it and executeBindings clears it.
 */
package com.mc.cpyr.rpg.main.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.android.bbctsuwm.zictsapple.R;
import com.mc.cpyr.chat.widget.StateLayout;
import com.mc.cpyr.rgp.model.ui.TitleToolbar;

/**
 * Binding of the fragment_wallet layout: the wallet page: title bar, balance and its cash value, the rules link, the option grid with its tag overlay, and the cash-out button. No variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
public class FragmentWalletBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Eight ids fill slots 1 to 8 and the root takes slot 0, hence the array length 9.
        sViewsWithIds.put(R.id.wallet_title_bar, 1);
        sViewsWithIds.put(R.id.wallet_balance_text, 2);
        sViewsWithIds.put(R.id.wallet_amount_text, 3);
        sViewsWithIds.put(R.id.wallet_rules_button, 4);
        sViewsWithIds.put(R.id.wallet_state_layout, 5);
        sViewsWithIds.put(R.id.wallet_recycler_view, 6);
        sViewsWithIds.put(R.id.wallet_overlay_container, 7);
        sViewsWithIds.put(R.id.wallet_purchase_button, 8);
    }

    public final TitleToolbar titleBar;

    public final TextView balanceText;

    public final TextView amountText;

    public final TextView rulesButton;

    public final StateLayout stateLayout;

    public final RecyclerView recyclerView;

    public final FrameLayout overlayContainer;

    public final TextView purchaseButton;

    /**
     * All bits are set at first; the constructor's invalidateAll replaces them with the single
     * bit.
     */
    public long dirtyFlags = -1L;

    public FragmentWalletBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public FragmentWalletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type at that id in the layout, or construction throws
        // ClassCastException.
        this.titleBar = (TitleToolbar) bindings[1];
        this.balanceText = (TextView) bindings[2];
        this.amountText = (TextView) bindings[3];
        this.rulesButton = (TextView) bindings[4];
        this.stateLayout = (StateLayout) bindings[5];
        this.recyclerView = (RecyclerView) bindings[6];
        this.overlayContainer = (FrameLayout) bindings[7];
        this.purchaseButton = (TextView) bindings[8];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static FragmentWalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The view joins root only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_wallet, root, attachToRoot);
    }

    public static FragmentWalletBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the caller adds the view.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_wallet, null, false);
    }

    public static FragmentWalletBinding bind(View view) {
        // For a view already inflated from fragment_wallet.
        return DataBindingUtil.bind(view);
    }

    @Override
    public void invalidateAll() {
        // The lock is shared with hasPendingBindings and executeBindings so all three see the same
        // flag.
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
        // No observable is registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
