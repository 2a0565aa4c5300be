/*
 * Wraps an inflated dialog_reward view and exposes eight of its children, including a
 * MySelfGoldView, as fields. inflate creates the view and hands it to bind, whose constructor
 * fills an array through mapBindings that the second constructor unpacks by slot. The binding has
 * no variables, so its only state is dirtyFlags. invalidateAll raises that flag and schedules a
 * pass, hasPendingBindings reports it, and executeBindings lowers it, each under this binding's
 * lock.
 */
package app.ui.binding2;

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
import com.mc.cpyr.lib_common.widgets.MySelfGoldView;

/**
 * Binding of the dialog_reward layout: the views its dialog looks up. No variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
public class DialogRewardBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The slot numbers here must match the indices read below. For example, R.id.goldView goes
        // to slot 2, so bindings[2] has to be a MySelfGoldView, and R.id.adContainer goes to slot
        // 8 as a FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.goldView, 2);
        sViewsWithIds.put(R.id.closeView, 3);
        sViewsWithIds.put(R.id.countdownText, 4);
        sViewsWithIds.put(R.id.multiplierText, 5);
        sViewsWithIds.put(R.id.amountText, 6);
        sViewsWithIds.put(R.id.rewardButton, 7);
        sViewsWithIds.put(R.id.adContainer, 8);
    }

    public final FrameLayout contentLayout;

    public final MySelfGoldView goldView;

    public final ImageView closeView;

    public final TextView countdownText;

    public final TextView multiplierText;

    public final TextView amountText;

    public final TextView rewardButton;

    public final FrameLayout adContainer;

    /**
     * The value -1 marks everything dirty, but the constructor's invalidateAll then sets it to 1
     * before returning.
     */
    public long dirtyFlags = -1L;

    public DialogRewardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 9: slots 1 to 8 for the listed views, plus slot 0, which this binding
        // does not read.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public DialogRewardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentLayout = (FrameLayout) bindings[1];
        // The cast fails with ClassCastException if the layout's goldView is another view type. An
        // id missing from the layout leaves the field null.
        this.goldView = (MySelfGoldView) bindings[2];
        this.closeView = (ImageView) bindings[3];
        this.countdownText = (TextView) bindings[4];
        this.multiplierText = (TextView) bindings[5];
        this.amountText = (TextView) bindings[6];
        this.rewardButton = (TextView) bindings[7];
        this.adContainer = (FrameLayout) bindings[8];
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        this.invalidateAll();
    }

    public static DialogRewardBinding bind(@NonNull View view) {
        return new DialogRewardBinding(null, view);
    }

    public static DialogRewardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The view is inflated against root for its layout params but not attached, so the new
        // view, not root, reaches bind. It is added by hand only when requested and root is
        // non-null.
        View view = inflater.inflate(R.layout.dialog_reward, root, false);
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
        // Runs after the lock is released. It queues a pass that calls executeBindings while the
        // flag is still set.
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
        // Always returns false, because nothing observable is registered that could mark the
        // binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so resetting the flag is all this pass does.
            dirtyFlags = 0;
        }
    }
}
