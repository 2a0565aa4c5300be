/*
 * Binds a card layout and gives its card view a rounded dark rectangle background during the first
 * binding pass. The constructor maps three views, passes the text view and card layout to
 * CardLayoutBinding, and keeps the root ConstraintLayout in its own field. It then calls
 * invalidateAll, which sets the dirty bit and requests a rebind. executeBindings reads and clears
 * the flags under a lock, then builds the background only when bit 0 was set.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.forjrking.drawable.Shape;
import com.mc.cpyr.lib_common.databinding.DrawableLoader;
import app.ui.ViewIds;
import app.res.ids2.ViewBackgrounds;
import lib.databinding.BindingComponent;

public class ShapeBackgroundBinding extends CardLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the text view is found by id. The card layout at index 1 is found through its
        // layout tag, and the root sits at index 0.
        sViewsWithIds.put(ViewIds.textView2, 2);
    }
    public final ConstraintLayout rootLayout;
    /**
     * Starting at -1, with all bits set, reports a pending binding until the first executeBindings
     * pass.
     */
    public long dirtyFlags = -1L;

    public ShapeBackgroundBinding(BindingComponent bindingComponent, View root) {
        // The slot count of 3 covers the root at 0, the card layout at 1 and the text view at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ShapeBackgroundBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[2]
                , (ConstraintLayout) bindings[1]
        );
        // The root is kept here as well as passed to setRootTag. It is cast to ConstraintLayout,
        // so a different root type in the layout would throw ClassCastException.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // cardLayout is the field set by the superclass from bindings[1]. Its tag is cleared after
        // mapping, just as the root's is.
        this.cardLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing under the lock lets a concurrent invalidateAll set the bit
            // again for the next pass, instead of that update being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // rounded rectangle background with a dark fill
        if ((dirtyFlags & 0x1L) != 0) {
            // Worked example: after invalidateAll, dirtyFlags is 1 and 1 & 0x1 is 1, so this block
            // runs once. A later pass with no invalidation reads 0 and skips it, leaving the
            // existing background in place.
            ConstraintLayout layout = this.cardLayout;

            DrawableLoader.Builder builder = DrawableLoader.with(Shape.RECTANGLE);
            builder.corners(10f);
            builder.solidColor("#131415");
            // The builder is handed over with its shape, corner radius of 10 and fill color
            // already set. ViewBackgrounds decides how to turn it into a drawable on the layout.
            ViewBackgrounds.bindBackground(layout, builder);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
