/*
 * Connects the console layout's views to a ConsoleViewModel. The constructor collects the tagged
 * views into an array by the indices in sViewsWithIds and marks everything dirty. setViewModel and
 * invalidateAll set bits in dirtyFlags and ask the base class for a rebind, and executeBindings
 * later clears the flags and pushes the model into the views. The switch is wired both ways: it
 * shows enabledState's current value, and each user toggle is written back into it.
 */
package app.props.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.props.console.ConsoleViewModel;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the console layout: the console's list, its log switch (two-way on the view model's
 * enabledState) and the button that calls the view model's showConsole.
 */
public class ConsoleBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 0 is the root LinearLayout and these ids take 1 to 3, which is why mapBindings is
        // asked for 4 slots.
        sViewsWithIds.put(R.id.logSwitch, 1);
        sViewsWithIds.put(R.id.consoleButton, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public final CheckBox logSwitch;

    public final TextView consoleButton;

    public final RecyclerView recyclerView;

    @Nullable
    private ConsoleViewModel mViewModel;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    public ConsoleBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ConsoleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.logSwitch = (CheckBox) bindings[1];
        this.consoleButton = (TextView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root so the mapper's tag check and later binding lookups resolve to this
        // binding.
        setRootTag(root);
        this.invalidateAll();
    }

    public static ConsoleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.console, root, attachToRoot);
    }

    public void setViewModel(@Nullable ConsoleViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 marks a new view model. executeBindings ignores which bit is set and rebinds
            // everything.
            dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Nullable
    public ConsoleViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping a pending 0x1. Nothing is lost, since
            // executeBindings rereads the view model in full.
            dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still owed.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a later change to enabledState reaches the
        // switch only on the next rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Cleared under the lock before the views are touched. A setViewModel arriving
            // mid-pass sets a bit again and schedules another pass.
            dirtyFlags = 0;
        }
        // Reads the field once so the whole pass, including both lambdas, uses one view model.
        ConsoleViewModel viewModel = mViewModel;
        // Detached first so the setChecked below doesn't fire the old listener and write the shown
        // value back into enabledState.
        logSwitch.setOnCheckedChangeListener(null);
        if (viewModel != null) {
            Boolean enabled = viewModel.getEnabledState().getValue();
            // A null LiveData value shows the switch unchecked.
            logSwitch.setChecked(enabled != null && enabled);
            logSwitch.setOnCheckedChangeListener((button, checked) -> viewModel.getEnabledState().setValue(checked));
        }
        // With no view model the click listener is cleared, so taps do nothing.
        consoleButton.setOnClickListener(viewModel != null ? view -> viewModel.showConsole(view) : null);
    }
}
