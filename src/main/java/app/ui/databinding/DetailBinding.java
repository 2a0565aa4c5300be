/*
 * Binds a screen that has a header panel, a content panel, a toolbar and a list, using a view
 * array that mapBindings fills from the root. The static table maps view ids to array slots. The
 * three-argument constructor casts those slots into the superclass fields, clears the tags and
 * marks everything dirty. executeBindings runs after invalidateAll requests a rebind; it reads and
 * clears the dirty flags under a lock and, when bit 1 is set, gives both panels rounded white
 * backgrounds.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.DrawableBinder;

import com.github.forjrking.drawable.Shape;
import com.mc.cpyr.lib_common.databinding.DrawableLoader;
import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;

import androidx.databinding.DataBindingComponent;

public class DetailBinding extends RecyclerPageBinding {
    /**
     * No layouts are included, so mapBindings receives null here.
     */
    public static final IncludedLayouts includes = null;
    
    /**
     * Slots 0 to 2 are not listed here, yet the constructor still reads them as the root and the
     * two panel layouts.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    public final ConstraintLayout rootLayout;
    
    /**
     * Starts at -1 so every bit counts as dirty before the first pass; invalidateAll narrows it to
     * 1.
     */
    public long dirtyFlags = -1L;
    
    static {
        sViewsWithIds.put(app.feature.ui.main.ViewIds.insetView, 3);
        sViewsWithIds.put(app.feature.ui.main.ViewIds.toolbar, 4);
        sViewsWithIds.put(app.feature.ui.main.ViewIds.detailList, 5);
        sViewsWithIds.put(app.feature.ui.main.ViewIds.headerImage, 6);
        sViewsWithIds.put(app.feature.ui.main.ViewIds.titleText, 7);
        sViewsWithIds.put(app.feature.ui.main.ViewIds.subtitleText, 8);
        sViewsWithIds.put(app.feature.ui.main.ViewIds.amountText, 9);
        sViewsWithIds.put(app.feature.ui.main.ViewIds.leftText, 10);
        sViewsWithIds.put(app.feature.ui.main.ViewIds.rightText, 11);
        sViewsWithIds.put(app.feature.ui.main.ViewIds.frameContainer, 12);
    }
    
    public DetailBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 13 is one more than the highest slot, 12, used in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, sViewsWithIds));
    }
    
    public DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass parameters: slot 12 goes first as the
        // FrameLayout and slot 3 second as the inset view. A slot holding another view type throws
        // ClassCastException at its cast.
        super(bindingComponent, root, 0, (FrameLayout) bindings[12], (AutoInsetView) bindings[3], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatImageView) bindings[6], (AppCompatTextView) bindings[9], (RecyclerView) bindings[5], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2], (TextToolbar) bindings[4]);
        rootLayout = (ConstraintLayout) bindings[0];
        // The tags are cleared only after the views have been taken from the bindings array.
        rootLayout.setTag(null);
        headerLayout.setTag(null);
        contentLayout.setTag(null);
        setRootTag(root);
        // Marking everything dirty here makes the first executeBindings apply the panel
        // backgrounds.
        invalidateAll();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object o, int fieldId) {
        // The superclass was given 0 local fields, so there is never an observed object whose
        // change needs a rebind.
        return false;
    }
    
    @Override
    public void executeBindings() {
        long _dirtyFlags;
        // Copying and zeroing the flags in one locked step means a concurrent invalidateAll either
        // lands before the copy or leaves bit 1 set for the next pass, so no invalidation is lost.
        synchronized (this) {
            _dirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        
        // In this class, bit 1 comes only from the initial -1 or from invalidateAll, so the
        // backgrounds are rebuilt only on full invalidation.
        if ((_dirtyFlags & 1L) != 0L) {
            // Both panels get a white rounded rectangle background
            Shape shape = Shape.RECTANGLE;
            DrawableLoader.Builder headerBackground = DrawableLoader.builder(shape);
            headerBackground.radius(10.0f);
            headerBackground.solidColor("#FFFFFF");
            DrawableBinder.bindBackground(headerLayout, headerBackground);
            
            DrawableLoader.Builder contentBackground = DrawableLoader.builder(shape);
            // The content panel gets radius 20, twice the header's 10, with the same shape and
            // fill.
            contentBackground.radius(20.0f);
            contentBackground.solidColor("#FFFFFF");
            DrawableBinder.bindBackground(contentLayout, contentBackground);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the same lock as the writers makes a flag set on another thread
            // visible here.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        
        // The flag is set before requestRebind, so the scheduled pass finds bit 1 to act on.
        requestRebind();
    }
}
