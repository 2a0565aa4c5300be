/*
 * Maps the inflated withdraw_history views into typed fields. mapBindings fills a three-slot
 * array, with the root at 0 and the two id'd views at the indices sViewsWithIds gives them, and
 * the second constructor casts each slot. dirtyFlags starts at -1, invalidateAll sets it to 1 and
 * requests a rebind, and executeBindings sets it to 0. hasPendingBindings is therefore true only
 * between a request and the next binding pass.
 */
package app.withdraw.res.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the withdraw_history layout: the views its code looks up. No variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
public class WithdrawHistoryBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These numbers index the array mapBindings returns. The root takes slot 0, so the ids
        // start at 1.
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public final ImageView backButton;

    public final RecyclerView recyclerView;

    public long dirtyFlags = -1L;

    public WithdrawHistoryBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root plus the two id'd views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public WithdrawHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backButton = (ImageView) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // The line above clears the root's plain tag once mapping is done. setRootTag then keeps
        // this binding on the root, where DataBindingUtil.getBinding finds it.
        setRootTag(root);
        // Leaves one rebind pending from construction, cleared when executeBindings first runs.
        this.invalidateAll();
    }

    public static WithdrawHistoryBinding bind(@NonNull View view) {
        return new WithdrawHistoryBinding(null, view);
    }

    public static WithdrawHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates unattached so the returned view is the layout's own root, which bind can map.
        // The parent is joined by hand afterwards.
        View view = inflater.inflate(R.layout.withdraw_history, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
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
        // Always false: nothing observable is registered, so no field change can mark the binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
