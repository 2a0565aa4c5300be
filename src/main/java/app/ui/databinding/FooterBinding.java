/*
 * Gives typed access to the footer ad layout's container, picture, title, subtitle and action
 * views. DataBindingUtil builds it from inflate or bind, and the constructor unpacks the array
 * that mapBindings filled using the id map. As no data expression exists, callers fill the public
 * view fields themselves.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the ad_holder_footer layout: an ad drawn as a footer: its view, picture, title, subtitle and action. No variables or observed fields, so executeBindings only
 * clears the dirty flags.
 */
public class FooterBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id gets a slot from 1 to 5; slot 0 is the root, which has no entry here, giving the
        // array size of 6 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerView, 1);
        sViewsWithIds.put(R.id.thumbnailView, 2);
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.subtitleView, 4);
        sViewsWithIds.put(R.id.actionView, 5);
    }

    public final FrameLayout containerView;

    public final ImageView thumbnailView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView actionView;

    /**
     * After construction this is 0x1, set by invalidateAll over the initial -1, and
     * executeBindings clears it; no other bit is used.
     */
    public long dirtyFlags = -1L;

    public FooterBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, because the layout binds no data.
        super(bindingComponent, root, 0);
        this.containerView = (FrameLayout) bindings[1];
        this.thumbnailView = (ImageView) bindings[2];
        this.titleView = (TextView) bindings[3];
        this.subtitleView = (TextView) bindings[4];
        this.actionView = (TextView) bindings[5];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static FooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.ad_holder_footer, root, attachToRoot);
    }

    public static FooterBinding bind(View view) {
        // Expects the root view of an ad_holder_footer layout; for a view from another layout the
        // binding found is of a different class.
        return DataBindingUtil.bind(view);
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
        // False in every case: no field is observed, so no change can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
