/*
 * Exposes the wallet layout's root as container, plus its icon and gold text, taken from the array
 * mapBindings fills when the binding is built. Only the children with ids are listed in
 * sViewsWithIds. The root always lands in slot 0, so the array needs 3 slots for the ids in slots
 * 1 and 2. The dirty flag is read and written only under the binding's lock, and invalidateAll
 * both marks it and asks the framework to schedule executeBindings.
 */
package app.running.common.ui.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the wallet_layout layout (UserWalletView): its background container, gold icon and
 * gold text. No variables or observed fields, so executeBindings only clears the dirty flags.
 */
public class WalletLayoutBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.walletIcon, 1);
        sViewsWithIds.put(R.id.walletGold, 2);
    }

    public final LinearLayout container;

    public final AppCompatImageView iconView;

    public final TextView goldText;

    public long dirtyFlags = -1L;

    public WalletLayoutBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public WalletLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.iconView = (AppCompatImageView) bindings[1];
        this.goldText = (TextView) bindings[2];
        // container is the root, so this clears the root's layout tag once mapBindings no longer
        // needs it.
        this.container.setTag(null);
        // Stores this binding on the root, so a later lookup of the root's binding returns this
        // object.
        setRootTag(root);
        this.invalidateAll();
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
