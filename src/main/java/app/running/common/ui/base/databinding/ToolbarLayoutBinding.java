/*
 * Gives typed access to the toolbar's container and its back, title and menu text views, found
 * once when the binding is built. The two-argument constructor scans the root view with
 * mapBindings, which puts each view whose id is in sViewsWithIds at that id's slot, and passes the
 * array on. The three-argument constructor then casts each slot to its view type. invalidateAll,
 * hasPendingBindings and executeBindings share one flag word and touch it only inside the
 * binding's own lock, so a rebind requested on one thread and run on another sees a consistent
 * value.
 */
package app.running.common.ui.base.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the toolbar_layout layout: the views its page looks up. No variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
public class ToolbarLayoutBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 belongs to the root, so the ids take slots 1 to 4, and mapBindings is asked for
        // an array of 5.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.backView, 2);
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.menuTextView, 4);
    }

    public final ConstraintLayout container;

    public final TextView backView;

    public final TextView titleView;

    public final TextView menuTextView;

    /**
     * Starts with every bit set; the constructor's invalidateAll lowers it to 1 right away.
     */
    public long dirtyFlags = -1L;

    public ToolbarLayoutBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ToolbarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (ConstraintLayout) bindings[1];
        this.backView = (TextView) bindings[2];
        this.titleView = (TextView) bindings[3];
        this.menuTextView = (TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static ToolbarLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.toolbar_layout, root, attachToRoot);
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
