/*
 * Binds the splash layout, which has no inflate helper, so the public constructors are the entry.
 * mapBindings collects the root and two views into a three-slot array. The second constructor
 * casts the slots into fields, clears the root's tag and registers the binding on the root.
 * invalidateAll, hasPendingBindings and executeBindings share dirtyFlags under the instance lock.
 */
package app.splash.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the splash layout: its progress bar and progress text. No variables or observed
 * fields, so executeBindings only clears the dirty flags.
 */
public class SplashBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root. The values 1 and 2 index the size-3 array passed to mapBindings.
        sViewsWithIds.put(R.id.splashProgress, 1);
        sViewsWithIds.put(R.id.splashProgressTv, 2);
    }

    public final ProgressBar splashProgress;

    public final TextView splashProgressTv;

    /**
     * Starts with all bits set, so hasPendingBindings is true before the first executeBindings.
     */
    public long dirtyFlags = -1L;

    public SplashBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.splashProgress = (ProgressBar) bindings[1];
        this.splashProgressTv = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root, so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // Sets the one dirty bit and schedules a rebind through the base class.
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
        // false tells the base class that nothing changed, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
