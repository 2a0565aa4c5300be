/*
 * Holds the two frames of the rpg container screen. DataBindingUtil.inflate leads to the
 * constructor, which takes both frames from slots 1 and 2 of a three-slot array. It then clears
 * the root LinearLayout's layout tag, tags the root with this binding and marks it dirty.
 * dirtyFlags is the only state, guarded by the binding's lock.
 */
package app.game.module.rpg.main.databinding;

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
 * Binding of the rpg_container_activity layout (rpg ContainerActivity): the frame of the routed page and the frame
 * of its ad. No variables, so executeBindings only clears the dirty flags.
 */
public class ContainerActivityBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // containerFrame is slot 1 and contentFrame slot 2; the constructor reads them by these
        // numbers.
        sViewsWithIds.put(R.id.containerFrame, 1);
        sViewsWithIds.put(R.id.contentFrame, 2);
    }

    @NonNull
    public final FrameLayout containerFrame;

    @NonNull
    public final FrameLayout contentFrame;

    public long dirtyFlags = -1L;

    public ContainerActivityBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 and the two frames.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ContainerActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The casts throw ClassCastException if either id belongs to a view that is not a
        // FrameLayout.
        this.containerFrame = (FrameLayout) bindings[1];
        this.contentFrame = (FrameLayout) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // Ties this binding to the root view, after the root's layout tag was cleared.
        setRootTag(root);
        this.invalidateAll();
    }

    public static ContainerActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns the binding DataBindingUtil builds for rpg_container_activity, attached to root
        // when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.rpg_container_activity, root, attachToRoot);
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
            // Stays true after construction until the first executeBindings sets the flag to 0.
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
