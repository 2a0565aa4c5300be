/*
 * Gives typed access to a news list page: a FrameLayout root holding the swipe refresh layout, the
 * RecyclerView and an included empty_state layout that arrives as its own EmptyStateBinding.
 * mapBindings fills four slots. The constructor reads them, clears the root's tag and stores this
 * binding on the root.
 */
package app.list.ui;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the news_list layout: the news list page (one channel), with its refresh layout, list and empty view. No variables or observed fields, so executeBindings only
 * clears the dirty flags.
 */
public class ListBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: root 0, swipeRefresh 1, recyclerView 2 and the include 3. The include of
        // empty_state found under the root is bound as a separate binding through
        // R.layout.empty_state and placed in slot 3.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"empty_state"}, new int[] {3}, new int[] {R.layout.empty_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public final XSwipeRefreshLayout swipeRefresh;

    public final RecyclerView recyclerView;

    public final EmptyStateBinding emptyState;

    public long dirtyFlags = -1L;

    public ListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.swipeRefresh = (XSwipeRefreshLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        // Slot 3 holds the included binding object, not a view, so its views are reached through
        // emptyState.emptyView.
        this.emptyState = (EmptyStateBinding) bindings[3];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static ListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.news_list, root, attachToRoot);
    }

    public static ListBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Only this binding is invalidated; the included EmptyStateBinding keeps its own dirty
        // flags and schedules its own passes.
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
            // Clearing the flag is the whole pass; nothing here runs the included binding's
            // executeBindings.
            dirtyFlags = 0;
        }
    }
}
