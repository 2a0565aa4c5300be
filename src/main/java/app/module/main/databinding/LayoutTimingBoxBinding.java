/*
 * Holds the timing box's inner LinearLayout and its time text. DataBindingUtil.inflate builds the
 * binding through the constructors. The constructor fills the fields from the mapBindings array at
 * the indices given in sViewsWithIds. It then requests one rebind, which only zeroes dirtyFlags.
 */
package app.module.main.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the layout_timing_box layout: the views its widget looks up. No variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
public class LayoutTimingBoxBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root FrameLayout. tbRootView is a separate view inside it, in slot 1, even
        // though its name suggests the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbRootView, 1);
        sViewsWithIds.put(R.id.tbTimeTv, 2);
    }

    public final LinearLayout tbRootView;

    public final TextView tbTimeTv;

    public long dirtyFlags = -1L;

    public LayoutTimingBoxBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array length: the root slot plus the two ids. An id missing from the layout
        // leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public LayoutTimingBoxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tbRootView = (LinearLayout) bindings[1];
        this.tbTimeTv = (TextView) bindings[2];
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // The root's own tag is emptied just above, and setRootTag then records this binding on
        // the root. The cast above requires the layout's root to be a FrameLayout.
        setRootTag(root);
        this.invalidateAll();
    }

    public static LayoutTimingBoxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding for layout_timing_box and handles attachToRoot itself.
        return DataBindingUtil.inflate(inflater, R.layout.layout_timing_box, root, attachToRoot);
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
