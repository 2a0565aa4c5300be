/*
 * Exposes the countdown_gold layout's message text, action text, close image and gold view as
 * final fields found by mapBindings. Unlike bindings that inflate through DataBindingUtil, inflate
 * here inflates the layout directly and binds the new view with no DataBindingComponent. The
 * constructor stores the binding on the root and requests a first rebind.
 */
package app.reward.main.gold.databinding;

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
import com.mc.cpyr.lib_common.widgets.MySelfGoldView;

/**
 * Binding of the countdown_gold layout (CountdownGoldDialog): the views its dialog looks up. No
 * variables or observed fields, so executeBindings only clears the dirty flags.
 */
public class CountdownGoldBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the four views take slots 1 to 4.
        sViewsWithIds.put(R.id.messageView, 1);
        sViewsWithIds.put(R.id.actionView, 2);
        sViewsWithIds.put(R.id.closeView, 3);
        sViewsWithIds.put(R.id.goldView, 4);
    }

    public final TextView messageView;

    public final TextView actionView;

    public final ImageView closeView;

    public final MySelfGoldView goldView;

    /**
     * Starts at -1 so the binding is pending before invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    public CountdownGoldBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 sizes the bindings array: the root and four views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public CountdownGoldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.messageView = (TextView) bindings[1];
        this.actionView = (TextView) bindings[2];
        this.closeView = (ImageView) bindings[3];
        this.goldView = (MySelfGoldView) bindings[4];
        setRootTag(root);
        this.invalidateAll();
    }

    public static CountdownGoldBinding bind(@NonNull View view) {
        // Binds a view already inflated from countdown_gold, passing a null component.
        return new CountdownGoldBinding(null, view);
    }

    public static CountdownGoldBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false returns the layout's own root, taking layout params
        // from root when root is given. Adding it by hand keeps that view, not root, as the one
        // bound.
        View view = inflater.inflate(R.layout.countdown_gold, root, false);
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
        // requestRebind schedules executeBindings for a later frame.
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
