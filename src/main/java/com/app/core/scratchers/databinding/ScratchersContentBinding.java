/*
 * Built from an included root: FragmentScratchersBinding calls bind with that view. mapBindings
 * then fills seven slots, the root at 0 and six id'd views at 1 to 6, which the constructor casts.
 * The view model is only stored and returned. setViewModel marks nothing dirty and requests no
 * rebind, and executeBindings never reads it.
 */
package com.app.core.scratchers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.android.bbctsuwm.zictsapple.R;
import com.app.core.scratch.viewmodel.ScratchersViewModel;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * Binding of the scratchers_content layout (the winners' ticker, the Lottie card, the scratch
 * button, the auto-play box, the coin that flies and the guide's layer), included in
 * fragment_scratchers, and the page's view model (viewModel). No observed fields, so
 * executeBindings only clears the dirty flags.
 */
public class ScratchersContentBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.marqueeView, 1);
        sViewsWithIds.put(R.id.lottieView, 2);
        sViewsWithIds.put(R.id.scratchButton, 3);
        sViewsWithIds.put(R.id.autoCheckBox, 4);
        sViewsWithIds.put(R.id.progressImage, 5);
        // The numbers index the mapped array. The root takes 0, so the six ids use 1 to 6 and the
        // array needs 7 slots.
        sViewsWithIds.put(R.id.guideContainer, 6);
    }

    public final MarqueeView marqueeView;

    public final LottieAnimationView lottieView;

    public final ImageView scratchButton;

    public final CheckBox autoCheckBox;

    public final ImageView progressImage;

    public final FrameLayout guideContainer;

    /**
     * Null until setViewModel is called.
     */
    @Nullable
    protected ScratchersViewModel mViewModel;

    public long dirtyFlags = -1L;

    public ScratchersContentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven covers the root plus the six id'd views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ScratchersContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.marqueeView = (MarqueeView) bindings[1];
        this.lottieView = (LottieAnimationView) bindings[2];
        this.scratchButton = (ImageView) bindings[3];
        this.autoCheckBox = (CheckBox) bindings[4];
        this.progressImage = (ImageView) bindings[5];
        this.guideContainer = (FrameLayout) bindings[6];
        // Puts this binding on the included root, so that view also yields it through
        // DataBindingUtil.getBinding.
        setRootTag(root);
        // Each binding keeps its own pending state, and this flag is independent of the parent's.
        this.invalidateAll();
    }

    public static ScratchersContentBinding bind(@NonNull View view) {
        return new ScratchersContentBinding(null, view);
    }

    public void setViewModel(@Nullable ScratchersViewModel viewModel) {
        // Stores the model for getViewModel only; no view changes when it is set.
        this.mViewModel = viewModel;
    }

    @Nullable
    public ScratchersViewModel getViewModel() {
        return mViewModel;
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
        // Always false, since no observable field is registered with this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
