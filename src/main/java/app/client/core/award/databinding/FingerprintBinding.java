/*
 * Gives typed access to the seven named views of the prompt_dialog layout, found once when the
 * binding is built. bind wraps an already inflated view, and inflate creates the view first and
 * then binds it; both end in the three-argument constructor, which casts each slot of the mapped
 * array to its field. The binding holds no variables, so its rebind cycle only toggles one dirty
 * flag: invalidateAll sets it, requestRebind schedules a pass, and executeBindings clears it.
 */
package app.client.core.award.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the prompt_dialog layout (PromptDialogFragment): the views its dialog looks up. No variables or observed fields, so executeBindings only clears the dirty flags.
 */
public class FingerprintBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array mapBindings fills; slot 0 is kept for the
        // root, so the numbers run 1 to 7 and match the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.counterTitle, 2);
        sViewsWithIds.put(R.id.counterText, 3);
        sViewsWithIds.put(R.id.detailText, 4);
        sViewsWithIds.put(R.id.infoText, 5);
        sViewsWithIds.put(R.id.primaryButton, 6);
        sViewsWithIds.put(R.id.secondaryButton, 7);
    }

    public final FrameLayout container;

    public final TextView counterTitle;

    public final TextView counterText;

    public final TextView detailText;

    public final TextView infoText;

    public final TextView primaryButton;

    public final TextView secondaryButton;

    /**
     * Starts with every bit set, so the binding reports pending work until the first
     * executeBindings; invalidateAll then narrows it to the one bit in use.
     */
    public long dirtyFlags = -1L;

    public FingerprintBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven ids above; a view missing from the layout
        // leaves its slot, and so its field, null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public FingerprintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A slot holding a view of another type fails here with ClassCastException, e.g. a
        // container that is not a FrameLayout.
        this.container = (FrameLayout) bindings[1];
        this.counterTitle = (TextView) bindings[2];
        this.counterText = (TextView) bindings[3];
        this.detailText = (TextView) bindings[4];
        this.infoText = (TextView) bindings[5];
        this.primaryButton = (TextView) bindings[6];
        this.secondaryButton = (TextView) bindings[7];
        setRootTag(root);
        this.invalidateAll();
    }

    public static FingerprintBinding bind(@NonNull View view) {
        return new FingerprintBinding(null, view);
    }

    public static FingerprintBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflated without attaching, so the call returns the new view itself rather than the
        // parent; it is added by hand only when asked and a parent exists.
        View view = inflater.inflate(R.layout.prompt_dialog, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override
    public void invalidateAll() {
        // Every read and write of dirtyFlags takes this binding's own lock, the same one all the
        // overrides here use.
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
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate; clearing the flag is all a rebind does, after
            // which hasPendingBindings is false.
            dirtyFlags = 0;
        }
    }
}
