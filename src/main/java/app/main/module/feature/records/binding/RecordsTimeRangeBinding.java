/*
 * Maps the records_time_range layout's five id-tagged views into fields when built and keeps a
 * single dirty bit, since nothing is bound by expression. mapBindings fills a six-slot array whose
 * indices come from sViewsWithIds, and the constructor casts slots 1 to 5 to the view types the
 * layout must use. invalidateAll, hasPendingBindings and executeBindings set, read and clear the
 * flag.
 */
package app.main.module.feature.records.binding;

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
 * Binding of the records_time_range layout: a sleep's start, end and duration, and the dialog's buttons. No
 * variables or observed fields, so executeBindings only clears the dirty flags.
 */
public class RecordsTimeRangeBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id's value is its slot, so changing one means changing the matching cast in the
        // constructor.
        sViewsWithIds.put(R.id.startTimeText, 1);
        sViewsWithIds.put(R.id.endTimeText, 2);
        sViewsWithIds.put(R.id.durationText, 3);
        sViewsWithIds.put(R.id.closeButton, 4);
        sViewsWithIds.put(R.id.confirmButton, 5);
    }

    public final TextView startTimeText;

    public final TextView endTimeText;

    public final TextView durationText;

    public final ImageView closeButton;

    public final TextView confirmButton;

    public long dirtyFlags = -1L;

    public RecordsTimeRangeBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the LinearLayout root at 0 and the five views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public RecordsTimeRangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.startTimeText = (TextView) bindings[1];
        this.endTimeText = (TextView) bindings[2];
        this.durationText = (TextView) bindings[3];
        // The close control is cast to ImageView while confirm is cast to TextView. Construction
        // throws a ClassCastException if the layout uses other types.
        this.closeButton = (ImageView) bindings[4];
        this.confirmButton = (TextView) bindings[5];
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's marker tag was cleared just before this call, and this stores the binding on
        // the root in its place.
        setRootTag(root);
        this.invalidateAll();
    }

    public static RecordsTimeRangeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The return type fixes the cast, so the mapper for records_time_range must return this
        // class.
        return DataBindingUtil.inflate(inflater, R.layout.records_time_range, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there are no variables or observed fields.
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
            // Clearing the flag is the whole rebind.
            dirtyFlags = 0;
        }
    }
}
