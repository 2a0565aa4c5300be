/*
 * Maps the fingerprint layout's four id-bearing views to public fields when the binding is built,
 * then keeps a one-bit dirty flag that invalidateAll sets and executeBindings clears, since no
 * values are bound.
 */
package app.base.resources.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the fingerprint layout: the views its code looks up. No variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
public class FingerprintBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets a slot in the array that mapBindings fills; slot 0 is the root, so the
        // views take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_container, 1);
        sViewsWithIds.put(R.id.ivCheck, 2);
        sViewsWithIds.put(R.id.tvMoney, 3);
        sViewsWithIds.put(R.id.tvCoins, 4);
    }

    public final LinearLayout itemContainer;

    public final ImageView ivCheck;

    public final TextView tvMoney;

    public final TextView tvCoins;

    /**
     * Starts at -1, and the constructor's invalidateAll then sets it to 1.
     */
    public long dirtyFlags = -1L;

    public FingerprintBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FingerprintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, matching onFieldChange, which never asks
        // for a rebind.
        super(bindingComponent, root, 0);
        // The casts fail at construction if the layout gives these ids other view types.
        this.itemContainer = (LinearLayout) bindings[1];
        this.ivCheck = (ImageView) bindings[2];
        this.tvMoney = (TextView) bindings[3];
        this.tvCoins = (TextView) bindings[4];
        ((FrameLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so a later lookup on the root finds it; the root's
        // layout tag was cleared just before.
        setRootTag(root);
        this.invalidateAll();
    }

    public static FingerprintBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fingerprint, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock the writers take, so the answer reflects the last
            // invalidate or execute.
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
