/*
 * Exposes the news_two_page layout's toolbar and page container as final fields found by
 * mapBindings. The constructor maps the views, clears the root LinearLayout's binding tag, stores
 * itself on the root and requests a first rebind.
 */
package app.redpacket.running.module.core.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the news_two_page layout: the web dialog's toolbar and the container of its page. No variables or observed fields, so
 * executeBindings only clears the dirty flags. No module mapper names this layout, so inflate binds
 * the inflated root itself.
 */
public class NewsTwoPageBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the tagged root, so the toolbar and container take slots 1 and 2.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    public final Toolbar toolbar;

    public final FrameLayout container;

    /**
     * Starts at -1 so the binding is pending before invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    public NewsTwoPageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 sizes the bindings array: root, toolbar and container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public NewsTwoPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.container = (FrameLayout) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static NewsTwoPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.news_two_page, root, attachToRoot);
        // When attached, inflate returns root itself, so the new layout is taken as root's last
        // child. Otherwise the returned view is the layout's own root. The binding uses
        // DataBindingUtil's default component.
        return new NewsTwoPageBinding(DataBindingUtil.getDefaultComponent(), attachToRoot ? root.getChildAt(root.getChildCount() - 1) : view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame.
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
