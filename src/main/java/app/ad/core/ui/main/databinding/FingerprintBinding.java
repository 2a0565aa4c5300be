/*
 * The static table gives three ad_prompt_dialog ids slots 1 to 3, and the constructor casts them
 * into TextView fields, closeButton included, so that view must be a TextView in the layout.
 * inflate inflates unattached, attaches only on request, then goes through bind with a null
 * component. The dirty flag only records whether a rebind was requested, guarded by the binding's
 * own lock.
 */
package app.ad.core.ui.main.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the ad_prompt_dialog layout: the views its code looks up. No variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
public class FingerprintBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hintView, 1);
        sViewsWithIds.put(R.id.messageText, 2);
        sViewsWithIds.put(R.id.closeButton, 3);
    }

    public final TextView hintView;

    public final TextView messageText;

    public final TextView closeButton;

    /**
     * The flag starts at -1, is set to 1 by the constructor's invalidateAll, and any non-zero
     * value is a pending rebind.
     */
    public long dirtyFlags = -1L;

    public FingerprintBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the root in slot 0 plus the three ids. A new id needs this count raised
        // to keep its slot inside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FingerprintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.hintView = (TextView) bindings[1];
        this.messageText = (TextView) bindings[2];
        this.closeButton = (TextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        // This stores the binding on the root view so it can be recovered from that view.
        setRootTag(root);
        this.invalidateAll();
    }

    public static FingerprintBinding bind(@NonNull View view) {
        return new FingerprintBinding(null, view);
    }

    public static FingerprintBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing false returns the layout's own root, which bind expects, while still applying
        // the parent's layout params.
        View view = inflater.inflate(R.layout.ad_prompt_dialog, root, false);
        // A null parent skips attaching even when attachToRoot is true.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override
    public void invalidateAll() {
        // Same monitor as hasPendingBindings and executeBindings, so the flag stays consistent
        // across threads.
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
        // No observed fields are registered, since super gets 0, so this never reports a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
