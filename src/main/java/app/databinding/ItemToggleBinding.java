/*
 * Gives the FrameLayout root and the image inside an item_toggle view as fields. The root needs no
 * id entry because mapBindings puts it at slot 0, so only imageView is listed, at slot 1. inflate
 * goes through DataBindingUtil. The constructor tags the root with the binding and schedules one
 * rebind.
 */
package app.databinding;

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
 * Binding of the item_toggle layout: the views its code looks up. No variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
public class ItemToggleBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
    }

    public final FrameLayout itemContainer;

    public final ImageView imageView;

    public long dirtyFlags = -1L;

    public ItemToggleBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and imageView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemToggleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemContainer = (FrameLayout) bindings[0];
        this.imageView = (ImageView) bindings[1];
        // Clears the root's plain view tag; the binding itself is stored by setRootTag next.
        this.itemContainer.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static ItemToggleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_toggle, root, attachToRoot);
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
            // True until the rebind queued by the constructor has run executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (0 fields passed to super), so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
