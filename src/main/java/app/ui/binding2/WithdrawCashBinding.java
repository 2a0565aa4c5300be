/*
 * Wraps an inflated withdraw_cash view and exposes its title, amount, close button,
 * CashProgressLayout and confirm button as fields. inflate produces the view and passes it to
 * bind, whose constructor gets the listed views from mapBindings in an array that the second
 * constructor unpacks by slot. The binding has no variables, so dirtyFlags alone tracks pending
 * work. invalidateAll sets that flag and schedules a pass, hasPendingBindings checks it, and
 * executeBindings resets it, each inside this binding's lock.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the withdraw_cash layout (WithdrawCashDialog): the views its dialog looks up. No
 * variables or observed fields, so executeBindings only clears the dirty flags.
 */
public class WithdrawCashBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The slot numbers must match the constructor's indices. For example, R.id.progressBar is
        // slot 4, so bindings[4] must be a CashProgressLayout, and R.id.confirmButton is slot 5 as
        // a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.amount, 2);
        sViewsWithIds.put(R.id.closeButton, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.confirmButton, 5);
    }

    public final TextView title;

    public final TextView amount;

    public final ImageView closeButton;

    public final CashProgressLayout progressBar;

    public final TextView confirmButton;

    /**
     * Starts with every bit set, but the constructor's invalidateAll changes it to 1.
     */
    public long dirtyFlags = -1L;

    public WithdrawCashBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 6: five listed views in slots 1 to 5, plus slot 0, which is not read.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public WithdrawCashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (TextView) bindings[1];
        this.amount = (TextView) bindings[2];
        this.closeButton = (ImageView) bindings[3];
        // Throws ClassCastException if the layout's progressBar is not a CashProgressLayout. A
        // missing id leaves the field null instead.
        this.progressBar = (CashProgressLayout) bindings[4];
        this.confirmButton = (TextView) bindings[5];
        // Stores this binding on the root as a tag, so the view maps back to it.
        setRootTag(root);
        this.invalidateAll();
    }

    public static WithdrawCashBinding bind(@NonNull View view) {
        return new WithdrawCashBinding(null, view);
    }

    public static WithdrawCashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflated against root for its layout params but unattached, so bind receives the new
        // view itself. It is added to root only when both attachToRoot and a non-null root allow
        // it.
        View view = inflater.inflate(R.layout.withdraw_cash, root, false);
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
        // Runs outside the lock and queues a pass that calls executeBindings while the flag is
        // set.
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
        // Always returns false, because no observable field is registered that could mark the
        // binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so the pass only resets the flag.
            dirtyFlags = 0;
        }
    }
}
