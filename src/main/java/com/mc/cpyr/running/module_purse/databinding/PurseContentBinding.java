/*
 * Gives the views of the wallet content as typed fields, which the page reaches as
 * PurseBinding.content. mapBindings fills a 14-slot array by the numbers in sViewsWithIds, and the
 * second constructor casts slots 1 to 13 into fields named like their ids. The root is a
 * ScrollView, so the whole content, from the profile row down to bottomBanner, scrolls as one.
 */
package com.mc.cpyr.running.module_purse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the purse_content layout, included in the wallet page: profile, balance, buttons,
 * the balance grid, the rank section and the bottom banner. No variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
public class PurseContentBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow the order of the fields, from 1 for rechargeButton to 13 for bottomBanner;
        // slot 0 is the ScrollView root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rechargeButton, 1);
        sViewsWithIds.put(R.id.nickText, 2);
        sViewsWithIds.put(R.id.hintText, 3);
        sViewsWithIds.put(R.id.loginContainer, 4);
        sViewsWithIds.put(R.id.balanceText, 5);
        sViewsWithIds.put(R.id.unitText, 6);
        sViewsWithIds.put(R.id.withdrawButton, 7);
        sViewsWithIds.put(R.id.rulesButton, 8);
        sViewsWithIds.put(R.id.helpButton, 9);
        sViewsWithIds.put(R.id.balanceList, 10);
        sViewsWithIds.put(R.id.rankSection, 11);
        sViewsWithIds.put(R.id.rankList, 12);
        sViewsWithIds.put(R.id.bottomBanner, 13);
    }

    public final ImageView rechargeButton;

    public final TextView nickText;

    public final TextView hintText;

    public final LinearLayout loginContainer;

    public final TextView balanceText;

    public final TextView unitText;

    public final TextView withdrawButton;

    public final TextView rulesButton;

    public final TextView helpButton;

    public final RecyclerView balanceList;

    public final LinearLayout rankSection;

    public final RecyclerView rankList;

    public final FrameLayout bottomBanner;

    public long dirtyFlags = -1L;

    public PurseContentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 14 is the root plus thirteen id slots, so a new id needs both a new slot number and
        // a larger size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public PurseContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // rechargeButton is an ImageView while the other buttons are TextViews; if the layout
        // changes a type, the matching cast throws ClassCastException when the page is built.
        this.rechargeButton = (ImageView) bindings[1];
        this.nickText = (TextView) bindings[2];
        this.hintText = (TextView) bindings[3];
        this.loginContainer = (LinearLayout) bindings[4];
        this.balanceText = (TextView) bindings[5];
        this.unitText = (TextView) bindings[6];
        this.withdrawButton = (TextView) bindings[7];
        this.rulesButton = (TextView) bindings[8];
        this.helpButton = (TextView) bindings[9];
        // The binding sets no adapter or layout manager on balanceList or rankList, and a
        // RecyclerView shows no rows until the page sets both.
        this.balanceList = (RecyclerView) bindings[10];
        this.rankSection = (LinearLayout) bindings[11];
        this.rankList = (RecyclerView) bindings[12];
        this.bottomBanner = (FrameLayout) bindings[13];
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind; hasPendingBindings stays true until
        // executeBindings clears the flags.
        this.invalidateAll();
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
