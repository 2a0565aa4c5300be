/*
 * Binds a banner item layout whose only work is to give its title and arrow views fixed
 * rounded-rectangle backgrounds. The constructor maps the views, passes three of them to the
 * parent binding and calls invalidateAll, which sets bit 0 and requests a rebind. executeBindings
 * then applies both backgrounds. With no observed fields, only invalidateAll ever sets a dirty
 * bit.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.forjrking.drawable.Shape;
import com.mc.cpyr.lib_common.databinding.DrawableLoader;
import app.ui.binding2.DrawableBinder;
import androidx.databinding.DataBindingComponent;
import app.main.feature.ui.ViewIds;

public class BannerItemBinding extends ImageTextItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;

    // Bit 0: initial binding
    public long dirtyFlags;

    static {
        // Only arrowView is found by id, at slot 3; the other children are found through their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.arrowView, 3);
    }

    public BannerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots: the root at 0 and the children at 1 to 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, BannerItemBinding.sIncludes, BannerItemBinding.sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Reading and zeroing the flags under one lock keeps a bit set by another thread during a
        // pass for the next pass instead of losing it.
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if((dirty & 1L) != 0L) {
            Shape shape = Shape.RECTANGLE;
            DrawableLoader.Builder titleBackground = DrawableLoader.builder(shape);
            titleBackground.cornerRadius(20.0f);
            titleBackground.solidColor("#6786FF");
            DrawableBinder.bindBackground(this.titleView, titleBackground);
            DrawableLoader.Builder arrowBackground = DrawableLoader.builder(shape);
            arrowBackground.cornerRadius(10.0f);
            arrowBackground.solidColor("#FFFFFF");
            DrawableBinder.bindBackground(this.arrowView, arrowBackground);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change is ever recorded.
        return false;
    }

    public BannerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, Object[] views) {
        super(bindingComponent, view, 0, ((AppCompatImageView)views[3]), ((AppCompatTextView)views[2]), ((AppCompatImageView)views[1]));
        // The -1 lasts only until invalidateAll below sets the flags to 1.
        this.dirtyFlags = -1L;
        ConstraintLayout root = (ConstraintLayout)views[0];
        this.rootLayout = root;
        // Clearing the binding tags and then calling setRootTag lets DataBindingUtil.getBinding
        // return this binding from the root view.
        root.setTag(null);
        this.titleView.setTag(null);
        this.arrowView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
