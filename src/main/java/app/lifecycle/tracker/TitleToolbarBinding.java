/*
 * Gives typed access to an inflated title toolbar layout whose root view is itself the Toolbar.
 * The constructor maps the view tree, strips the layout tag, stores this binding on the root and
 * schedules a first pass. After that, the dirty flags only record whether that pass has run.
 */
package app.lifecycle.tracker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the title toolbar that the titled container page includes: the toolbar is its root.
 * No variables or observed fields, so executeBindings only clears the dirty flags.
 */
public class TitleToolbarBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public final Toolbar toolbar;

    public long dirtyFlags = -1L;

    public TitleToolbarBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id table, so only the tagged root is found and it lands in slot 0; the
        // cast below fails unless that root is a Toolbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public TitleToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[0];
        this.toolbar.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame, so hasPendingBindings stays true until that
        // pass runs.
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
