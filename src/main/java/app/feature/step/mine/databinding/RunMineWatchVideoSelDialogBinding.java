/*
 * Wraps the watch-video choice dialog's inflated view, exposing three icon texts, three plain
 * views, the watch button and the close view. Construction maps ids to slots 1 to 8 of a nine-slot
 * array, casts each slot into its field and tags the root with this binding. dirtyFlags is the
 * only state the methods share, and it is only touched under the binding's lock.
 */
package app.feature.step.mine.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;
import com.mc.cpyr.lib_common.widgets.CountDownCloseView;

/**
 * Binding of the run_mine_watch_video_sel_dialog layout (RunMineWatchVideoDialog): the views its dialog looks up. No variables or observed fields, so executeBindings only clears the dirty flags.
 */
public class RunMineWatchVideoSelDialogBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The constructor reads each field back from the slot given here, so a slot change must be
        // made in both places.
        sViewsWithIds.put(R.id.tvVideoIconOne, 1);
        sViewsWithIds.put(R.id.view1, 2);
        sViewsWithIds.put(R.id.tvVideoIconTwo, 3);
        sViewsWithIds.put(R.id.view2, 4);
        sViewsWithIds.put(R.id.tvVideoIconThree, 5);
        sViewsWithIds.put(R.id.view3, 6);
        sViewsWithIds.put(R.id.watchButton, 7);
        sViewsWithIds.put(R.id.closeButton, 8);
    }

    public final TextView tvVideoIconOne;

    public final View view1;

    public final TextView tvVideoIconTwo;

    public final View view2;

    public final TextView tvVideoIconThree;

    public final View view3;

    public final TextView watchButton;

    public final CountDownCloseView closeButton;

    public long dirtyFlags = -1L;

    public RunMineWatchVideoSelDialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 for the root, 1 to 8 for the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public RunMineWatchVideoSelDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvVideoIconOne = (TextView) bindings[1];
        // view1 to view3 are kept as plain View, so any view type with those ids fits.
        this.view1 = (View) bindings[2];
        this.tvVideoIconTwo = (TextView) bindings[3];
        this.view2 = (View) bindings[4];
        this.tvVideoIconThree = (TextView) bindings[5];
        this.view3 = (View) bindings[6];
        this.watchButton = (TextView) bindings[7];
        this.closeButton = (CountDownCloseView) bindings[8];
        setRootTag(root);
        // Runs last, after every field is set, leaving dirtyFlags at 1 and a rebind requested.
        this.invalidateAll();
    }

    public static RunMineWatchVideoSelDialogBinding bind(@NonNull View view) {
        return new RunMineWatchVideoSelDialogBinding(null, view);
    }

    public static RunMineWatchVideoSelDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The layout is inflated detached and, when asked, added to root afterwards, so bind
        // always gets the inflated view rather than root.
        View view = inflater.inflate(R.layout.run_mine_watch_video_sel_dialog, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flags, since 1 is the only dirty bit this binding
            // has.
            dirtyFlags = 0x1L;
        }
        // Called after the lock is released; the base class later calls executeBindings.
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
