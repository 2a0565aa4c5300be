/*
 * Holds the three views of an rpg_toolbar tree as final fields. The inflate and bind helpers go
 * through DataBindingUtil. The first constructor gathers views by id with mapBindings into an
 * array laid out by sViewsWithIds. The second casts each slot, clears the root layout's tag and
 * sets its own root tag. The dirty flag is the only state, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.mc.cpyr.rgp.model.ui;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding of the rpg_toolbar layout: the red-packet toolbar: its title, the red-packet count and the red dot. No variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
public class RpgToolbarBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rpg_title_text, 1);
        sViewsWithIds.put(R.id.rpg_red_num, 2);
        sViewsWithIds.put(R.id.rpg_red_dot, 3);
    }

    public final TextView titleText;

    public final TextView redNum;

    public final ImageView redDot;

    public long dirtyFlags = -1L;

    public RpgToolbarBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The ids use slots 1 to 3 and the root takes slot 0, hence the array length 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public RpgToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[1];
        this.redNum = (TextView) bindings[2];
        this.redDot = (ImageView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        // With the layout tag cleared just before, the root is marked with this binding so it can
        // be found from the view.
        setRootTag(root);
        this.invalidateAll();
    }

    public static RpgToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The view joins root only when attachToRoot is true; a null root gives a detached view.
        return DataBindingUtil.inflate(inflater, R.layout.rpg_toolbar, root, attachToRoot);
    }

    public static RpgToolbarBinding inflate(LayoutInflater inflater) {
        // No parent, so the caller must add the view itself.
        return DataBindingUtil.inflate(inflater, R.layout.rpg_toolbar, null, false);
    }

    public static RpgToolbarBinding bind(View view) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
