/*
 * Binds the main screen, whose scroll view holds an included layout_home binding next to a header
 * bar, wallet view and images. mapBindings builds a nine-slot array from the id and include
 * tables. The constructor casts the slots into superclass fields, hands homeContent to o0OoooOO
 * and calls o0Oo0ooO, which also invalidates homeContent. A change to homeContent sets bit 1
 * through onChangeLayoutField.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.mc.cpyr.running.common.widgets.UserWalletView;
import com.tz.gg.pipe.view.AutoInsetView;

import o0OoO.oOooo0oO.oOOooooO_2;

public class MainBinding extends MainPageBinding {
    public static final IncludedLayouts includes;
    
    public static final SparseIntArray sViewsWithIds;
    
    /**
     * Bit 1 records a change reported by homeContent and bit 2 is set by o0Oo0ooO; the initial -1
     * sets both.
     */
    public long dirtyFlags = -1L;
    
    static {
        includes = new IncludedLayouts(9);
        // layout_home is included at index 2 inside the view at index 1
        includes.setIncludes(1, new String[]{"layout_home"}, new int[]{2}, new int[]{app.feature.ui.main.LayoutIds.layout_home});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.feature.ui.main.ViewIds.headerBar, 3);
        sViewsWithIds.put(app.feature.ui.main.ViewIds.insetView, 4);
        sViewsWithIds.put(app.feature.ui.main.ViewIds.cardLayout, 5);
        sViewsWithIds.put(app.feature.ui.main.ViewIds.walletView, 6);
        sViewsWithIds.put(app.feature.ui.main.ViewIds.iconImage, 7);
        sViewsWithIds.put(app.feature.ui.main.ViewIds.bannerImage, 8);
    }
    
    public MainBinding(oOOooooO_2 bindingComponent, View root) {
        // The nine slots are 0 to 8: slot 2 is the included binding and slots 3 to 8 come from the
        // id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, sViewsWithIds));
    }
    
    public MainBinding(oOOooooO_2 bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single case handled in o0o0O0o0.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[8], (AutoInsetView) bindings[4], (LinearLayout) bindings[3], (RelativeLayout) bindings[0], (ContentBinding2) bindings[2], (UserWalletView) bindings[6], (NestedScrollView) bindings[1], (AppCompatImageView) bindings[7], (ConstraintLayout) bindings[5]);
        rootContainer.setTag(null);
        o0OoooOO(homeContent);
        scrollView.setTag(null);
        o000(root);
        o0Oo0ooO();
    }
    
    @Override
    public boolean o0o0O0o0(int localFieldId, Object o, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the included ContentBinding2; any other id reports no change.
            case 0:
                return onChangeLayoutField((ContentBinding2) o, fieldId);
        }
        
        return false;
    }
    
    public final boolean onChangeLayoutField(ContentBinding2 o, int fieldId) {
        // Only a change to all of homeContent counts; any other field id returns false and leaves
        // the flags untouched.
        if (fieldId == app.feature.ui.main.BindingIds.all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        
        return false;
    }
    
    @Override
    public void o0000Oo0() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        
        o0OO0O0(homeContent);
    }
    
    @Override
    public boolean o00o00o0() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (homeContent.o00o00o0()) {
            return true;
        }
        
        return false;
    }
    
    @Override
    public void o0Oo0ooO() {
        synchronized (this) {
            // Assigning 2 instead of OR-ing also drops a leftover bit 1, which is harmless because
            // homeContent is invalidated right after.
            dirtyFlags = 2L;
        }
        
        homeContent.o0Oo0ooO();
        o0O0oOO0();
    }
    
    @Override
    public void ooO00ooo(o0OoO.oooOoOoO.o0o0O0o0 owner) {
        super.ooO00ooo(owner);
        // The same owner is handed to homeContent, so the included binding is not left without
        // one.
        homeContent.ooO00ooo(owner);
    }
}
