/*
 * Maps the news_loader layout's root and its container into a binding with one dirty bit and no
 * expressions. mapBindings fills a two-slot array, and the constructor casts slot 1 to the
 * container and slot 0 to the root FrameLayout. inflate uses a plain LayoutInflater and builds the
 * binding on the resulting root, without any mapper lookup.
 */
package app.module.common.news.loader.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the news_loader layout: the container the news page's gesture layer goes into.
 * No variables or observed fields, so executeBindings only clears the dirty flags. No module
 * mapper names this layout, so inflate binds the inflated root itself.
 */
public class NewsLoaderBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The container's slot is 1; slot 0 is the root.
        sViewsWithIds.put(R.id.container, 1);
    }

    public final FrameLayout container;

    public long dirtyFlags = -1L;

    public NewsLoaderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public NewsLoaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (FrameLayout) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        // The root's marker tag was cleared just before this call, and the root now stores this
        // binding.
        setRootTag(root);
        this.invalidateAll();
    }

    public static NewsLoaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.news_loader, root, attachToRoot);
        // With attachToRoot set, inflate returns the parent, so the new layout's root is taken as
        // the parent's last child. Otherwise the returned view is the layout's root itself.
        return new NewsLoaderBinding(DataBindingUtil.getDefaultComponent(), attachToRoot ? root.getChildAt(root.getChildCount() - 1) : view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because nothing is observed.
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
            // There are no expressions to evaluate, so clearing the flag is the whole rebind.
            dirtyFlags = 0;
        }
    }
}
