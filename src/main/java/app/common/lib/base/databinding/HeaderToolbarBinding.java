/*
 * Gives typed access to the header_toolbar layout's root, back button and wallet view. bind builds
 * the binding straight from a view with no binding component, and inflate creates the view and
 * passes it to bind; both reach the three-argument constructor through mapBindings. With no
 * variables, the rebind cycle only sets and clears one dirty flag.
 */
package app.common.lib.base.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView;

/**
 * Binding of the header_toolbar layout (CommonHeaderToolbar): its root, back button and wallet view.
 * No variables, so executeBindings only clears the dirty flags.
 */
public class HeaderToolbarBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root itself and gets no id entry; the back button and wallet view fill
        // slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.walletView, 2);
    }

    public final ConstraintLayout container;

    public final ImageView backButton;

    public final CommonUserWalletView walletView;

    /**
     * All bits set at first, so the binding reports pending work until its first executeBindings.
     */
    public long dirtyFlags = -1L;

    public HeaderToolbarBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus two ids; an id missing from the layout leaves its field null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public HeaderToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The layout's root must be a ConstraintLayout, or this cast throws.
        this.container = (ConstraintLayout) bindings[0];
        this.backButton = (ImageView) bindings[1];
        this.walletView = (CommonUserWalletView) bindings[2];
        setRootTag(root);
        this.invalidateAll();
    }

    public static HeaderToolbarBinding bind(@NonNull View view) {
        return new HeaderToolbarBinding(null, view);
    }

    public static HeaderToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Not attached during inflation, so the new view rather than the parent goes to bind; it
        // is added only when asked and a parent exists.
        View view = inflater.inflate(R.layout.header_toolbar, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit marks the whole binding dirty, under the same lock every override here
            // takes.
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
        // Nothing observable, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind; hasPendingBindings turns false afterwards.
            dirtyFlags = 0;
        }
    }
}
