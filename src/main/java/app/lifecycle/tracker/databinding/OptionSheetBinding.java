/*
 * Gives the consent dialog typed access to its inflated option sheet: the message view and the
 * cancel and confirm buttons under a LinearLayout root. The constructor fills the fields from the
 * array that mapBindings returns. It then clears the root's layout tag so the tree is not bound
 * twice, stores this binding on the root and schedules a first pass.
 */
package app.lifecycle.tracker.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the option_sheet layout (the consent dialog OptionSheet): its text and two buttons. No variables, so
 * executeBindings only clears the dirty flags.
 */
public class OptionSheetBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot of each id in the bindings array: messageText 1, cancelButton 2, confirmButton 3.
        // Slot 0 is the root, which is why 4 slots are asked for below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.messageText, 1);
        sViewsWithIds.put(R.id.cancelButton, 2);
        sViewsWithIds.put(R.id.confirmButton, 3);
    }

    @NonNull
    public final TextView messageText;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    public long dirtyFlags = -1L;

    public OptionSheetBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public OptionSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // These casts require the views with those ids to be a TextView and two Buttons; any other
        // widget type throws ClassCastException while binding.
        this.messageText = (TextView) bindings[1];
        this.cancelButton = (Button) bindings[2];
        this.confirmButton = (Button) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static OptionSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil finds the binding class for option_sheet through its layout mapper, and
        // the generic result is cast to this type on return.
        return DataBindingUtil.inflate(inflater, R.layout.option_sheet, root, attachToRoot);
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
