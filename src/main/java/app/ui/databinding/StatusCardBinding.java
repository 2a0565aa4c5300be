/*
 * Gives a status card its two rounded backgrounds: the subtitle text gets one with radius 24 and
 * the inner root layout one with radius 10. Each is built from a DrawableLoader builder and
 * applied through DrawableBinder. No data is bound, so these backgrounds are the only work, done
 * on passes that follow invalidateAll.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.binding2.DrawableBinder;
import app.feature.ui.main.ViewIds;
import com.github.forjrking.drawable.Shape;
import com.mc.cpyr.lib_common.databinding.DrawableLoader;
import androidx.databinding.DataBindingComponent;

public class StatusCardBinding extends ItemTextBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids cover slots 3 to 5; slots 0 to 2 of the six-slot array have no id entry, and the
        // outer root is at 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.labelText, 3);
        sViewsWithIds.put(ViewIds.valueText, 4);
        sViewsWithIds.put(ViewIds.unitText, 5);
    }

    @NonNull
    public final ConstraintLayout rootLayout3;

    public long dirtyFlags = -1L;

    public StatusCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public StatusCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
        );
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        // Clears the tags on the two views that receive backgrounds, after the outer root's.
        this.subtitleText.setTag(null);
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
        // Flags are copied and zeroed under the lock, so a later invalidateAll starts a fresh
        // pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x1 is used, and within this class only invalidateAll sets it, so both
        // backgrounds are rebuilt on the constructor's pass and on each later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

            AppCompatTextView target = this.subtitleText;
            Shape paramShape = Shape.RECTANGLE;
            DrawableLoader.Builder generator = DrawableLoader.builder(paramShape);
            generator.cornerRadius(24f);
            generator.solidColor("#6988FF");
            DrawableBinder.bindBackground(target,generator);
            
            // A separate builder is used here, so the second view's radius and color do not affect
            // the first view's drawable.
            ConstraintLayout target1 = this.rootLayout;
            Shape paramShape1 = Shape.RECTANGLE;
            DrawableLoader.Builder generator1 = DrawableLoader.builder(paramShape1);
            generator1.cornerRadius(10f);
            generator1.solidColor("#ffffff");
            DrawableBinder.bindBackground(target1,generator1);
        }
    }
}
