/*
 * Ties the sleep page's views to a SleepViewModel. Setting the model marks it dirty and asks for a
 * rebind; executeBindings then observes the model's duration text and copies its current value
 * into sleepTime. While that LiveData is observed, each change comes back through onFieldChange,
 * which marks slot 0 dirty so the next pass shows the new text.
 */
package app.core.common.module.sleep.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.records.model.SleepViewModel;
import com.android.bbctsuwm.zictsapple.R;
import com.mc.cpyr.running.common.widgets.TextToolbar;

/**
 * Binding of the sleep layout: the sleep page's views and its view model, whose running time (or the clock) the
 * time text shows.
 */
public class SleepBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the LinearLayout root; the ids take slots 1 to 4, matching the constructor's
        // indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.sleepTime, 2);
        sViewsWithIds.put(R.id.sleepButton, 3);
        sViewsWithIds.put(R.id.adContainer, 4);
    }

    public final TextToolbar titleBar;

    public final TextView sleepTime;

    public final AppCompatButton sleepButton;

    public final FrameLayout adContainer;

    @Nullable
    private SleepViewModel mViewModel;

    public long dirtyFlags = -1L;

    public SleepBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SleepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which executeBindings uses for the duration
        // LiveData.
        super(bindingComponent, root, 1);
        this.titleBar = (TextToolbar) bindings[1];
        this.sleepTime = (TextView) bindings[2];
        this.sleepButton = (AppCompatButton) bindings[3];
        this.adContainer = (FrameLayout) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static SleepBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.sleep, root, attachToRoot);
    }

    public void setViewModel(@Nullable SleepViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is the view model. Bit 0x1 belongs to the LiveData in slot 0, and 0x4 stands
            // for everything.
            dirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Nullable
    public SleepViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x4, the full-refresh bit.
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
            // localFieldId 0 sets bit 0x1, and returning true asks for a rebind.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Cleared before the model is read, so a change arriving during the pass sets a bit
            // again and leads to another pass.
            dirtyFlags = 0;
        }
        // Every pass rebinds the text, whichever bits were set.
        SleepViewModel viewModel = mViewModel;
        // getDurationText is read on every pass, so the model's current LiveData is the one
        // observed.
        LiveData<String> live0 = viewModel != null ? viewModel.getDurationText() : null;
        // Registers slot 0 for this LiveData in place of any earlier one. A null model passes
        // null, which stops the updates.
        updateLiveDataRegistration(0, live0);
        showText(sleepTime, live0);
    }

    private static void showText(TextView view, @Nullable LiveData<String> live) {
        String value = live != null ? live.getValue() : null;
        // A null value, or no model at all, leaves the text as it was instead of clearing it.
        if (value != null) {
            view.setText(value);
        }
    }
}
