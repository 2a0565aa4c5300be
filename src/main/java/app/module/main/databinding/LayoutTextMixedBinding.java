/*
 * Holds the three text views of the mixed-text widget. DataBindingUtil.inflate finds the binding
 * for the layout id and builds it through the constructors. The constructor fills the fields from
 * the mapBindings array at the indices given in sViewsWithIds. It then requests one rebind, which
 * only zeroes dirtyFlags.
 */
package app.module.main.databinding;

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
 * Binding of the layout_text_mixed layout: the views its widget looks up. No variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
public class LayoutTextMixedBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 belongs to the root LinearLayout, so the three texts take slots 1 to 3 from left
        // to right.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textMixLeft, 1);
        sViewsWithIds.put(R.id.textMixMiddle, 2);
        sViewsWithIds.put(R.id.textMixRight, 3);
    }

    public final TextView textMixLeft;

    public final TextView textMixMiddle;

    public final TextView textMixRight;

    public long dirtyFlags = -1L;

    public LayoutTextMixedBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: the root slot plus the three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public LayoutTextMixedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.textMixLeft = (TextView) bindings[1];
        this.textMixMiddle = (TextView) bindings[2];
        this.textMixRight = (TextView) bindings[3];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The root's own view tag is emptied just above. setRootTag then records this binding on
        // the root, and the root cast above needs the layout's root to be a LinearLayout.
        setRootTag(root);
        this.invalidateAll();
    }

    public static LayoutTextMixedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The binding type comes from DataBindingUtil's lookup for layout_text_mixed.
        // DataBindingUtil also handles attachToRoot, so no manual addView is needed here.
        return DataBindingUtil.inflate(inflater, R.layout.layout_text_mixed, root, attachToRoot);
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
