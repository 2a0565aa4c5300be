/*
 * Wraps an inflated ad_toast view and exposes its action, thumbnail and container children as
 * fields. inflate creates the view and hands it to bind, and the constructors then look the
 * children up through mapBindings and cast each array slot to its field. dirtyFlags is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings, each under the
 * binding's lock.
 */
package app.ui.ad.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the ad_toast layout (ToastViewFactory): the views the ad view factory hands out. No
 * variables or observed fields, so executeBindings only clears the dirty flags.
 */
public class ToastBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each slot number here is the index the second constructor reads. For example,
        // R.id.thumbnail goes to slot 2, so bindings[2] must be an ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action, 1);
        sViewsWithIds.put(R.id.thumbnail, 2);
        sViewsWithIds.put(R.id.container, 3);
    }

    public final TextView action;

    public final ImageView thumbnail;

    public final FrameLayout container;

    public long dirtyFlags = -1L;

    public ToastBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 4: one more than the three listed ids, because numbering starts at
        // slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ToastBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.action = (TextView) bindings[1];
        this.thumbnail = (ImageView) bindings[2];
        this.container = (FrameLayout) bindings[3];
        // Stores this binding as a tag on the root, so the view can later be mapped back to this
        // binding.
        setRootTag(root);
        this.invalidateAll();
    }

    public static ToastBinding bind(@NonNull View view) {
        return new ToastBinding(null, view);
    }

    public static ToastBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing root with attachToRoot false gives the view root's layout params while still
        // returning the view, not root. With a null root the view gets no parent params and is
        // never attached.
        View view = inflater.inflate(R.layout.ad_toast, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override
    public void invalidateAll() {
        // Locked because hasPendingBindings may read the flag from another thread while it is
        // being written.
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
        // Always returns false, since there are no observed fields whose changes would need a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so the pass only resets the flag, and
            // hasPendingBindings stays false until the next invalidateAll.
            dirtyFlags = 0;
        }
    }
}
