/*
 * Binds the views of the keyword_list layout once, at construction, and afterwards only keeps a
 * dirty flag that the binding machinery reads. ViewDataBinding.mapBindings walks the inflated tree
 * and fills a seven-slot array using sIncludes and sViewsWithIds, and the three-argument
 * constructor casts those slots into the public view fields. invalidateAll sets the flag and
 * requests a rebind, hasPendingBindings reports it, and executeBindings clears it because there is
 * nothing to set. inflate and bind go through DataBindingUtil, which resolves the binding class
 * through the app's binder mappers.
 */
package app.main.feature.news.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.list.ui.EmptyStateBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the keyword_list layout: the keyword topic page: keyword, back button, refresh layout, list and empty view. No variables or observed fields, so executeBindings only
 * clears the dirty flags.
 */
public class ListBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are seven slots: the root at 0, four id-mapped views at 1 to 4, a container at 5
        // and the included empty_state at 6. The entry says that the view in slot 5 holds an
        // include of empty_state whose binding lands in slot 6.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(5, new String[] {"empty_state"}, new int[] {6}, new int[] {R.layout.empty_state});
        sViewsWithIds = new SparseIntArray();
        // These views are found by id, not by binding tag. Each id's value is its slot in the
        // bindings array, so these numbers must match the casts in the constructor.
        sViewsWithIds.put(R.id.keywordView, 1);
        sViewsWithIds.put(R.id.retryButton, 2);
        sViewsWithIds.put(R.id.swipeRefresh, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public final TextView keywordView;

    public final TextView retryButton;

    public final XSwipeRefreshLayout swipeRefresh;

    public final RecyclerView recyclerView;

    public final EmptyStateBinding emptyState;

    /**
     * Starts with all bits set, and the constructor's invalidateAll narrows it to bit 0 before any
     * binding runs.
     */
    public long dirtyFlags = -1L;

    public ListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the slot array. It must match the count given to sIncludes and be
        // the highest slot plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The last argument, 0, means no observable fields are tracked, which is why onFieldChange
        // never has anything to handle.
        super(bindingComponent, root, 0);
        this.keywordView = (TextView) bindings[1];
        this.retryButton = (TextView) bindings[2];
        this.swipeRefresh = (XSwipeRefreshLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        // Slot 6 holds the include's own binding, not its root view, because mapBindings builds a
        // nested binding for an include.
        this.emptyState = (EmptyStateBinding) bindings[6];
        ((android.widget.FrameLayout) bindings[5]).setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // The two tags cleared just above were the markers that mapBindings read. setRootTag then
        // stores this binding on the root, so a later lookup on the same view finds it instead of
        // mapping again.
        setRootTag(root);
        // Marks the binding dirty so that executeBindings runs once before the first frame.
        this.invalidateAll();
    }

    public static ListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast to ListBinding is inferred from the return type, so it holds only if the mapper
        // for keyword_list returns this class.
        return DataBindingUtil.inflate(inflater, R.layout.keyword_list, root, attachToRoot);
    }

    public static ListBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 alone means a full rebind is pending. The lock keeps this write consistent
            // with the reads in hasPendingBindings and executeBindings.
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
        // No observable is ever registered, so no change can call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound by expression, so clearing the flag is the whole rebind, and
            // hasPendingBindings then returns false.
            dirtyFlags = 0;
        }
    }
}
