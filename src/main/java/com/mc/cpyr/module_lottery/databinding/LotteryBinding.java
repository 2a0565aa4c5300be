/*
 * Holds the fragment_lottery views as final fields and stores the page's vm. inflate builds the
 * tree. The first constructor then gathers views by id with mapBindings into an array laid out by
 * sViewsWithIds. The second casts each slot into its field, binds slot 1 as a
 * LotteryContentBinding and sets the root tag. dirtyFlags is the only state: invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.mc.cpyr.module_lottery.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;
import com.mc.cpyr.module_lottery.mvvm.view.widgets.LotteryWalletView;
import com.mc.cpyr.module_lottery.ui.viewmodel.LotteryActivityViewModel;

/**
 * Binding of the fragment_lottery layout: the included dial content, the wallet chip, the coin and
 * the layer the coins fly over, and the page's view model (vm). No observed fields, so
 * executeBindings only clears the dirty flags. Not in a mapper: inflate builds it directly.
 */
public class LotteryBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 1 to 4, so mapBindings gets an array length of 5.
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.walletView, 2);
        sViewsWithIds.put(R.id.animLayer, 3);
        sViewsWithIds.put(R.id.coinImage, 4);
    }

    public final LotteryContentBinding content;

    public final LotteryWalletView walletView;

    public final FrameLayout animLayer;

    public final ImageView coinImage;

    @Nullable
    protected LotteryActivityViewModel mVm;

    public long dirtyFlags = -1L;

    public LotteryBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public LotteryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The included layout arrives as its root View and gets its own binding here.
        this.content = LotteryContentBinding.bind((View) bindings[1]);
        this.walletView = (LotteryWalletView) bindings[2];
        this.animLayer = (FrameLayout) bindings[3];
        this.coinImage = (ImageView) bindings[4];
        setRootTag(root);
        this.invalidateAll();
    }

    public static LotteryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing root with attachToRoot false still gives the view root's layout params; the view
        // is added by hand only when asked and root is not null.
        View view = inflater.inflate(R.layout.fragment_lottery, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new LotteryBinding(null, view);
    }

    public void setVm(@Nullable LotteryActivityViewModel vm) {
        // Only stores the value; no binding reads it, so nothing is marked dirty.
        this.mVm = vm;
    }

    @Nullable
    public LotteryActivityViewModel getVm() {
        return mVm;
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
        // Nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
