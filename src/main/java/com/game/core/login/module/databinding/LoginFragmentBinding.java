/*
 * Gives the login page's views as typed fields. mapBindings fills a five-slot array by the numbers
 * in sViewsWithIds, and the second constructor casts slots 1 to 4 into the two buttons, the
 * checkbox and the agreement text. The static inflate and bind methods hand the login_fragment
 * layout, or an existing view, to DataBindingUtil.
 */
package com.game.core.login.module.databinding;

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
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the login_fragment layout: the login page: the WeChat and guest login buttons, the agreement checkbox and its link. No variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
public class LoginFragmentBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 holds the root LinearLayout.
        sViewsWithIds.put(R.id.wechat_login_button, 1);
        sViewsWithIds.put(R.id.login_button, 2);
        sViewsWithIds.put(R.id.agreement_check_box, 3);
        sViewsWithIds.put(R.id.user_agreement_view, 4);
    }

    public final TextView wechatLoginButton;

    public final TextView loginButton;

    public final CheckBox agreementCheckBox;

    public final TextView userAgreementView;

    public long dirtyFlags = -1L;

    public LoginFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 counts the root plus the four ids, and each id's slot number must stay below 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public LoginFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.wechatLoginButton = (TextView) bindings[1];
        this.loginButton = (TextView) bindings[2];
        // Each cast throws ClassCastException if the layout's view has another type, e.g. if
        // agreement_check_box is not a CheckBox.
        this.agreementCheckBox = (CheckBox) bindings[3];
        this.userAgreementView = (TextView) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets dirtyFlags from its initial all-ones value to 1 and requests a rebind, so the page
        // starts with one pending binding pass.
        this.invalidateAll();
    }

    public static LoginFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.login_fragment, root, attachToRoot);
    }

    public static LoginFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.login_fragment, null, false);
    }

    public static LoginFragmentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }

    @Override
    public void invalidateAll() {
        // Taken under the binding's lock, like every read and write of dirtyFlags in this class.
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
        // Clearing the flags to 0 makes hasPendingBindings return false until the next
        // invalidateAll.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
