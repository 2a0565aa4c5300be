/*
 * One view id, cardView, gets slot 1 of the array mapBindings fills, and the constructor casts
 * that slot into the FrameLayout field. inflate inflates dialog_ad unattached, adds it to the
 * parent only when asked, and hands the view to bind, which uses a null component. The dirty flag
 * starts at -1, is set to 1 by invalidateAll and cleared by executeBindings, under the binding's
 * own lock.
 */
package app.ad.core.dialog.databinding;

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
 * Binding of the dialog_ad layout (ads/banner/view/AdDialogFragment): the card the ad is shown in. No variables or observed fields, so executeBindings only clears the dirty flags.
 */
public class DialogAdBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
    }

    public final FrameLayout cardView;

    /**
     * Non-zero means a rebind is pending; the constructor's invalidateAll narrows the initial -1
     * to 1.
     */
    public long dirtyFlags = -1L;

    public DialogAdBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 is the root in slot 0 plus cardView in slot 1. If the layout has no view
        // with that id, the slot and the field stay null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public DialogAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cardView = (FrameLayout) bindings[1];
        setRootTag(root);
        this.invalidateAll();
    }

    public static DialogAdBinding bind(@NonNull View view) {
        return new DialogAdBinding(null, view);
    }

    public static DialogAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToParent false the call returns the dialog_ad root itself, not the parent, so
        // bind gets the right view.
        View view = inflater.inflate(R.layout.dialog_ad, root, false);
        // When root is null the view is returned unattached even if attaching was asked for.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override
    public void invalidateAll() {
        // This uses the same monitor as hasPendingBindings and executeBindings, so the flag is
        // never read half-updated.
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
        // With 0 observed fields registered in the constructor, no field change can dirty this
        // binding.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
