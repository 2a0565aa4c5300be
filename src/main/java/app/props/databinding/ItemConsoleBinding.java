/*
 * Binds one console row to an AbsConsoleFragment.ConsoleItem, showing its label and summary in two
 * TextViews. setItem and invalidateAll mark dirtyFlags and request a rebind. executeBindings then
 * clears the flags and copies both strings into the views. No field is observed, so a change
 * inside an item shows only after setItem or invalidateAll runs again.
 */
package app.props.databinding;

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
import app.props.console.AbsConsoleFragment;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the item_console layout: one row of the console, showing its item's label and summary.
 */
public class ItemConsoleBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 0 is the root LinearLayout and these two ids take 1 and 2, so mapBindings is asked
        // for 3 slots.
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.summaryText, 2);
    }

    public final TextView titleText;

    public final TextView summaryText;

    @Nullable
    private AbsConsoleFragment.ConsoleItem mItem;

    /**
     * Every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    public ItemConsoleBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemConsoleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[1];
        this.summaryText = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root so binding lookups on this row find this binding.
        setRootTag(root);
        this.invalidateAll();
    }

    public static ItemConsoleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_console, root, attachToRoot);
    }

    public void setItem(@Nullable AbsConsoleFragment.ConsoleItem item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 0x1 marks a new item. The pass rebinds both texts whichever bit is set.
            dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Nullable
    public AbsConsoleFragment.ConsoleItem getItem() {
        return mItem;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing; no pending work is lost, since a pass rereads the item.
            dirtyFlags = 0x2L;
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
        // Nothing is observed, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Cleared before reading, under the lock, so a setItem during the pass schedules
            // another one.
            dirtyFlags = 0;
        }
        AbsConsoleFragment.ConsoleItem item = mItem;
        // A null item leaves both texts as they were, so a reused row keeps its previous text.
        if (item != null) {
            titleText.setText(item.getLabel());
            summaryText.setText(item.getSummary());
        }
    }
}
