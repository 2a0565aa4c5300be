/*
 * Finds the two progress bars and the indicator text of cash_progress once and hands them out as
 * fields. It also carries a layout view that no binding expression reads. The three-argument
 * constructor copies the views out of the id map and schedules a bind; bind wraps a view that is
 * already inflated, and inflate builds one first. The dirty bit only records that a bind is owed,
 * and executeBindings clears it without touching a view.
 */
package app.core.lib.common.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the cash_progress layout (CashProgressLayout): the views the widget looks up, and its
 * layout variable (kept, no observed fields), so executeBindings only clears the dirty flags.
 */
public class CashProgressBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3, plus the root at slot 0, make the array of 4 that mapBindings is asked
        // for; a view whose id is absent from the layout leaves its slot null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.progressBarExtra, 2);
        sViewsWithIds.put(R.id.indicatorText, 3);
    }

    public final ProgressBar progressBar;

    public final ProgressBar progressBarExtra;

    public final TextView indicatorText;

    /** The CashProgressLayout that holds these views. */
    @Nullable
    public View mLayout;

    /**
     * Only stores the view. No dirty bit is set and no rebind is scheduled, since executeBindings
     * reads nothing.
     */
    public void setLayout(@Nullable View layout) {
        this.mLayout = layout;
    }

    public long dirtyFlags = -1L;

    public CashProgressBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CashProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBarExtra = (ProgressBar) bindings[2];
        this.indicatorText = (TextView) bindings[3];
        setRootTag(root);
        this.invalidateAll();
    }

    public static CashProgressBinding bind(@NonNull View view) {
        return new CashProgressBinding(null, view);
    }

    public static CashProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The view is inflated detached, so root only supplies layout parameters; it is then added
        // by hand when attaching is asked for and a root exists.
        View view = inflater.inflate(R.layout.cash_progress, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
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
