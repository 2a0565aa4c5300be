/*
 * Writes a LinkSpec's label into one row of the link list. setItem sets bit 0x1 and requests a
 * rebind, and executeBindings clears the flags and sets the text. No field is observed, so a label
 * changed inside the same LinkSpec appears only after setItem or invalidateAll runs again.
 */
package app.text.span;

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
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the consent_link_item layout (a row of ListDialogFragment's link list): the variable item's label
 * shows in linkLabel.
 */
public class ItemBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // linkLabel takes slot 1 of the bindings array and the root takes slot 0, hence the 2
        // slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linkLabel, 1);
    }

    @NonNull
    public final TextView linkLabel;

    @Nullable
    public LinkSpec mItem;
    /**
     * Bit 0x1 is the item and 0x2 is a full invalidate. The starting -1 sets every bit until the
     * constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    public ItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves no observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.linkLabel = (TextView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.consent_link_item, root, attachToRoot);
    }

    public void setItem(@Nullable LinkSpec item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Nullable
    public LinkSpec getItem() {
        return mItem;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        LinkSpec item = mItem;
        // A null item clears the label, because null is passed to setText instead of being skipped
        // as in the dialog binding.
        linkLabel.setText(item != null ? item.getLabel() : null);
    }
}
