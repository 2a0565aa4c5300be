/*
 * Gives the close image and confirm text of the date_dialog layout as fields, found once by id.
 * inflate goes through DataBindingUtil, whose mapper picks the class by layout id. The constructor
 * casts the mapped views, stores the binding on the root and marks it dirty for one scheduled
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding of the date_dialog layout: the buttons of the dialog an early-rise check-in shows. No variables or observed
 * fields, so executeBindings only clears the dirty flags.
 */
public class RunMineWatchVideoSelDialogBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers in the bindings array; 0 is reserved for the LinearLayout root.
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.confirmButton, 2);
    }

    public final ImageView closeButton;

    public final TextView confirmButton;

    public long dirtyFlags = -1L;

    public RunMineWatchVideoSelDialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 3 must exceed the highest slot, 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public RunMineWatchVideoSelDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeButton = (ImageView) bindings[1];
        // Casts follow the layout's view types: an ImageView under closeButton and a TextView
        // under confirmButton; any other type throws ClassCastException here.
        this.confirmButton = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static RunMineWatchVideoSelDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.date_dialog, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Guarded by this binding's monitor since executeBindings runs later, from the
            // scheduled rebind.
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
        // No observed fields were registered, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
