/*
 * Holds the views of the withdraw page's content: close, rules and help controls, balance texts,
 * the option list, the withdraw view and an ad container. It is built either inside
 * FragmentWithdrawCoinBinding or on its own through inflate or bind. Both paths map the tree into
 * a nine-slot array and cast each slot into its field before scheduling the one rebind.
 */
package lib.withdraw.coin.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.android.bbctsuwm.zictsapple.R;
import com.mc.cpyr.running.common.widgets.withdraw.CommonWithdrawView;

/**
 * Binding of the withdraw_coin_content layout: the views its code looks up. No variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
public class WithdrawCoinContentBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 8 hold these ids and slot 0 holds the root ScrollView, hence the size 9 in
        // the constructor. Each view must have the type its field casts to, or construction throws
        // ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeView, 1);
        sViewsWithIds.put(R.id.rulesView, 2);
        sViewsWithIds.put(R.id.helpView, 3);
        sViewsWithIds.put(R.id.balanceText, 4);
        sViewsWithIds.put(R.id.balanceUnitText, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.withdrawView, 7);
        sViewsWithIds.put(R.id.adContainer, 8);
    }

    public final ImageView closeView;

    public final TextView rulesView;

    public final TextView helpView;

    public final TextView balanceText;

    public final TextView balanceUnitText;

    public final RecyclerView recyclerView;

    public final CommonWithdrawView withdrawView;

    public final FrameLayout adContainer;

    /**
     * All ones until the constructor's invalidateAll sets it to 1. executeBindings then sets it to
     * 0, and only 0 makes hasPendingBindings false.
     */
    public long dirtyFlags = -1L;

    public WithdrawCoinContentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public WithdrawCoinContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeView = (ImageView) bindings[1];
        this.rulesView = (TextView) bindings[2];
        this.helpView = (TextView) bindings[3];
        this.balanceText = (TextView) bindings[4];
        this.balanceUnitText = (TextView) bindings[5];
        this.recyclerView = (RecyclerView) bindings[6];
        this.withdrawView = (CommonWithdrawView) bindings[7];
        this.adContainer = (FrameLayout) bindings[8];
        ((ScrollView) bindings[0]).setTag(null);
        // Stores this binding on the root ScrollView after its layout tag was cleared, so the
        // binding can be found again from the view.
        setRootTag(root);
        this.invalidateAll();
    }

    public static WithdrawCoinContentBinding bind(@NonNull View view) {
        // Passes a null binding component, which nothing here uses because the layout has no
        // binding expressions.
        return new WithdrawCoinContentBinding(null, view);
    }

    public static WithdrawCoinContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates detached so that bind receives the ScrollView itself. With attachToRoot true
        // and a non-null root, the view is then added to root; a null root leaves it unattached.
        View view = inflater.inflate(R.layout.withdraw_coin_content, root, false);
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
