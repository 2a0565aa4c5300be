/*
 * Maps the page_container layout's id-tagged views into fields once and tracks only whether a
 * rebind is pending. mapBindings fills a three-slot array from sViewsWithIds, and the constructor
 * casts slots 1 and 2 into the container and progress fields. invalidateAll, hasPendingBindings
 * and executeBindings set, read and clear the single dirty bit.
 */
package app.main.features.pages.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the page_container layout: the news page container: the page's fragment container and its progress view. No variables or observed fields, so executeBindings only
 * clears the dirty flags.
 */
public class PageContainerBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The layout includes no other layouts, so mapBindings has nothing to nest.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the view's slot in the bindings array; slot 0 is the root FrameLayout.
        sViewsWithIds.put(R.id.fragmentContainer, 1);
        sViewsWithIds.put(R.id.progress, 2);
    }

    public final FrameLayout fragmentContainer;

    public final ProgressBar progress;

    public long dirtyFlags = -1L;

    public PageContainerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public PageContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.fragmentContainer = (FrameLayout) bindings[1];
        this.progress = (ProgressBar) bindings[2];
        ((FrameLayout) bindings[0]).setTag(null);
        // The root's tag was the layout marker that mapBindings read. It is cleared and replaced
        // by this binding, so the view is not mapped twice.
        setRootTag(root);
        this.invalidateAll();
    }

    public static PageContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.page_container, root, attachToRoot);
    }

    public static PageContainerBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one bit exists because there are no variables, and any non-zero value means a
            // rebind is pending.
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
            // There are no expressions to evaluate, so a rebind only clears the flag.
            dirtyFlags = 0;
        }
    }
}
