/*
 * Wraps an inflated ad_banner view and exposes five of its children as fields. inflate builds the
 * view and passes it to bind, whose constructor has mapBindings place each listed view into an
 * array slot, and the second constructor unpacks those slots by index. The only state is
 * dirtyFlags: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * always under the binding's own lock.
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
 * Binding of the ad_banner layout (BannerViewFactory): the views the ad view factory hands out. No
 * variables or observed fields, so executeBindings only clears the dirty flags.
 */
public class BannerBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id is paired with the array slot it is placed in, and these numbers must match the
        // indices the second constructor reads. For example, R.id.action goes to slot 3 and is
        // cast to TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.action, 3);
        sViewsWithIds.put(R.id.thumbnail, 4);
        sViewsWithIds.put(R.id.container, 5);
    }

    public final TextView title;

    public final TextView subtitle;

    public final TextView action;

    public final ImageView thumbnail;

    public final FrameLayout container;

    /**
     * The value -1 sets every bit, but the constructor's invalidateAll replaces it with 1, so a
     * new binding reports pending work until its first executeBindings.
     */
    public long dirtyFlags = -1L;

    public BannerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 6: slots 1 to 5 hold the listed views, and slot 0 is never read by
        // this binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A listed view of another type throws ClassCastException here, while a listed id absent
        // from the layout leaves its slot, and so the field, null.
        this.title = (TextView) bindings[1];
        this.subtitle = (TextView) bindings[2];
        this.action = (TextView) bindings[3];
        this.thumbnail = (ImageView) bindings[4];
        this.container = (FrameLayout) bindings[5];
        // Tags the root view with this binding, so a later lookup from the view finds this
        // instance.
        setRootTag(root);
        this.invalidateAll();
    }

    public static BannerBinding bind(@NonNull View view) {
        return new BannerBinding(null, view);
    }

    public static BannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating without attaching still takes layout params from root but returns the new view
        // itself rather than root, which is the view bind needs; attaching is then done by hand.
        View view = inflater.inflate(R.layout.ad_banner, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Called outside the lock: the scheduled pass checks hasPendingBindings and then runs
        // executeBindings, which clears the flag set above.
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
        // No observable fields are registered, so no change notice ever dirties this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
