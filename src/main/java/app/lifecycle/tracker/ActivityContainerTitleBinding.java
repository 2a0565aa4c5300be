/*
 * Links activity_container_title's views to fields. mapBindings walks the root using sIncludes and
 * sViewsWithIds and fills a three-slot array. The constructor then casts each slot into a field,
 * clears the root's layout tag and stores this binding on the root. The dirty-flag methods keep
 * the rebind contract with nothing to set.
 */
package app.lifecycle.tracker;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the titled container page (activity_container_title): the included title toolbar
 * and the frame that holds the page's fragment. No variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
public class ActivityContainerTitleBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the included toolbar goes to slot 1, the frame to slot 2.
        sIncludes = new IncludedLayouts(3);
        // The layout_title_toolbar include under the root goes to slot 1 as that layout's own
        // binding.
        sIncludes.setIncludes(0, new String[] {"layout_title_toolbar"}, new int[] {1},
                new int[] {R.layout.layout_title_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Only the frame is found by its id; the toolbar is reached through the include.
        sViewsWithIds.put(R.id.containerFrame, 2);
    }

    /**
     * The included toolbar's own binding object, not a plain view.
     */
    public final TitleToolbarBinding toolbarBinding;

    public final FrameLayout containerFrame;

    public long dirtyFlags = -1L;

    public ActivityContainerTitleBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root, the toolbar include and the frame.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityContainerTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbarBinding = (TitleToolbarBinding) bindings[1];
        this.containerFrame = (FrameLayout) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // With the root's layout tag cleared, this stores the binding on the root.
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind.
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
        // There are no observed fields, so no change leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so this only marks the bindings as done.
            dirtyFlags = 0;
        }
    }
}
