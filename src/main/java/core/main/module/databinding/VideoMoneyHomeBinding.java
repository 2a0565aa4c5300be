/*
 * Links the inflated layout to its four views that have ids. The constructor takes those views out
 * of the array that mapBindings fills. One dirty-flag word, guarded by the binding's own lock,
 * records whether a rebind is pending. invalidateAll sets the word and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, so all three must keep using the
 * same lock.
 */
package core.main.module.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;
import com.lc.main.widgets.TimingBoxView;
import com.lc.main.widgets.TopWithdrawalView;
import core.main.module.widget.RedPacketView;

/**
 * Binding of the fragment_video_money_home layout: the video page's feed container, withdraw bar,
 * scroll ring and timing box. No variables or observed fields, so executeBindings only clears the
 * dirty flags.
 */
public class VideoMoneyHomeBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other bound layouts, so mapBindings has none to resolve.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
     * ids take slots 1 to 4.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_video, 1);
        sViewsWithIds.put(R.id.GetMoneyView, 2);
        sViewsWithIds.put(R.id.ProgressRedHub, 3);
        sViewsWithIds.put(R.id.SmallTimingBoxView, 4);
    }

    public final FrameLayout flVideo;

    public final TopWithdrawalView GetMoneyView;

    public final RedPacketView ProgressRedHub;

    public final TimingBoxView SmallTimingBoxView;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    public long dirtyFlags = -1L;

    public VideoMoneyHomeBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0 plus the four views with ids at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public VideoMoneyHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The casts assume the layout's view types. A different view type under one of these ids
        // throws ClassCastException here.
        this.flVideo = (FrameLayout) bindings[1];
        this.GetMoneyView = (TopWithdrawalView) bindings[2];
        this.ProgressRedHub = (RedPacketView) bindings[3];
        this.SmallTimingBoxView = (TimingBoxView) bindings[4];
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Schedules the first executeBindings pass.
        this.invalidateAll();
    }

    public static VideoMoneyHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil finds the binding class for this layout and ends up in the constructors
        // above.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_video_money_home, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // requestRebind runs outside the lock and only schedules executeBindings.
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
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind. Clearing the word makes hasPendingBindings false until the
            // next invalidateAll.
            dirtyFlags = 0;
        }
    }
}
