/*
 * Gives the wallet page's views as typed fields, one of them the nested binding of the included
 * purse_content layout. mapBindings builds that child binding while it walks the tree. The second
 * constructor then takes the child binding from slot 2, next to topBanner in slot 1. inflate hands
 * the fragment_purse layout to DataBindingUtil.
 */
package com.mc.cpyr.running.module_purse.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the fragment_purse layout (the wallet page): the top banner and the included page
 * content (purse_content). No variables or observed fields, so executeBindings only clears the
 * dirty flags.
 */
public class PurseBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The three slots are the root, topBanner and the include.
        sIncludes = new IncludedLayouts(3);
        // The first 0 places the include under the root view in slot 0; the include's binding goes
        // to slot 2 and is built from R.layout.purse_content.
        sIncludes.setIncludes(0, new String[] {"purse_content"}, new int[] {2}, new int[] {R.layout.purse_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBanner, 1);
    }

    public final FrameLayout topBanner;

    public final PurseContentBinding content;

    public long dirtyFlags = -1L;

    public PurseBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 matches the slot count given to IncludedLayouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public PurseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.topBanner = (FrameLayout) bindings[1];
        // content is a full binding, so its views are reached as content.balanceText and so on.
        this.content = (PurseContentBinding) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static PurseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_purse, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Only this binding is marked dirty here; the included content binding keeps its own
        // flags.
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
