/*
 * Gives the mine page's views as typed fields. mapBindings walks the inflated tree once and fills
 * an array by the slot numbers in sViewsWithIds, and the second constructor casts each slot into
 * its field. The static inflate and bind methods hand the fragment_mine layout, or an existing
 * view, to DataBindingUtil. Once built, the binding marks itself dirty and requests a rebind.
 */
package com.game.app.rpg.main.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the fragment_mine layout: the mine page: avatar, nickname and id, the entry list, the task entry, the award grid and the exchange button. No variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
public class FragmentMineBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root LinearLayout, so the eight ids take slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_nickname, 2);
        sViewsWithIds.put(R.id.tv_user_id, 3);
        sViewsWithIds.put(R.id.layout_task, 4);
        sViewsWithIds.put(R.id.rv_award, 5);
        sViewsWithIds.put(R.id.tv_exchange_times, 6);
        sViewsWithIds.put(R.id.btn_exchange, 7);
        sViewsWithIds.put(R.id.rv_entry, 8);
    }

    public final ImageView ivAvatar;

    public final TextView tvNickname;

    public final TextView tvUserId;

    public final FrameLayout layoutTask;

    public final RecyclerView rvAward;

    public final TextView tvExchangeTimes;

    public final TextView btnExchange;

    public final RecyclerView rvEntry;

    public long dirtyFlags = -1L;

    public FragmentMineBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 is the root plus the eight id slots, so any slot number put in sViewsWithIds must
        // stay below 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public FragmentMineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; the layout has none.
        super(bindingComponent, root, 0);
        // Each cast throws ClassCastException if the layout's view with that id has another type,
        // e.g. if iv_avatar is not an ImageView.
        this.ivAvatar = (ImageView) bindings[1];
        this.tvNickname = (TextView) bindings[2];
        this.tvUserId = (TextView) bindings[3];
        this.layoutTask = (FrameLayout) bindings[4];
        this.rvAward = (RecyclerView) bindings[5];
        this.tvExchangeTimes = (TextView) bindings[6];
        this.btnExchange = (TextView) bindings[7];
        this.rvEntry = (RecyclerView) bindings[8];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding in the root's tag, so DataBindingUtil.bind on the same view returns
        // it instead of making another.
        setRootTag(root);
        this.invalidateAll();
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_mine, root, attachToRoot);
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_mine, null, false);
    }

    public static FragmentMineBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }

    @Override
    public void invalidateAll() {
        // dirtyFlags is read and written only under the binding's lock, so the thread that
        // invalidates and the one that executes see one value.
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
