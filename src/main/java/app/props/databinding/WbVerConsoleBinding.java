/*
 * Binds the wb_ver_console layout, whose only bound value is the label string shown in labelText.
 * The RecyclerView is exposed for callers to fill. setLabel and invalidateAll mark dirtyFlags and
 * request a rebind, and executeBindings clears the flags and writes the label.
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
import androidx.recyclerview.widget.RecyclerView;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the wb_ver_console layout: the version console's label and its list.
 */
public class WbVerConsoleBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 0 is the root LinearLayout and these ids take 1 and 2, matching the 3 slots given
        // to mapBindings.
        sViewsWithIds.put(R.id.labelText, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public final TextView labelText;

    public final RecyclerView recyclerView;

    @Nullable
    private String mLabel;

    /**
     * Every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    public WbVerConsoleBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public WbVerConsoleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.labelText = (TextView) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root so lookups on this view find this binding.
        setRootTag(root);
        this.invalidateAll();
    }

    public static WbVerConsoleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.wb_ver_console, root, attachToRoot);
    }

    public void setLabel(@Nullable String label) {
        this.mLabel = label;
        synchronized (this) {
            // Bit 0x1 marks a new label. The pass writes the label whichever bit is set.
            dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Nullable
    public String getLabel() {
        return mLabel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; harmless, since the pass rereads mLabel.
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
        // No observed fields, so only setLabel or invalidateAll cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Cleared before the write so a setLabel arriving during the pass schedules another
            // one.
            dirtyFlags = 0;
        }
        // A null label leaves the TextView empty, since TextView shows null as empty text.
        labelText.setText(mLabel);
    }
}
