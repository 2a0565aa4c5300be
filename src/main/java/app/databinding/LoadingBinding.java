/*
 * Gives the spinner image of the loading layout as a field. inflate creates the view without
 * attaching it and adds it to the parent when asked. bind then builds the binding directly, with
 * no DataBindingComponent. The constructor maps the views, stores the binding on the root and
 * marks it dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the loading layout: the spinner the loading dialog turns. No variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
public class LoadingBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner, 1);
    }

    public final ImageView spinner;

    public long dirtyFlags = -1L;

    public LoadingBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the FrameLayout root at 0 and spinner at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public LoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.spinner = (ImageView) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static LoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating detached returns the new view itself; the parent only supplies layout params.
        View view = inflater.inflate(R.layout.loading, root, false);
        // When attachToRoot is true, root is dereferenced, so the caller must pass a parent.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static LoadingBinding bind(View view) {
        // Each call builds a fresh binding and leaves it as the view's stored one.
        return new LoadingBinding(null, view);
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
