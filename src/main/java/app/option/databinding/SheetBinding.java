/*
 * Maps the option_sheet_dialog layout's icon, label and button into non-null typed fields.
 * mapBindings fills a four-slot array from the id table. The second constructor casts slots 1 to
 * 3, untags the root LinearLayout in slot 0, then calls invalidateAll, which marks one dirty bit
 * and requests a rebind. That rebind only zeroes dirtyFlags, as nothing is bound from data.
 */
package app.option.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Binding of the option_sheet_dialog layout (OptionSheetDialog): its icon, label and button. No variables, so
 * executeBindings only clears the dirty flags.
 */
public class SheetBinding extends ViewDataBinding {

    /**
     * The layout has no include tags, so no other binding is nested inside this one.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are their slots; slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconView, 1);
        sViewsWithIds.put(R.id.labelView, 2);
        sViewsWithIds.put(R.id.actionButton, 3);
    }

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final Button actionButton;

    public long dirtyFlags = -1L;

    public SheetBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three id'd views. The count and the slot numbers must
        // change together.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public SheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.iconView = (ImageView) bindings[1];
        this.labelView = (TextView) bindings[2];
        this.actionButton = (Button) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // This is the last step, so the binding starts with pending bindings until its first
        // executeBindings.
        this.invalidateAll();
    }

    public static SheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.option_sheet_dialog, root, attachToRoot);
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
        // With no observables registered, no change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
