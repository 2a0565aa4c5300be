/*
 * Binds an inset view, a toolbar, a divider and a list, and extends Preferences. The constructor
 * fills the fields from the mapped array and passes the root to o000. It then calls o0Oo0ooO,
 * which sets the dirty flag and calls o0O0oOO0. o0000Oo0 clears the flag under a lock, and
 * o00o00o0 reports whether it is still set.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;

import o0OoO.oOooo0oO.oOOooooO_2;

public class ListToolbarBinding2 extends Preferences {
    public static final IncludedLayouts includes = null;
    
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    public final ConstraintLayout rootLayout;
    
    /**
     * The value -1 marks every bit as dirty until o0Oo0ooO sets it to 1.
     */
    public long dirtyFlags = -1L;
    
    static {
        sViewsWithIds.put(app.feature.ui.main.ViewIds.insetView, 1);
        sViewsWithIds.put(app.feature.ui.main.ViewIds.toolbar, 2);
        sViewsWithIds.put(app.feature.ui.main.ViewIds.divider, 3);
        sViewsWithIds.put(app.feature.ui.main.ViewIds.recyclerView, 4);
    }
    
    public ListToolbarBinding2(oOOooooO_2 bindingComponent, View root) {
        // Five slots cover indices 0 to 4, and index 0 is the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    
    public ListToolbarBinding2(oOOooooO_2 bindingComponent, View root, Object[] bindings) {
        // Slots reach the superclass as divider (3), list (4), inset view (1), toolbar (2); each
        // cast throws if its slot holds another view type.
        super(bindingComponent, root, 0, (View) bindings[3], (RecyclerView) bindings[4], (AutoInsetView) bindings[1], (TextToolbar) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        o000(root);
        // o0Oo0ooO runs last, after the root's tag is cleared and o000 has been given the root.
        o0Oo0ooO();
    }
    
    @Override
    public boolean o0o0O0o0(int localFieldId, Object o, int fieldId) {
        return false;
    }
    
    @Override
    public void o0000Oo0() {
        // With nothing to bind, a pass only zeroes the flag, so o00o00o0 returns false until
        // o0Oo0ooO runs again.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean o00o00o0() {
        // The read uses the same lock as every write, so a flag set on another thread is seen.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        
        return false;
    }
    
    @Override
    public void o0Oo0ooO() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        
        o0O0oOO0();
    }
}
