/*
 * Binds the activity_hot_input layout. mapBindings fills a four-slot array: slot 0 is the root
 * LinearLayout, then the input and the two buttons at the slots listed in sViewsWithIds. The
 * constructor casts those slots into public fields and registers the binding on the root. inflate
 * and bind hand the work to DataBindingUtil, which chooses the binding through the registered
 * mappers rather than calling this constructor directly.
 */
package app.sdk.feature.main.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the activity_hot_input layout: the hot-news search: the input and its cancel and confirm buttons. No variables or observed fields, so executeBindings only
 * clears the dirty flags.
 */
public class ActivityHotInputBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 3 must fit within the size 4 given to mapBindings, since slot 0 is reserved
        // for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inputEdit, 1);
        sViewsWithIds.put(R.id.cancelButton, 2);
        sViewsWithIds.put(R.id.confirmButton, 3);
    }

    public final EditText inputEdit;

    public final TextView cancelButton;

    public final TextView confirmButton;

    /**
     * All bits set at first, so a pending binding is reported until executeBindings sets the flags
     * to zero.
     */
    public long dirtyFlags = -1L;

    public ActivityHotInputBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityHotInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.inputEdit = (EditText) bindings[1];
        this.cancelButton = (TextView) bindings[2];
        this.confirmButton = (TextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        // Records this binding on the root view for later lookup by DataBindingUtil.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so one executeBindings follows.
        this.invalidateAll();
    }

    public static ActivityHotInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_hot_input, root, attachToRoot);
    }

    public static ActivityHotInputBinding bind(View view) {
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed value change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
