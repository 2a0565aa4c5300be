/*
 * Shows the early-rise view model's clock and status LiveData in two text views and sends sign-in
 * taps to the model. setViewModel marks the model dirty and schedules a rebind. executeBindings
 * then re-reads both LiveData values, registers them as local fields 0 and 1 so that later changes
 * come back through onFieldChange, and replaces the button's listener. The dirty bits decide only
 * whether a rebind is pending, since every bind redoes all three steps.
 */
package app.walk.module.signin.morning.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import com.android.bbctsuwm.zictsapple.R;
import com.app.client.walkrun.signin.vm.GetUpEarlyViewModel;
import com.mc.cpyr.running.common.widgets.TextToolbar;

/**
 * Binding of the get_up_early layout: the early-rise page's views and its view model, whose clock and status texts
 * it shows and whose check-in its button calls.
 */
public class GetUpEarlyBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views are found by id into slots 1 to 5, and slot 0 is the LinearLayout root.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.timeText, 2);
        sViewsWithIds.put(R.id.statusText, 3);
        sViewsWithIds.put(R.id.signInButton, 4);
        sViewsWithIds.put(R.id.adContainer, 5);
    }

    public final TextToolbar titleBar;

    public final TextView timeText;

    public final TextView statusText;

    public final TextView signInButton;

    public final FrameLayout adContainer;

    @Nullable
    private GetUpEarlyViewModel mViewModel;

    public long dirtyFlags = -1L;

    public GetUpEarlyBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public GetUpEarlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one for each observed LiveData, with the ids 0 and 1 that
        // executeBindings uses.
        super(bindingComponent, root, 2);
        this.titleBar = (TextToolbar) bindings[1];
        this.timeText = (TextView) bindings[2];
        this.statusText = (TextView) bindings[3];
        this.signInButton = (TextView) bindings[4];
        this.adContainer = (FrameLayout) bindings[5];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static GetUpEarlyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Builds this class through DataBindingUtil and the mapper registered for get_up_early.
        return DataBindingUtil.inflate(inflater, R.layout.get_up_early, root, attachToRoot);
    }

    public void setViewModel(@Nullable GetUpEarlyViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x4 is the view model's bit, above bits 0 and 1, which the two LiveData fields use.
            dirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Nullable
    public GetUpEarlyViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 marks a full invalidation and is the highest bit, above the view model's 0x4.
            dirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, first -1 and then 0x8, until executeBindings clears every
            // bit.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // For example, a status change arrives as localFieldId 1 and sets 0x2, and returning
            // true makes the library schedule a rebind.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before reading, so a change that arrives during the bind marks the
            // binding dirty again instead of being lost.
            dirtyFlags = 0;
        }
        GetUpEarlyViewModel viewModel = mViewModel;
        LiveData<String> live0 = viewModel != null ? viewModel.getTimeText() : null;
        // Swaps the LiveData observed in slot 0 when the view model or its LiveData changes, and
        // null just stops observing. Changes reach onFieldChange only while a LifecycleOwner is
        // set on this binding.
        updateLiveDataRegistration(0, live0);
        showText(timeText, live0);
        LiveData<String> live1 = viewModel != null ? viewModel.getStatusText() : null;
        updateLiveDataRegistration(1, live1);
        showText(statusText, live1);
        // Without a view model the listener is removed, so taps do nothing.
        signInButton.setOnClickListener(viewModel != null ? view -> viewModel.onSignInClick(view) : null);
    }

    private static void showText(TextView view, @Nullable LiveData<String> live) {
        String value = live != null ? live.getValue() : null;
        // A null value or a missing LiveData keeps the text already shown instead of clearing it.
        if (value != null) {
            view.setText(value);
        }
    }
}
