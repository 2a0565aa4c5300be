/*
 * Gives typed access to the walk home's scroll view, its included content binding, the title row,
 * the wallet view, the settings button and the coin-fly views. mapBindings walks the root once and
 * fills eight slots, by id, by binding tag, or with the included layout's own binding. The
 * constructor casts those slots into the fields. With no variables, a rebind only clears the dirty
 * flag.
 */
package app.walk.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;
import com.mc.cpyr.running.common.widgets.UserWalletView;

/**
 * Binding of the walk_home layout (WalkHomeView): the scroll view with the included walk_inc
 * content, the title bar with its wallet chip and setting button, and the coin-fly layer. No
 * variables or observed fields, so executeBindings only clears the dirty flags.
 */
public class WalkHomeBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the scroll view (slot 1) holds the included walk_inc (slot 2).
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] {"walk_inc"}, new int[] {2},
                new int[] {R.layout.walk_inc});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 7 are found by view id, and with slots 0 to 2 above that makes the eight
        // passed to mapBindings.
        sViewsWithIds.put(R.id.llTitle, 3);
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.walkSetting, 5);
        sViewsWithIds.put(R.id.flyContainer, 6);
        sViewsWithIds.put(R.id.flyFrom, 7);
    }

    public final ScrollView scrollView;

    public final WalkIncBinding walkInc;

    public final LinearLayout llTitle;

    public final UserWalletView titleBar;

    public final ImageView walkSetting;

    public final FrameLayout flyContainer;

    public final ImageView flyFrom;

    public long dirtyFlags = -1L;

    public WalkHomeBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public WalkHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.scrollView = (ScrollView) bindings[1];
        // Slot 2 holds the included layout's binding object rather than a view, which is why it is
        // cast to WalkIncBinding.
        this.walkInc = (WalkIncBinding) bindings[2];
        this.llTitle = (LinearLayout) bindings[3];
        this.titleBar = (UserWalletView) bindings[4];
        this.walkSetting = (ImageView) bindings[5];
        this.flyContainer = (FrameLayout) bindings[6];
        this.flyFrom = (ImageView) bindings[7];
        ((RelativeLayout) bindings[0]).setTag(null);
        // The scroll view is not listed by id, so it was found through its binding tag, and that
        // tag is cleared as well.
        this.scrollView.setTag(null);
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
        // Nothing is observed, so no change schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a bind does, and no view is written.
            dirtyFlags = 0;
        }
    }
}
