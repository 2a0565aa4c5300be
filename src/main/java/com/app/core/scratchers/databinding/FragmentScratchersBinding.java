/*
 * Maps the three slots mapBindings fills into fields: the root at 0, the toolbar at 1 and the
 * included root at 2. The included root goes to ScratchersContentBinding, which maps its own
 * views. dirtyFlags starts at -1, invalidateAll sets it to 1 and asks for a rebind, and
 * executeBindings sets it to 0.
 */
package com.app.core.scratchers.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar;

/**
 * Binding of the fragment_scratchers layout: the root the coins fly over, the header toolbar and
 * the included card content. No variables or observed fields, so executeBindings only clears the
 * dirty flags. Not in a mapper: inflate builds it directly.
 */
public class FragmentScratchersBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.content, 2);
    }

    public final FrameLayout rootLayout;

    public final CommonHeaderToolbar toolbar;

    public final ScratchersContentBinding content;

    public long dirtyFlags = -1L;

    public FragmentScratchersBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentScratchersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.toolbar = (CommonHeaderToolbar) bindings[1];
        // The child binding is built from the included root alone. Its views come from its own
        // mapping, and its own constructor requests its own rebind.
        this.content = ScratchersContentBinding.bind((View) bindings[2]);
        // Stores this binding on the root view, where DataBindingUtil.getBinding finds it.
        setRootTag(root);
        this.invalidateAll();
    }

    public static FragmentScratchersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating unattached returns the layout's root rather than the parent, and that root is
        // what the constructor maps. The view is attached afterwards.
        View view = inflater.inflate(R.layout.fragment_scratchers, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new FragmentScratchersBinding(null, view);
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
        // Nothing is observed, so no change can mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
