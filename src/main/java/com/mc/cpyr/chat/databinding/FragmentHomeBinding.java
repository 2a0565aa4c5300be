/*
 * Gives the red-packet group page typed fields for its six id'd views and holds its view model.
 * The views are found once, at construction, through the id-to-slot table, and the dirty flag only
 * tells whether a rebind was asked for.
 */
package com.mc.cpyr.chat.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.chat.viewmodel.ChatListViewModel;
import com.airbnb.lottie.LottieAnimationView;
import com.android.bbctsuwm.zictsapple.R;
import com.mc.cpyr.chat.widget.StateLayout;

/**
 * Binding of the fragment_home layout (the red-packet group page): the views its page looks up and
 * its view model. No observed fields, so executeBindings only clears the dirty flags.
 */
public class FragmentHomeBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 stays for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBalance, 1);
        sViewsWithIds.put(R.id.lottieWithdraw, 2);
        sViewsWithIds.put(R.id.btnWithdraw, 3);
        sViewsWithIds.put(R.id.stateLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.emptyView, 6);
    }

    public final TextView tvBalance;

    public final LottieAnimationView lottieWithdraw;

    public final TextView btnWithdraw;

    public final StateLayout stateLayout;

    public final RecyclerView recyclerView;

    public final View emptyView;

    @Nullable
    protected ChatListViewModel mViewModel;

    /**
     * All bits stay set until the constructor's invalidateAll narrows them to one flag.
     */
    public long dirtyFlags = -1L;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the six views at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvBalance = (TextView) bindings[1];
        this.lottieWithdraw = (LottieAnimationView) bindings[2];
        this.btnWithdraw = (TextView) bindings[3];
        this.stateLayout = (StateLayout) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        this.emptyView = (View) bindings[6];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding finds it; the root's own
        // tag was cleared just before.
        setRootTag(root);
        this.invalidateAll();
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot);
    }

    public void setViewModel(@Nullable ChatListViewModel viewModel) {
        // Only stores the model: nothing is marked dirty and no rebind is asked for, as no
        // expression reads it.
        this.mViewModel = viewModel;
    }

    @Nullable
    public ChatListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void invalidateAll() {
        // The flags change only under this object's lock, which hasPendingBindings and
        // executeBindings also take.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules a pass that ends in executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
