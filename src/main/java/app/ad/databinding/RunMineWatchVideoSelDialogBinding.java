/*
 * The static table gives seven reward_popup_dialog ids slots 1 to 7 of the mapBindings array, and
 * the constructor casts each into its typed field, closeView as CountDownCloseView and
 * confirmButton as LinearLayout. inflate inflates the layout unattached, adds it to the parent
 * only when attachToRoot is true and the parent is non-null, then wraps it through bind with a
 * null component. With no variables, dirtyFlags is set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings, all under the binding's lock.
 */
package app.ad.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;
import com.mc.cpyr.lib_common.widgets.CountDownCloseView;

/**
 * Binding of the reward_popup_dialog layout: the views its code looks up. No variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
public class RunMineWatchVideoSelDialogBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeView, 1);
        sViewsWithIds.put(R.id.rewardText, 2);
        sViewsWithIds.put(R.id.loadingView, 3);
        sViewsWithIds.put(R.id.countText, 4);
        sViewsWithIds.put(R.id.confirmButton, 5);
        sViewsWithIds.put(R.id.actionText, 6);
        sViewsWithIds.put(R.id.adContainer, 7);
    }

    public final CountDownCloseView closeView;

    public final TextView rewardText;

    public final ProgressBar loadingView;

    public final TextView countText;

    public final LinearLayout confirmButton;

    public final TextView actionText;

    public final FrameLayout adContainer;

    /**
     * The flag starts at -1 before the constructor's invalidateAll narrows it to 1. Any non-zero
     * value makes hasPendingBindings true.
     */
    public long dirtyFlags = -1L;

    public RunMineWatchVideoSelDialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the root in slot 0 plus seven ids in slots 1 to 7. Adding an id to
        // sViewsWithIds without raising this count puts its slot outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public RunMineWatchVideoSelDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observed fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // Each cast assumes the view with that id has the field's type. A mismatch throws
        // ClassCastException here, and a missing id leaves the field null.
        this.closeView = (CountDownCloseView) bindings[1];
        this.rewardText = (TextView) bindings[2];
        this.loadingView = (ProgressBar) bindings[3];
        this.countText = (TextView) bindings[4];
        this.confirmButton = (LinearLayout) bindings[5];
        this.actionText = (TextView) bindings[6];
        this.adContainer = (FrameLayout) bindings[7];
        ((LinearLayout) bindings[0]).setTag(null);
        // This stores the binding on the root view so the binding can be looked up from it later.
        setRootTag(root);
        this.invalidateAll();
    }

    public static RunMineWatchVideoSelDialogBinding bind(@NonNull View view) {
        return new RunMineWatchVideoSelDialogBinding(null, view);
    }

    public static RunMineWatchVideoSelDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToParent false the returned view is the layout's root, not the parent, which
        // is what bind needs.
        View view = inflater.inflate(R.layout.reward_popup_dialog, root, false);
        // When root is null the view stays unattached even though attaching was asked for.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override
    public void invalidateAll() {
        // The lock is shared with hasPendingBindings and executeBindings, so the flag is read and
        // written consistently across threads.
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
