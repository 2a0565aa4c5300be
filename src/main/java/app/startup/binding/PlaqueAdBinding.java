/*
 * Binds the plaque_ad layout: a three-slot array from mapBindings holds the root, the ad container
 * and the close button. inflate creates the view unattached, adds it to root only when asked and a
 * root exists, then calls bind, which constructs the binding with a null component. Unlike the
 * other bindings here, the constructor does not cast slot 0 or clear its tag, so the root may be
 * of any view type.
 */
package app.startup.binding;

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
 * Binding of the plaque_ad layout (PlaqueAdFragment): the ad's container and the close button. No
 * variables or observed fields, so executeBindings only clears the dirty flags.
 */
public class PlaqueAdBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 and 2 must stay below the size 3 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adContainer, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
    }

    public final FrameLayout adContainer;

    public final ImageView closeButton;

    /**
     * All bits set at first, so a pending binding is reported before the first executeBindings.
     */
    public long dirtyFlags = -1L;

    public PlaqueAdBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public PlaqueAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.adContainer = (FrameLayout) bindings[1];
        this.closeButton = (ImageView) bindings[2];
        // Registers the binding on the root, so it can later be found from the view.
        setRootTag(root);
        this.invalidateAll();
    }

    public static PlaqueAdBinding bind(@NonNull View view) {
        // Bypasses DataBindingUtil, so this works even where no mapper is registered for
        // plaque_ad.
        return new PlaqueAdBinding(null, view);
    }

    public static PlaqueAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.plaque_ad, root, false);
        // A null root is tolerated: the view is simply returned unattached, whatever attachToRoot
        // says.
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
        // A rebind is requested after the flag is set, so executeBindings finds the flag set and
        // clears it.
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
