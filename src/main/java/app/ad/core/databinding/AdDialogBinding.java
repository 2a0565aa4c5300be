/*
 * A static table gives three view ids slots 1 to 3 of the array mapBindings fills, and the
 * constructor casts those slots into typed fields. inflate goes through DataBindingUtil with the
 * ad_dialog layout, which takes attachToRoot itself, rather than inflating and attaching by hand.
 * With nothing bound, dirtyFlags only records whether a rebind was requested: invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings reads it, all under the binding's own lock.
 */
package app.ad.core.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the ad_dialog layout: the ad's container, the placeholder shown while a rewarded ad
 * loads and the close button. No variables or observed fields, so executeBindings only clears the
 * dirty flags.
 */
public class AdDialogBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adContainer, 1);
        sViewsWithIds.put(R.id.placeholder, 2);
        sViewsWithIds.put(R.id.closeButton, 3);
    }

    public final FrameLayout adContainer;

    public final ProgressBar placeholder;

    public final ImageView closeButton;

    /**
     * The field starts at -1, with all bits set, until the constructor's invalidateAll sets it to
     * 1. Any non-zero value counts as a pending rebind.
     */
    public long dirtyFlags = -1L;

    public AdDialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers the root in slot 0 plus the three mapped ids in slots 1 to 3. Adding
        // an id to sViewsWithIds needs this count raised, or its slot falls outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public AdDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observable fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        this.adContainer = (FrameLayout) bindings[1];
        this.placeholder = (ProgressBar) bindings[2];
        this.closeButton = (ImageView) bindings[3];
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // This stores the binding on the root view, so the binding can be found again from that
        // view.
        setRootTag(root);
        this.invalidateAll();
    }

    public static AdDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.ad_dialog, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        // The lock is the binding itself, the same monitor that hasPendingBindings and
        // executeBindings use, so the flag is read and written consistently across threads.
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
        // With no observed fields registered, no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
