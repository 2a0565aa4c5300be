/*
 * Wraps an inflated reward dialog view and exposes its close view, reward text, cancel text and ad
 * container as final fields. Both inflate and bind end in the constructor. There, mapBindings
 * fills a five-slot array using the id-to-slot table, the fields are cast from slots 1 to 4, and
 * invalidateAll marks the binding dirty. The only mutable state is dirtyFlags, read and written
 * under the binding's own lock.
 */
package app.feature.main.ui.sign.databinding;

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
import com.mc.cpyr.lib_common.widgets.CountDownCloseView;

/**
 * Binding of the sign_dialog_reward layout: the views its dialog looks up. No variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
public class DialogRewardBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array that mapBindings returns, e.g. closeButton lands
        // in slot 1; slot 0 is left for the root, which this class does not read.
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.rewardText, 2);
        sViewsWithIds.put(R.id.cancelButton, 3);
        sViewsWithIds.put(R.id.adContainer, 4);
    }

    public final CountDownCloseView closeButton;

    public final TextView rewardText;

    public final TextView cancelButton;

    public final FrameLayout adContainer;

    public long dirtyFlags = -1L;

    public DialogRewardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is one past the highest slot, 4; a view missing from the layout leaves its slot
        // null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public DialogRewardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast throws ClassCastException if the layout's view with that id has another type.
        this.closeButton = (CountDownCloseView) bindings[1];
        this.rewardText = (TextView) bindings[2];
        this.cancelButton = (TextView) bindings[3];
        this.adContainer = (FrameLayout) bindings[4];
        setRootTag(root);
        // Sets dirtyFlags to 1, so hasPendingBindings is true until the first executeBindings.
        this.invalidateAll();
    }

    public static DialogRewardBinding bind(@NonNull View view) {
        return new DialogRewardBinding(null, view);
    }

    public static DialogRewardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflated with attachToRoot false so the call returns the new view, which bind needs;
        // root still supplies layout params, and the view is added to it below only when asked and
        // root is non-null.
        View view = inflater.inflate(R.layout.sign_dialog_reward, root, false);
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
