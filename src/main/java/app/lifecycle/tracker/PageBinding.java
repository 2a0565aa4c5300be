/*
 * Links the stateful_page layout's views to typed fields. mapBindings fills a six-slot array from
 * sViewsWithIds, and the constructor casts each slot, clears the root FrameLayout's tag and stores
 * this binding on the root. inflate and bind build the binding directly with the default
 * component. The dirty-flag methods keep the rebind contract, though nothing is bound.
 */
package app.lifecycle.tracker;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the stateful_page layout (StatefulFragment): its header, the page's fragment container,
 * the empty and message views and the progress view. No variables, so executeBindings only clears
 * the dirty flags.
 */
public class PageBinding extends ViewDataBinding {

    /**
     * This layout has no include tags.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // View id to slot. Slot 0 is the root FrameLayout, so these take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.emptyView, 3);
        sViewsWithIds.put(R.id.messageView, 4);
        sViewsWithIds.put(R.id.progress, 5);
    }

    public final LinearLayout content;

    public final FrameLayout container;

    public final TextView emptyView;

    public final TextView messageView;

    public final ProgressBar progress;

    /**
     * All bits start set; the constructor's invalidateAll makes it 1.
     */
    public long dirtyFlags = -1L;

    public PageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root plus five views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public PageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.content = (LinearLayout) bindings[1];
        this.container = (FrameLayout) bindings[2];
        this.emptyView = (TextView) bindings[3];
        this.messageView = (TextView) bindings[4];
        this.progress = (ProgressBar) bindings[5];
        ((FrameLayout) bindings[0]).setTag(null);
        // With the layout tag cleared from the root, this stores the binding on the root instead.
        setRootTag(root);
        this.invalidateAll();
    }

    public static PageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Attaching is done by hand so that the view passed to bind is the layout's root, never
        // the parent.
        View view = inflater.inflate(R.layout.stateful_page, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    public static PageBinding bind(View view) {
        // Uses the default component set through DataBindingUtil, which may be null.
        return new PageBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Requests a rebind; when it runs, only the flag is cleared.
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
        // No observed fields, so a field change never needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing only clears the pending state.
            dirtyFlags = 0;
        }
    }
}
