/*
 * Wraps the withdraw page's outer layout and binds its included content section as a nested
 * WithdrawCoinContentBinding. The constructor maps the tree into a two-slot array, binds slot 1 as
 * that nested binding, tags the root and schedules the one rebind pass.
 */
package lib.withdraw.coin.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the fragment_withdraw_coin layout (the withdraw page): the included page content
 * (withdraw_coin_content). No variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
public class FragmentWithdrawCoinBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The included layout's root has id content and takes slot 1. Slot 0 is the outer
        // LinearLayout, so the array size is 2.
        sViewsWithIds.put(R.id.content, 1);
    }

    public final WithdrawCoinContentBinding content;

    public long dirtyFlags = -1L;

    public FragmentWithdrawCoinBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentWithdrawCoinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The content section gets its own binding built from its root view, so its views are
        // reached as content.closeView and the like.
        this.content = WithdrawCoinContentBinding.bind((View) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static FragmentWithdrawCoinBinding bind(@NonNull View view) {
        return new FragmentWithdrawCoinBinding(null, view);
    }

    public static FragmentWithdrawCoinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates without attaching so that the view returned is this layout's root rather than
        // the parent. The view is then added by hand when attachToRoot is set and a parent exists.
        View view = inflater.inflate(R.layout.fragment_withdraw_coin, root, false);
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
