/*
 * Holds the eleven views of the water home page, from the toolbar and progress texts to the list,
 * footer and ad frame, so page code can reach them without lookups. The one-argument constructor
 * runs mapBindings over the root with a twelve-slot array. The three-argument constructor casts
 * slots 1 to 11 into fields, strips the root's layout tag and calls invalidateAll. After that only
 * dirtyFlags changes, under the binding's lock.
 */
package app.feature.water.main.databinding;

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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.android.bbctsuwm.zictsapple.R;
import com.mc.cpyr.running.common.widgets.TextToolbar;

/**
 * Binding of the new_water_fragment_home layout: the views its page looks up. No variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
public class NewWaterFragmentHomeBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The table holds eleven ids in slots 1 to 11; slot 0 belongs to the root LinearLayout.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.cvId2, 3);
        sViewsWithIds.put(R.id.clWater, 4);
        sViewsWithIds.put(R.id.tv1, 5);
        sViewsWithIds.put(R.id.waterProgressTips, 6);
        sViewsWithIds.put(R.id.waterProgressPercentageTv, 7);
        sViewsWithIds.put(R.id.loadingBar, 8);
        sViewsWithIds.put(R.id.waterList, 9);
        sViewsWithIds.put(R.id.footerText, 10);
        sViewsWithIds.put(R.id.adContainer, 11);
    }

    public final TextToolbar toolbar;

    public final TextView title;

    public final FrameLayout cvId2;

    public final LinearLayout clWater;

    public final TextView tv1;

    public final TextView waterProgressTips;

    public final TextView waterProgressPercentageTv;

    public final ProgressBar loadingBar;

    public final RecyclerView waterList;

    public final TextView footerText;

    public final FrameLayout adContainer;

    public long dirtyFlags = -1L;

    public NewWaterFragmentHomeBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count, the highest slot plus one; any slot added to the table must stay
        // below it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public NewWaterFragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot order matches the table, e.g. waterList is cast from slot 9 and adContainer from
        // slot 11; a type mismatch throws ClassCastException.
        this.toolbar = (TextToolbar) bindings[1];
        this.title = (TextView) bindings[2];
        this.cvId2 = (FrameLayout) bindings[3];
        this.clWater = (LinearLayout) bindings[4];
        this.tv1 = (TextView) bindings[5];
        this.waterProgressTips = (TextView) bindings[6];
        this.waterProgressPercentageTv = (TextView) bindings[7];
        this.loadingBar = (ProgressBar) bindings[8];
        this.waterList = (RecyclerView) bindings[9];
        this.footerText = (TextView) bindings[10];
        this.adContainer = (FrameLayout) bindings[11];
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's layout tag is cleared just before this, so the binding tag set here is the
        // one left on it.
        setRootTag(root);
        this.invalidateAll();
    }

    public static NewWaterFragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the layout, attaches it as asked and returns the binding built
        // for this layout.
        return DataBindingUtil.inflate(inflater, R.layout.new_water_fragment_home, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // requestRebind runs outside the synchronized block; the rebind later calls
        // executeBindings, which zeroes the flag.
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
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
