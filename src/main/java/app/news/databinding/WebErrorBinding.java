/*
 * Maps the web_error layout's one id'd TextView into a typed field, used alone or as the binding
 * ActivityWebBinding keeps for its include. The constructor maps the views, clears their layout
 * tags, tags the root and calls invalidateAll. With no variables, the requested rebind only zeroes
 * dirtyFlags, so hasPendingBindings reads true until then.
 */
package app.news.databinding;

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
 * Binding of the web_error layout: the error view of the web page. No variables or observed fields, so executeBindings only
 * clears the dirty flags.
 */
public class WebErrorBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // This layout has no includes.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // errorView lands in slot 1; slot 0 is the root FrameLayout.
        sViewsWithIds.put(R.id.errorView, 1);
    }

    public final TextView errorView;

    public long dirtyFlags = -1L;

    public WebErrorBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, 0 and 1, matching the indices above; adding another id'd view means raising
        // this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public WebErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.errorView = (TextView) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set and schedules the first rebind, which binds nothing.
        this.invalidateAll();
    }

    public static WebErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.web_error, root, attachToRoot);
    }

    public static WebErrorBinding bind(View view) {
        return DataBindingUtil.bind(view);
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
        // Nothing is observed, so no change can ask for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
