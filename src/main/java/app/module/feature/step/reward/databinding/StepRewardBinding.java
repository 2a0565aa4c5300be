/*
 * Holds the step reward page's views once they have been found in the inflated layout. inflate
 * hands the view to bind, and bind calls mapBindings to fill an array at the indices given in
 * sViewsWithIds. The constructor casts each slot into a typed field, including the progress bar
 * and two Lottie views. It then requests a rebind, which only zeroes dirtyFlags.
 */
package app.module.feature.step.reward.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.android.bbctsuwm.zictsapple.R;
import com.mc.cpyr.running.step_reward.view.widget.progress.FloatImageProgressBar;

/**
 * Binding of the step_reward layout: the views its page looks up. No variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
public class StepRewardBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so ids are numbered from 1. rewardCell0 to rewardCell4 sit in slots
        // 5 to 9 in order. Adding an id means adding a slot, a cast and a larger count in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.helpButton, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.rewardCell0, 5);
        sViewsWithIds.put(R.id.rewardCell1, 6);
        sViewsWithIds.put(R.id.rewardCell2, 7);
        sViewsWithIds.put(R.id.rewardCell3, 8);
        sViewsWithIds.put(R.id.rewardCell4, 9);
        sViewsWithIds.put(R.id.claimAnimation, 10);
        sViewsWithIds.put(R.id.lockAnimation, 11);
        sViewsWithIds.put(R.id.adContainer, 12);
    }

    public final ImageView closeButton;

    public final TextView titleText;

    public final ImageView helpButton;

    public final FloatImageProgressBar progressBar;

    public final FrameLayout rewardCell0;

    public final FrameLayout rewardCell1;

    public final FrameLayout rewardCell2;

    public final FrameLayout rewardCell3;

    public final FrameLayout rewardCell4;

    public final LottieAnimationView claimAnimation;

    public final LottieAnimationView lockAnimation;

    public final FrameLayout adContainer;

    public long dirtyFlags = -1L;

    public StepRewardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length: one root slot plus the twelve ids. Ids that are missing from the
        // layout leave their slots null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public StepRewardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the layout's view under that id has another type.
        // For example, progressBar must be a FloatImageProgressBar, and claimAnimation and
        // lockAnimation must be LottieAnimationView.
        super(bindingComponent, root, 0);
        this.closeButton = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.helpButton = (ImageView) bindings[3];
        this.progressBar = (FloatImageProgressBar) bindings[4];
        this.rewardCell0 = (FrameLayout) bindings[5];
        this.rewardCell1 = (FrameLayout) bindings[6];
        this.rewardCell2 = (FrameLayout) bindings[7];
        this.rewardCell3 = (FrameLayout) bindings[8];
        this.rewardCell4 = (FrameLayout) bindings[9];
        this.claimAnimation = (LottieAnimationView) bindings[10];
        this.lockAnimation = (LottieAnimationView) bindings[11];
        this.adContainer = (FrameLayout) bindings[12];
        setRootTag(root);
        this.invalidateAll();
    }

    public static StepRewardBinding bind(@NonNull View view) {
        return new StepRewardBinding(null, view);
    }

    public static StepRewardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing false makes inflate return the layout's own root with the parent's layout
        // params, which is the view bind must map. Attaching happens by hand, and only with a
        // non-null parent.
        View view = inflater.inflate(R.layout.step_reward, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One set bit plus requestRebind keeps hasPendingBindings true until executeBindings
            // runs and zeroes the flags.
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
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
