/*
 * Wraps an inflated ad_countdown_dialog view and exposes its image and two text views as fields.
 * inflate creates the view and passes it to bind, whose constructor gathers the listed views
 * through mapBindings into an array, and the second constructor casts them out by slot. dirtyFlags
 * records pending work: it is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings under the binding's lock.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the ad_countdown_dialog layout (AdCountdownDialog): the views its dialog looks up. No
 * variables or observed fields, so executeBindings only clears the dirty flags.
 */
public class RunMineWatchVideoSelDialogBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers are the indices the second constructor reads. For example, R.id.skipView is
        // slot 2 and must be a TextView, and R.id.watchImage is slot 1 and must be an ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.watchImage, 1);
        sViewsWithIds.put(R.id.skipView, 2);
        sViewsWithIds.put(R.id.countdownText, 3);
    }

    public final ImageView watchImage;

    public final TextView skipView;

    public final TextView countdownText;

    public long dirtyFlags = -1L;

    public RunMineWatchVideoSelDialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 4: three listed views plus slot 0, which goes unread.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public RunMineWatchVideoSelDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A view of the wrong type throws ClassCastException here, and an id missing from the
        // layout yields a null field.
        this.watchImage = (ImageView) bindings[1];
        this.skipView = (TextView) bindings[2];
        this.countdownText = (TextView) bindings[3];
        // Links the root view to this binding through a tag, so the binding can be recovered from
        // the view.
        setRootTag(root);
        this.invalidateAll();
    }

    public static RunMineWatchVideoSelDialogBinding bind(@NonNull View view) {
        return new RunMineWatchVideoSelDialogBinding(null, view);
    }

    public static RunMineWatchVideoSelDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing root with attachToRoot false supplies layout params while still returning the
        // inflated view, which bind needs. Attaching is done separately, and only when root is
        // non-null.
        View view = inflater.inflate(R.layout.ad_countdown_dialog, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override
    public void invalidateAll() {
        // Locked so that a concurrent hasPendingBindings never sees a half-finished update.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules a pass that checks hasPendingBindings and then calls executeBindings.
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
        // No observed fields exist, so no change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the entire pass; hasPendingBindings reports false until the
            // next invalidateAll.
            dirtyFlags = 0;
        }
    }
}
