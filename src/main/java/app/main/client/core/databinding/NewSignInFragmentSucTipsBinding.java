/*
 * Gives the sign-in success tips dialog typed access to its title and icon views. bind builds the
 * binding straight from a view, and inflate inflates the layout itself before binding it, so
 * neither goes through DataBindingUtil's mapper. The constructor maps the tree, stores this
 * binding on the root and schedules a pass.
 */
package app.main.client.core.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the new_sign_in_fragment_suc_tips layout (SignInSucTipsFragment): the views its dialog looks up. No
 * variables or observed fields, so executeBindings only clears the dirty flags.
 */
public class NewSignInFragmentSucTipsBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // titleView takes slot 1 and iconView slot 2; slot 0 is kept for the root, which gives the
        // 3 slots below.
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.iconView, 2);
    }

    public final TextView titleView;

    public final ImageView iconView;

    public long dirtyFlags = -1L;

    public NewSignInFragmentSucTipsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public NewSignInFragmentSucTipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleView = (TextView) bindings[1];
        this.iconView = (ImageView) bindings[2];
        setRootTag(root);
        this.invalidateAll();
    }

    public static NewSignInFragmentSucTipsBinding bind(@NonNull View view) {
        // Always builds a new binding with no DataBindingComponent, even if one is already stored
        // on the view.
        return new NewSignInFragmentSucTipsBinding(null, view);
    }

    public static NewSignInFragmentSucTipsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // root is passed with attachToRoot false, so the inflated view gets layout params from
        // that parent without being added to it; adding is done below.
        View view = inflater.inflate(R.layout.new_sign_in_fragment_suc_tips, root, false);
        // Adds the view only when asked and when a parent exists. With a null root the view comes
        // back detached and without parent layout params.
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
