/*
 * Binds the withdraw_home layout, whose only bound view is its root FrameLayout. mapBindings gets
 * a size of 1 and an empty id map, so slot 0 is the root and becomes withdrawHome, whose id the
 * tab page uses as the child fragment's container.
 */
package ui.mine.withdraw.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the withdraw_home layout (the Withdraw tab's page): the container of the page it holds. No variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
public class WithdrawHomeBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    public final FrameLayout withdrawHome;

    public long dirtyFlags = -1L;

    public WithdrawHomeBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public WithdrawHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root is also the field here, so clearing its layout tag and setRootTag both act on
        // the same FrameLayout.
        this.withdrawHome = (FrameLayout) bindings[0];
        this.withdrawHome.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Passes a null component, since the layout has no expressions that would use one.
     */
    public static WithdrawHomeBinding bind(@NonNull View view) {
        return new WithdrawHomeBinding(null, view);
    }

    public static WithdrawHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflated detached so that bind gets the FrameLayout rather than the parent. It is added
        // to root only when attachToRoot is true and root is non-null.
        View view = inflater.inflate(R.layout.withdraw_home, root, false);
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
