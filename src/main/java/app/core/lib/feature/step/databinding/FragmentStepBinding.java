/*
 * Finds the six views of the step page in fragment_step once: the title bar, three text views, the
 * list and the ad container. It keeps a single dirty bit. Inflating goes through DataBindingUtil,
 * which calls the three-argument constructor. That constructor maps ids to slots, copies each slot
 * into its typed field, tags the root and schedules a bind. No view is ever written here, so
 * callers fill the text views themselves.
 */
package app.core.lib.feature.step.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
 * Binding of the fragment_step layout: the views the step page looks up. No variables or observed
 * fields, so executeBindings only clears the dirty flags.
 */
public class FragmentStepBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 6 follow the id order below and slot 0 is the root, which is why mapBindings
        // gets 7; a new view needs a new slot, a larger count and a matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.tvStepCount, 2);
        sViewsWithIds.put(R.id.tvProgress, 3);
        sViewsWithIds.put(R.id.tvMinutes, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.adContainer, 6);
    }

    public final TextToolbar titleBar;

    public final TextView tvStepCount;

    public final TextView tvProgress;

    public final TextView tvMinutes;

    public final RecyclerView recyclerView;

    public final FrameLayout adContainer;

    public long dirtyFlags = -1L;

    public FragmentStepBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FragmentStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleBar = (TextToolbar) bindings[1];
        this.tvStepCount = (TextView) bindings[2];
        this.tvProgress = (TextView) bindings[3];
        this.tvMinutes = (TextView) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        this.adContainer = (FrameLayout) bindings[6];
        ((LinearLayout) bindings[0]).setTag(null);
        // Tagging the root with the binding lets DataBindingUtil return this same object for the
        // view instead of building another.
        setRootTag(root);
        this.invalidateAll();
    }

    public static FragmentStepBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_step, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending, and 0x1 is the only bit this binding uses.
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
