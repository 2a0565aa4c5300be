/*
 * Gives the award dialog's code typed fields for its views. bind hands the inflated tree to
 * mapBindings, which fills an eight-slot array from the root and the ids listed in sViewsWithIds,
 * and the second constructor casts each slot into its field. The dirty-flag methods share the
 * dirtyFlags word under the binding's own lock, so hasPendingBindings only reports whether the
 * first pass started by the constructor has run yet.
 */
package app.common.lib.core.binding;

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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;
import com.mc.cpyr.lib_common.widgets.AnimatedButton;

/**
 * Binding of the vest_award_dialog layout (the vest AwardDialog): the award's texts, icon, coin
 * label and button, the ad container, and the root that the icon's overlay is added to. No
 * variables, so executeBindings only clears the dirty flags.
 */
public class VestAwardDialogBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each number is the array slot the constructor reads for that id. Slot 0 is the root
        // (overlayContainer), so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.descriptionView, 1);
        sViewsWithIds.put(R.id.rewardText, 2);
        sViewsWithIds.put(R.id.multiplierView, 3);
        sViewsWithIds.put(R.id.rewardIcon, 4);
        sViewsWithIds.put(R.id.coinLabel, 5);
        sViewsWithIds.put(R.id.shareButton, 6);
        sViewsWithIds.put(R.id.adContainer, 7);
    }

    public final FrameLayout overlayContainer;

    public final TextView descriptionView;

    public final TextView rewardText;

    public final TextView multiplierView;

    public final ImageView rewardIcon;

    public final TextView coinLabel;

    public final AnimatedButton shareButton;

    public final FrameLayout adContainer;

    public long dirtyFlags = -1L;

    public VestAwardDialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 sizes the array: the root plus the seven ids above. Adding a view with an id
        // needs a new entry above, a larger count here and a new cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public VestAwardDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. With none, onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0);
        this.overlayContainer = (FrameLayout) bindings[0];
        this.descriptionView = (TextView) bindings[1];
        this.rewardText = (TextView) bindings[2];
        this.multiplierView = (TextView) bindings[3];
        this.rewardIcon = (ImageView) bindings[4];
        this.coinLabel = (TextView) bindings[5];
        this.shareButton = (AnimatedButton) bindings[6];
        this.adContainer = (FrameLayout) bindings[7];
        // Clears the root's tag once the views are mapped; setRootTag then links the root to this
        // binding.
        this.overlayContainer.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules the first pass of executeBindings.
        this.invalidateAll();
    }

    public static VestAwardDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The view is always inflated unattached and added by hand afterwards, so root only
        // supplies layout parameters unless attachToRoot asks for the add. A null root leaves the
        // view detached either way.
        View view = inflater.inflate(R.layout.vest_award_dialog, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // Uses the default DataBindingComponent.
        return bind(view);
    }

    public static VestAwardDialogBinding bind(View view) {
        return new VestAwardDialogBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding has, and it stands for everything.
            dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, because the constructor calls invalidateAll, until
            // executeBindings clears the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no field is observed, so no change is taken up.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views; clearing the flags is all that marks the
            // pass done.
            dirtyFlags = 0;
        }
    }
}
