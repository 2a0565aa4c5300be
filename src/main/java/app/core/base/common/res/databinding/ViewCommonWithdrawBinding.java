/*
 * Gives the withdraw view's code typed fields for its root frame, its list and its text.
 * mapBindings fills a three-slot array from the root and the ids in sViewsWithIds, and the second
 * constructor casts each slot. The dirty-flag methods only track whether the first pass of
 * executeBindings is still due.
 */
package app.core.base.common.res.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the view_common_withdraw layout: the views its code looks up. No variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
public class ViewCommonWithdrawBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These numbers must match the indexes the constructor reads; slot 0 is the root
        // container.
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.withdrawText, 2);
    }

    public final FrameLayout container;

    public final RecyclerView recyclerView;

    public final TextView withdrawText;

    public long dirtyFlags = -1L;

    public ViewCommonWithdrawBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root plus the two ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ViewCommonWithdrawBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed.
        super(bindingComponent, root, 0);
        this.container = (FrameLayout) bindings[0];
        this.recyclerView = (RecyclerView) bindings[1];
        this.withdrawText = (TextView) bindings[2];
        // Clears the root's tag once mapping is done; setRootTag then ties the root to this
        // binding.
        this.container.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static ViewCommonWithdrawBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the layout and returns its binding. With attachToRoot set, the
        // view is also added to root.
        return DataBindingUtil.inflate(inflater, R.layout.view_common_withdraw, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the one flag, set again on each invalidateAll.
            dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears it.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no field is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
