/*
 * Gives a wallet option's inner box and its two texts as fields; the FrameLayout root at slot 0 is
 * only cleared of its tag, not kept. The field names differ from the ids: container is
 * option_container, valueText is option_value_text and labelText is option_label_text. Both
 * inflate overloads and bind go through DataBindingUtil. They end in the constructor, which stores
 * the binding on the root and marks it dirty for one scheduled rebind.
 */
package app.databinding;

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
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the wallet_option_item layout: a cash-out option of the wallet page: its box, the amount and the unit. No variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
public class WalletOptionItemBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.option_container, 1);
        sViewsWithIds.put(R.id.option_value_text, 2);
        sViewsWithIds.put(R.id.option_label_text, 3);
    }

    public final LinearLayout container;

    public final TextView valueText;

    public final TextView labelText;

    public long dirtyFlags = -1L;

    public WalletOptionItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, then the three ids at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public WalletOptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[1];
        this.valueText = (TextView) bindings[2];
        // A view of another type under one of these ids throws ClassCastException here.
        this.labelText = (TextView) bindings[3];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static WalletOptionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.wallet_option_item, root, attachToRoot);
    }

    public static WalletOptionItemBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no LayoutParams, so sizing is left
        // to whatever adds the view later.
        return DataBindingUtil.inflate(inflater, R.layout.wallet_option_item, null, false);
    }

    public static WalletOptionItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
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
            // True until the queued rebind has zeroed the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
