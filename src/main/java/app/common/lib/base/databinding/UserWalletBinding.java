/*
 * Gives typed access to the user_wallet layout's root, gold icon and gold value text. bind creates
 * the binding directly from a view with no binding component, and inflate creates the view first
 * and then calls bind; both go through mapBindings into the three-argument constructor. No
 * variables are bound, so a rebind only clears the single dirty flag.
 */
package app.common.lib.base.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the user_wallet layout (CommonUserWalletView): its root, gold icon and gold value.
 * No variables, so executeBindings only clears the dirty flags.
 */
public class UserWalletBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The icon and value fill slots 1 and 2; the root sits in slot 0 without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.goldValue, 2);
    }

    public final LinearLayout container;

    public final ImageView icon;

    public final TextView goldValue;

    /**
     * Starts all-bits dirty, so hasPendingBindings is true until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    public UserWalletBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, the root included; a missing id leaves its field null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public UserWalletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        this.container = (LinearLayout) bindings[0];
        this.icon = (ImageView) bindings[1];
        this.goldValue = (TextView) bindings[2];
        setRootTag(root);
        this.invalidateAll();
    }

    public static UserWalletBinding bind(@NonNull View view) {
        return new UserWalletBinding(null, view);
    }

    public static UserWalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflated unattached so bind receives the new view, not the parent; it is added by hand
        // only when asked and a parent is given.
        View view = inflater.inflate(R.layout.user_wallet, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Narrows the all-bits start value to the one bit in use, under the lock all overrides
            // share.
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
        // No observed fields, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate; clearing the flag ends the rebind.
            dirtyFlags = 0;
        }
    }
}
