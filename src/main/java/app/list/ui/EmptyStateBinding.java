/*
 * Gives typed access to the empty view of a list, a TextView inside a FrameLayout root. The
 * binding can be built either by inflating the layout or from a view that is already inflated. The
 * constructor fills the field, clears the root's layout tag, stores this binding on the root and
 * schedules a pass.
 */
package app.list.ui;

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
 * Binding of the empty_state layout: the empty view of a news list. No variables or observed fields, so executeBindings only
 * clears the dirty flags.
 */
public class EmptyStateBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // emptyView goes to slot 1, and with the root in slot 0 that makes the two slots
        // mapBindings is asked for.
        sViewsWithIds.put(R.id.emptyView, 1);
    }

    public final TextView emptyView;

    public long dirtyFlags = -1L;

    public EmptyStateBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public EmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.emptyView = (TextView) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static EmptyStateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.empty_state, root, attachToRoot);
    }

    public static EmptyStateBinding bind(View view) {
        // DataBindingUtil hands back the binding already stored on the view by setRootTag, if
        // there is one, instead of building a second one.
        return DataBindingUtil.bind(view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // executeBindings runs on a later frame, not here, so hasPendingBindings reports true
        // until then.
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
