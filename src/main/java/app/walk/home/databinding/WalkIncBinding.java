/*
 * Gives typed access to the walk home's content views: the arc progress, the step texts, the three
 * stats, the goal with its button, and five shortcut buttons. Each of the thirteen views is found
 * by id into slots 1 to 13 of a fourteen-slot array, and the LinearLayout root takes slot 0.
 * WalkHomeBinding holds one instance of this class as its walkInc field. The binding has no
 * variables, so the views show only what outside code sets on them.
 */
package app.walk.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;
import com.dn.cxs.common.widgets.CDWalkArcProgressView;

/**
 * Binding of the walk_inc layout (the walk home's content): the goal arc and step count, the
 * steps, kilometres and calories, the goal and its target button, and the five shortcuts. No
 * variables or observed fields, so executeBindings only clears the dirty flags.
 */
public class WalkIncBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Every view here is found by view id, and this layout has no includes and no views
        // reached through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.walkRootLyt, 1);
        sViewsWithIds.put(R.id.walkProgress, 2);
        sViewsWithIds.put(R.id.walkStepNumTv, 3);
        sViewsWithIds.put(R.id.tvMaxTxt, 4);
        sViewsWithIds.put(R.id.targetBtn, 5);
        sViewsWithIds.put(R.id.walkStepCount, 6);
        sViewsWithIds.put(R.id.walkKilometer, 7);
        sViewsWithIds.put(R.id.walkCalories, 8);
        sViewsWithIds.put(R.id.bodyDataBtn, 9);
        sViewsWithIds.put(R.id.morningBtn, 10);
        sViewsWithIds.put(R.id.sportsClockBtn, 11);
        sViewsWithIds.put(R.id.sleepBtn, 12);
        sViewsWithIds.put(R.id.steepBtn, 13);
    }

    public final RelativeLayout walkRootLyt;

    public final CDWalkArcProgressView walkProgress;

    public final TextView walkStepNumTv;

    public final TextView tvMaxTxt;

    public final TextView targetBtn;

    public final TextView walkStepCount;

    public final TextView walkKilometer;

    public final TextView walkCalories;

    public final TextView bodyDataBtn;

    public final TextView morningBtn;

    public final TextView sportsClockBtn;

    public final TextView sleepBtn;

    public final TextView steepBtn;

    public long dirtyFlags = -1L;

    public WalkIncBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at 0 plus thirteen views, so the highest slot used, 13, still
        // fits.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public WalkIncBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because the layout observes nothing.
        super(bindingComponent, root, 0);
        // walkRootLyt is a RelativeLayout inside the root, not the root itself, which the
        // constructor casts to LinearLayout.
        this.walkRootLyt = (RelativeLayout) bindings[1];
        this.walkProgress = (CDWalkArcProgressView) bindings[2];
        this.walkStepNumTv = (TextView) bindings[3];
        this.tvMaxTxt = (TextView) bindings[4];
        this.targetBtn = (TextView) bindings[5];
        this.walkStepCount = (TextView) bindings[6];
        this.walkKilometer = (TextView) bindings[7];
        this.walkCalories = (TextView) bindings[8];
        this.bodyDataBtn = (TextView) bindings[9];
        this.morningBtn = (TextView) bindings[10];
        this.sportsClockBtn = (TextView) bindings[11];
        this.sleepBtn = (TextView) bindings[12];
        this.steepBtn = (TextView) bindings[13];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, so a later lookup of the same view returns this
        // object.
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, and the initial -1 also counts as pending.
            dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between any invalidateAll and the next executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind step, and no view is written.
            dirtyFlags = 0;
        }
    }
}
