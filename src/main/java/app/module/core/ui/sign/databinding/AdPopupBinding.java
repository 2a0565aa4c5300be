/*
 * Holds the ad popup's five views once they have been found in the inflated layout. inflate hands
 * the view to bind, which calls mapBindings to fill an array at the indices given in
 * sViewsWithIds. The constructor then casts each slot into its field and requests one rebind,
 * which only zeroes dirtyFlags.
 */
package app.module.core.ui.sign.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the ad_popup layout: the views its dialog looks up. No variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
public class AdPopupBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots start at 1 because slot 0 of the bindings array is the root view. A new id needs
        // its own slot, a cast in the constructor and a larger count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.adButton, 3);
        sViewsWithIds.put(R.id.confirmButton, 4);
        sViewsWithIds.put(R.id.adContainer, 5);
    }

    public final ImageView closeButton;

    public final RecyclerView recyclerView;

    public final TextView adButton;

    public final TextView confirmButton;

    public final FrameLayout adContainer;

    /**
     * All bits are set until the constructor's invalidateAll narrows this to one.
     */
    public long dirtyFlags = -1L;

    public AdPopupBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length: the root slot plus the five ids. An id that is missing from the
        // layout leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public AdPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeButton = (ImageView) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.adButton = (TextView) bindings[3];
        this.confirmButton = (TextView) bindings[4];
        this.adContainer = (FrameLayout) bindings[5];
        setRootTag(root);
        this.invalidateAll();
    }

    public static AdPopupBinding bind(@NonNull View view) {
        return new AdPopupBinding(null, view);
    }

    public static AdPopupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing false makes inflate return the popup's own root, rather than the parent, so bind
        // maps the right view. The view is attached by hand only when asked and when a parent is
        // given.
        View view = inflater.inflate(R.layout.ad_popup, root, false);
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
