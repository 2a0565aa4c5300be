/*
 * Exposes the records_countdown layout's countdown TextView as a final field found by mapBindings.
 * The constructor maps the views, clears the root FrameLayout's binding tag, stores itself on the
 * root and requests a first rebind. dirtyFlags tracks whether that rebind is still due.
 */
package app.records.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the records_countdown layout: the countdown text of the dialog that closes a sleep. No variables or
 * observed fields, so executeBindings only clears the dirty flags.
 */
public class RecordsCountdownBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 of the bindings array is the tagged root, so the countdown text takes slot 1.
        sViewsWithIds.put(R.id.countdownText, 1);
    }

    public final TextView countdownText;

    /**
     * Begins at -1 so the binding counts as pending until invalidateAll sets 1 and executeBindings
     * clears it.
     */
    public long dirtyFlags = -1L;

    public RecordsCountdownBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array size: the root and the countdown text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public RecordsCountdownBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.countdownText = (TextView) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(root);
        this.invalidateAll();
    }

    public static RecordsCountdownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.records_countdown, root, attachToRoot);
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
