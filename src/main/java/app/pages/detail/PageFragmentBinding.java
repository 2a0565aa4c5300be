/*
 * Maps the page_fragment layout's container FrameLayout and placeholder TextView into typed
 * fields. The static id table assigns slots, and mapBindings fills a three-slot array from the
 * view tree. The constructor then casts slots 1 and 2, untags the root FrameLayout and calls
 * invalidateAll. The only state is dirtyFlags: it is set to 1 there and zeroed by executeBindings,
 * since there are no variables to bind.
 */
package app.pages.detail;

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
 * Binding of the page_fragment layout: the ByteDance news page: the content SDK's page container and the placeholder shown until the SDK is ready. No variables or observed fields, so executeBindings only
 * clears the dirty flags.
 */
public class PageFragmentBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // No includes, so only the id table drives mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragmentContainer, 1);
        sViewsWithIds.put(R.id.placeholder, 2);
    }

    public final FrameLayout fragmentContainer;

    public final TextView placeholder;

    public long dirtyFlags = -1L;

    public PageFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 is fragmentContainer and 2 is placeholder.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public PageFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.fragmentContainer = (FrameLayout) bindings[1];
        this.placeholder = (TextView) bindings[2];
        ((FrameLayout) bindings[0]).setTag(null);
        // Tags the root with this binding, so a later bind on that view finds it instead of making
        // another.
        setRootTag(root);
        this.invalidateAll();
    }

    public static PageFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.page_fragment, root, attachToRoot);
    }

    public static PageFragmentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks one dirty bit; requestRebind then schedules a pending-bindings pass.
            dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock the writers take.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this is always false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
