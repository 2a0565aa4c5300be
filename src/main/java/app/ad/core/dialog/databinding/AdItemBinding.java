/*
 * The static table gives six ad_item view ids slots 1 to 6 of the array mapBindings returns, and
 * the constructor casts each slot into its field. bind passes a null component and is the route
 * inflate takes. inflate always inflates unattached and then adds the view to the parent itself
 * when asked, so bind always receives the layout's own root. The dirty flag only records that a
 * rebind was requested.
 */
package app.ad.core.dialog.databinding;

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
 * Binding of the ad_item layout (AdViewHolder, the ad in AdDialogFragment): the views its holder fills. No variables or observed fields, so executeBindings only clears the dirty flags.
 */
public class AdItemBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerView, 1);
        sViewsWithIds.put(R.id.thumbnailView, 2);
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.subtitleView, 4);
        sViewsWithIds.put(R.id.descriptionView, 5);
        sViewsWithIds.put(R.id.actionView, 6);
    }

    public final FrameLayout containerView;

    public final ImageView thumbnailView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView descriptionView;

    public final TextView actionView;

    /**
     * The field starts at -1 until invalidateAll in the constructor sets it to 1. Non-zero means a
     * rebind is pending.
     */
    public long dirtyFlags = -1L;

    public AdItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers the root in slot 0 and the six ids in slots 1 to 6. Each cast in the
        // constructor assumes the view with that id has the field's type, otherwise a
        // ClassCastException is thrown.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public AdItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.containerView = (FrameLayout) bindings[1];
        this.thumbnailView = (ImageView) bindings[2];
        this.titleView = (TextView) bindings[3];
        this.subtitleView = (TextView) bindings[4];
        this.descriptionView = (TextView) bindings[5];
        this.actionView = (TextView) bindings[6];
        // This stores the binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        this.invalidateAll();
    }

    public static AdItemBinding bind(@NonNull View view) {
        return new AdItemBinding(null, view);
    }

    public static AdItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing false makes inflate return this layout's root rather than the parent, which is
        // what bind needs while the parent's layout params still apply.
        View view = inflater.inflate(R.layout.ad_item, root, false);
        // A null parent with attachToRoot true skips attaching instead of failing.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override
    public void invalidateAll() {
        // The lock is the binding itself, shared with hasPendingBindings and executeBindings, so
        // the flag is consistent across threads.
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
        // The 0 passed to super registers no observed fields, so this never reports a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
