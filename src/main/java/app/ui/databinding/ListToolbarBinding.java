/*
 * Binds a screen with an inset view, a toolbar, a divider and a list, and has no expressions to
 * evaluate. mapBindings fills a five-slot array from the root using the id table. The constructor
 * casts slots 1 to 4 into the superclass fields, keeps slot 0 as the root layout, then marks the
 * binding dirty and requests a rebind. executeBindings only clears the flags, so
 * hasPendingBindings becomes false after one pass.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;

import androidx.databinding.DataBindingComponent;

public class ListToolbarBinding extends RecyclerToolbarBinding2 {
    public static final IncludedLayouts includes = null;
    
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    public final ConstraintLayout rootLayout;
    
    /**
     * Starts at -1, so hasPendingBindings reports true even before invalidateAll runs.
     */
    public long dirtyFlags = -1L;
    
    static {
        sViewsWithIds.put(app.feature.ui.main.ViewIds.insetView, 1);
        sViewsWithIds.put(app.feature.ui.main.ViewIds.toolbar, 2);
        sViewsWithIds.put(app.feature.ui.main.ViewIds.divider, 3);
        sViewsWithIds.put(app.feature.ui.main.ViewIds.recyclerView, 4);
    }
    
    public ListToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // Size 5 covers slots 0 to 4; slot 0 is the root and is not in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    
    public ListToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from slot order: divider (3), list (4), inset view (1),
        // toolbar (2).
        super(bindingComponent, root, 0, (View) bindings[3], (RecyclerView) bindings[4], (AutoInsetView) bindings[1], (TextToolbar) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object o, int fieldId) {
        return false;
    }
    
    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only resets the flags under the lock.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until the next executeBindings.
            dirtyFlags = 1L;
        }
        
        requestRebind();
    }
}
