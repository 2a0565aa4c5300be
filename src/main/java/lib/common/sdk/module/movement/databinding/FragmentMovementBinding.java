/*
 * Links the movement layout to its toolbar, title, list and ad container through the array that
 * mapBindings fills. A single dirty-flag word, guarded by the binding's own lock, records whether
 * a rebind is pending. invalidateAll sets it and schedules a rebind, executeBindings clears it,
 * and hasPendingBindings reads it, so the three must keep using the same lock.
 */
package lib.common.sdk.module.movement.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import com.android.bbctsuwm.zictsapple.R;
import com.mc.cpyr.running.common.widgets.TextToolbar;

/**
 * Binding of the fragment_movement layout: the views the movement check-in page looks up. No variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
public class FragmentMovementBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
     * ids take slots 1 to 4.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.adContainer, 4);
    }

    public final TextToolbar titleBar;

    public final TextView titleText;

    public final RecyclerView recyclerView;

    public final FrameLayout adContainer;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    public long dirtyFlags = -1L;

    public FragmentMovementBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the LinearLayout root at 0 and the four views with ids at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FragmentMovementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type in the layout; a mismatch throws ClassCastException
        // during construction.
        this.titleBar = (TextToolbar) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.adContainer = (FrameLayout) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root, so DataBindingUtil can look it up from that view.
        setRootTag(root);
        // Schedules the first executeBindings pass.
        this.invalidateAll();
    }

    public static FragmentMovementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks this binding class for the layout and ends up in the constructors
        // above.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_movement, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // requestRebind runs outside the lock and only schedules executeBindings.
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
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind. Clearing the word makes hasPendingBindings false until the
            // next invalidateAll.
            dirtyFlags = 0;
        }
    }
}
