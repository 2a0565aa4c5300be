/*
 * Sets up a 23-view page and gives four views, headerLayout, avatarImage, bodyLayout and
 * footerText, rounded rectangle backgrounds. Nothing is observed. The only dirty bit, 0x2, is set
 * by invalidateAll, which the constructor calls last. executeBindings clears the flags and, when
 * 0x2 was set, builds one drawable description per view and passes it to
 * DrawableBinder.bindBackground. The backgrounds are therefore applied on the first pass and again
 * after any later invalidateAll.
 */
package app.ui.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.forjrking.drawable.Shape;
import com.mc.cpyr.lib_common.databinding.DrawableLoader;

import app.ui.binding2.DrawableBinder;
import app.main.ui.feature.ViewIds;
import androidx.databinding.DataBindingComponent;

public class RunningPageBinding extends ContentListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 0 to 4 are not in this map; slot 0 is the root layout, and the views for the 18 listed
     * ids fill slots 5 to 22.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(ViewIds.scrollView, 5);
        viewIndexMap.put(ViewIds.statusBar, 6);
        viewIndexMap.put(ViewIds.toolbar, 7);
        viewIndexMap.put(ViewIds.headerImage, 8);
        viewIndexMap.put(ViewIds.titleText, 9);
        viewIndexMap.put(ViewIds.subtitleText, 10);
        viewIndexMap.put(ViewIds.infoLayout, 11);
        viewIndexMap.put(ViewIds.infoImage, 12);
        viewIndexMap.put(ViewIds.infoText, 13);
        viewIndexMap.put(ViewIds.progressBar, 14);
        viewIndexMap.put(ViewIds.progressText, 15);
        viewIndexMap.put(ViewIds.progressValueText, 16);
        viewIndexMap.put(ViewIds.listTitleText, 17);
        viewIndexMap.put(ViewIds.itemList, 18);
        viewIndexMap.put(ViewIds.emptyText, 19);
        viewIndexMap.put(ViewIds.bottomImage, 20);
        viewIndexMap.put(ViewIds.bottomText, 21);
        viewIndexMap.put(ViewIds.frameContainer, 22);
    }

    /**
     * Only bit 0x2 has a meaning; the constructor's invalidateAll replaces this starting value
     * with it.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public RunningPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: 0 to 4 plus the 18 mapped ids 5 to 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includes, viewIndexMap));
    }
    public RunningPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order; for example slot 22
        // is passed first and slot 2 last. Moving a view to another slot means changing both this
        // list and viewIndexMap.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.tz.gg.pipe.view.AutoInsetView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.mc.cpyr.running.common.widgets.TextToolbar) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // These four views and the root are the ones outside viewIndexMap; their tags are reset
        // after the array has been built.
        this.headerLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.bodyLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests the first pass, which applies the backgrounds.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock keeps an invalidateAll from another thread
        // pending for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // No other bit is ever set, so this branch runs exactly when invalidateAll preceded the
        // pass; a second pass with no new invalidation sees 0 and changes nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            // rounded solid backgrounds, built once on the first binding pass
            DrawableLoader.Builder headerBackground = DrawableLoader.builder(Shape.RECTANGLE);
            // Header and body use radius 20f, avatar and footer 24f; only the footer uses a
            // different fill colour.
            headerBackground.cornerRadius(20f);
            headerBackground.solidColor("#FFFFFF");
            // Each view gets its own fresh builder, so changing one view's shape, radius or colour
            // leaves the other three unchanged.
            DrawableBinder.bindBackground(this.headerLayout, headerBackground);
            DrawableLoader.Builder avatarBackground = DrawableLoader.builder(Shape.RECTANGLE);
            avatarBackground.cornerRadius(24f);
            avatarBackground.solidColor("#FFFFFF");
            DrawableBinder.bindBackground(this.avatarImage, avatarBackground);
            DrawableLoader.Builder bodyBackground = DrawableLoader.builder(Shape.RECTANGLE);
            bodyBackground.cornerRadius(20f);
            bodyBackground.solidColor("#FFFFFF");
            DrawableBinder.bindBackground(this.bodyLayout, bodyBackground);
            DrawableLoader.Builder footerBackground = DrawableLoader.builder(Shape.RECTANGLE);
            footerBackground.cornerRadius(24f);
            // Same shape and radius as the avatar, but a different solid colour.
            footerBackground.solidColor("#6988FF");
            DrawableBinder.bindBackground(this.footerText, footerBackground);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between an invalidateAll and the next executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any earlier bits; 0x2 is the only bit executeBindings tests.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so every field change is reported as not handled.
        return false;
    }
}
