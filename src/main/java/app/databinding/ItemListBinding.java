/*
 * Gives the header text and RecyclerView of an item_list view as fields, resolved once by id.
 * inflate and bind build the binding directly rather than through DataBindingUtil. inflate creates
 * the view detached and adds it to the parent only on request. bind then maps the views, stores
 * the binding on the root and marks it dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the item_list layout: a popup scene's task list (header and the task rows). No variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
public class ItemListBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerText, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public final TextView headerText;

    public final RecyclerView recyclerView;

    public long dirtyFlags = -1L;

    public ItemListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0, headerText at 1, recyclerView at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.headerText = (TextView) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static ItemListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The parent is passed only so layout params are built; with attach false the returned
        // view is the inflated row, not the parent.
        View view = inflater.inflate(R.layout.item_list, root, false);
        // A null parent skips the add even when attachToRoot is true, leaving the row detached.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemListBinding bind(View view) {
        // Each call makes a new binding, and its setRootTag makes it the one stored on the view.
        return new ItemListBinding(DataBindingUtil.getDefaultComponent(), view);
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
