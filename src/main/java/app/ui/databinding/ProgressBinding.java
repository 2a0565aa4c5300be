/*
 * Binds a layout with a progress text and a VerticalProgress bar that has nothing to observe. The
 * views are found and handed to the parent, the root layout is kept here, and a binding pass only
 * resets the dirty flags.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.feature.ui.main.ViewIds;
import com.cc.bb.apacket15.step.view.VerticalProgress;
import support.binding.BindingComponent;

public class ProgressBinding extends ProgressBaseBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.progressText, 1);
        sViewsWithIds.put(ViewIds.progressBar, 2);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Begins at -1, so a pass counts as pending from construction; invalidateAll then narrows it
     * to 0x1.
     */
    public long dirtyFlags = -1L;

    public ProgressBinding(BindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at index 0, plus the two views listed in the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ProgressBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (VerticalProgress) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Nothing depends on the flags, so clearing them is the whole pass and makes
        // hasPendingBindings return false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
