/*
 * Binds the flow ad layout by mapping its inflated view tree once, exposing adContainer and
 * tracking pending work with a single dirty bit that invalidateAll sets and executeBindings
 * clears.
 */
package app.ad.flow.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the flow_ad_fragment layout (the flow step's AdFragment): the ad's container. No
 * variables or observed fields, so executeBindings only clears the dirty flags.
 */
public class AdFragmentBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Puts adContainer in slot 1 of the array that mapBindings fills; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adContainer, 1);
    }

    public final FrameLayout adContainer;

    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    public AdFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for two slots, one for the root and one for adContainer.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public AdFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The cast fails if the layout's adContainer is not a FrameLayout.
        this.adContainer = (FrameLayout) bindings[1];
        setRootTag(root);
        this.invalidateAll();
    }

    public static AdFragmentBinding bind(@NonNull View view) {
        return new AdFragmentBinding(null, view);
    }

    public static AdFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Always inflates detached and adds the view only when attachToRoot is set and root is not
        // null. The root still supplies the layout params.
        View view = inflater.inflate(R.layout.flow_ad_fragment, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough since nothing is bound. requestRebind schedules executeBindings,
            // which clears it.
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
        // Returns false because no field is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
