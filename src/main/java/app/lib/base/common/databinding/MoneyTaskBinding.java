/*
 * Links the views of money_task_dialog to typed fields. mapBindings walks the inflated root and
 * fills a six-slot array using sViewsWithIds, and the constructor casts each slot into its field.
 * The dirty-flag methods keep the data-binding contract, though there is nothing to bind. inflate
 * and bind are the entry points, and both end in the constructors.
 */
package app.lib.base.common.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

/**
 * Binding of the money_task_dialog layout (MoneyTaskDialog): the views its dialog looks up. No variables or observed fields, so executeBindings only clears the dirty flags.
 */
public class MoneyTaskBinding extends ViewDataBinding {

    /**
     * This layout has no include tags.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids
        // start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.moneyText, 1);
        sViewsWithIds.put(R.id.progressText, 2);
        sViewsWithIds.put(R.id.progressView, 3);
        sViewsWithIds.put(R.id.actionButton, 4);
        sViewsWithIds.put(R.id.closeView, 5);
    }

    public final TextView moneyText;

    public final TextView progressText;

    public final CashProgressLayout progressView;

    public final TextView actionButton;

    public final ImageView closeView;

    /**
     * Starts with every bit set. The constructor's invalidateAll then makes it 1, and
     * executeBindings makes it 0.
     */
    public long dirtyFlags = -1L;

    public MoneyTaskBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root plus five views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public MoneyTaskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.moneyText = (TextView) bindings[1];
        this.progressText = (TextView) bindings[2];
        this.progressView = (CashProgressLayout) bindings[3];
        this.actionButton = (TextView) bindings[4];
        this.closeView = (ImageView) bindings[5];
        // Stores this binding on the root view, so later lookups of that view find it.
        setRootTag(root);
        this.invalidateAll();
    }

    public static MoneyTaskBinding bind(@NonNull View view) {
        // The component is never read, because executeBindings sets nothing.
        return new MoneyTaskBinding(null, view);
    }

    public static MoneyTaskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates without attaching so that the returned view is the layout's own root; with
        // true, LayoutInflater would return the parent instead.
        View view = inflater.inflate(R.layout.money_task_dialog, root, false);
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
        // Asks for a rebind; when it runs, executeBindings only clears the flag.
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
        // There are no observed fields, so no change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
