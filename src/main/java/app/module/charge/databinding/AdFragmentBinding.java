/*
 * Binds the charge screen's views once and keeps the clock text in step with the view model's time
 * LiveData. setViewModel stores the model, sets bit 1 and requests a rebind. executeBindings then
 * reads the model's getTimeText, registers that LiveData as observed field 0 and copies its value
 * into clockTime. When the registered LiveData reports a change, onFieldChange sets bit 0 and
 * returns true, which asks for another pass. The constructor's invalidateAll sets bit 2 so that
 * the first pass runs even without a model.
 */
package app.module.charge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.clock.widget.LockViewModel;
import com.airbnb.lottie.LottieAnimationView;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the ad_fragment layout (the charge screen with its ad): the close menu button, the
 * title, the clock's time from its view model, the battery animation and percentage, and the ad's
 * container.
 */
public class AdFragmentBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeView, 1);
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.clockTime, 3);
        sViewsWithIds.put(R.id.progressView, 4);
        sViewsWithIds.put(R.id.percentView, 5);
        sViewsWithIds.put(R.id.adContainer, 6);
    }

    public final ImageView closeView;

    public final TextView titleView;

    public final TextView clockTime;

    public final LottieAnimationView progressView;

    public final TextView percentView;

    public final FrameLayout adContainer;

    @Nullable
    public LockViewModel viewModel;

    // Bit 0: the clock's time, bit 1: the view model, bit 2: initial binding
    public long dirtyFlags = -1L;

    public AdFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public AdFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, the one in which executeBindings registers the
        // time LiveData.
        super(bindingComponent, root, 1);
        this.closeView = (ImageView) bindings[1];
        this.titleView = (TextView) bindings[2];
        this.clockTime = (TextView) bindings[3];
        this.progressView = (LottieAnimationView) bindings[4];
        this.percentView = (TextView) bindings[5];
        this.adContainer = (FrameLayout) bindings[6];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public void setViewModel(@Nullable LockViewModel viewModel) {
        this.viewModel = viewModel;
        // The flag is OR-ed so that a pending initial or time bit is kept.
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the initial-binding bit and drops any others, since any set bit makes
            // executeBindings run its whole body.
            dirtyFlags = 0x4L;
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
        synchronized (this) {
            // Any change to the single observed field marks the clock's time dirty, and returning
            // true requests a rebind.
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        LockViewModel model = viewModel;
        // The mask 0x7 covers all three bits, so any pending bit refreshes the clock. For example,
        // after setViewModel(null) with dirty equal to 0x2, time is null, the registration in slot
        // 0 is dropped and clockTime gets null text.
        if ((dirty & 0x7L) != 0) {
            LiveData<CharSequence> time = model == null ? null : model.getTimeText();
            updateLiveDataRegistration(0, time);
            // Shows the LiveData's value at the time of this pass, which is null until a value has
            // been set.
            clockTime.setText(time == null ? null : time.getValue());
        }
    }
}
