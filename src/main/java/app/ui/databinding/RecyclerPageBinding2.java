/*
 * Binds a five-view page of root layout, status bar, toolbar, divider and recycler view to
 * ToolbarRecyclerBaseBinding. It has no expressions and observes no fields. The constructor fills
 * the bindings array from viewIndexMap, hands four views to the superclass and calls invalidateAll
 * to set bit 0x1. executeBindings only clears that bit, so hasPendingBindings is true until that
 * pass runs.
 */
package app.ui.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.main.ui.feature.ViewIds;
import androidx.databinding.DataBindingComponent;

public class RecyclerPageBinding2 extends ToolbarRecyclerBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Root layout takes slot 0, outside the map; status bar, toolbar, divider and recycler view
     * take slots 1 to 4.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(ViewIds.statusBar, 1);
        viewIndexMap.put(ViewIds.toolbar, 2);
        viewIndexMap.put(ViewIds.divider, 3);
        viewIndexMap.put(ViewIds.recyclerView, 4);
    }

    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public RecyclerPageBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5 covers slot 0 and the four mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIndexMap));
    }
    public RecyclerPageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no LiveData or observable is ever registered.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.tz.gg.pipe.view.AutoInsetView) bindings[1]
            , (com.mc.cpyr.running.common.widgets.TextToolbar) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound to views; the pass just resets the flag.
            dirtyFlags = 0;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Single bit 0x1 is the only pending state.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no field slots exist to change.
        return false;
    }
}
