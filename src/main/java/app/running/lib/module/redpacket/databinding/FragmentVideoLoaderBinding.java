/*
 * Holds the video container found in the fragment_video_loader root, and builds itself without a
 * binder mapper. inflate inflates the layout through the plain LayoutInflater, picks out the
 * layout's own root view and passes it to the two-argument constructor. That constructor runs
 * mapBindings over the view and hands the filled array on. The dirty-flag methods share one long
 * under the binding's lock.
 */
package app.running.lib.module.redpacket.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the fragment_video_loader layout: the container the video page's gesture layer goes into.
 * No variables or observed fields, so executeBindings only clears the dirty flags. No module
 * mapper names this layout, so inflate binds the inflated root itself.
 */
public class FragmentVideoLoaderBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the container takes slot 1 and the array passed to mapBindings
        // has 2 slots.
        sViewsWithIds.put(R.id.videoContainer, 1);
    }

    public final FrameLayout videoContainer;

    public long dirtyFlags = -1L;

    public FragmentVideoLoaderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentVideoLoaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.videoContainer = (FrameLayout) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static FragmentVideoLoaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_video_loader, root, attachToRoot);
        // With attachToRoot true, inflate returns the parent rather than the new view, so the new
        // view is read back as the parent's last child. For example, a parent that had 2 children
        // gets the layout root at index 2. With false, the returned view is already the layout
        // root.
        return new FragmentVideoLoaderBinding(DataBindingUtil.getDefaultComponent(), attachToRoot ? root.getChildAt(root.getChildCount() - 1) : view);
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
