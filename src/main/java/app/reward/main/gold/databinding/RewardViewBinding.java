/*
 * Exposes the reward_view layout's container, picture, title, description and action views as
 * final fields found by mapBindings. Construction maps the views, clears the root LinearLayout's
 * binding tag, stores the binding on the root and requests a first rebind. inflate returns the
 * binding DataBindingUtil makes for R.layout.reward_view.
 */
package app.reward.main.gold.databinding;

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
 * Binding of the reward ad view: the ad's container, picture, title, description and action.
 * No variables or observed fields, so executeBindings only clears the dirty flags.
 */
public class RewardViewBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 of the bindings array is the tagged root, so the five views take slots 1 to 5.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.thumbnail, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.action, 5);
    }

    public final FrameLayout container;

    public final ImageView thumbnail;

    public final TextView title;

    public final TextView description;

    public final TextView action;

    /**
     * Begins at -1 so hasPendingBindings is true until the first invalidateAll and
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    public RewardViewBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 sizes the bindings array: the root plus five views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public RewardViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (FrameLayout) bindings[1];
        this.thumbnail = (ImageView) bindings[2];
        this.title = (TextView) bindings[3];
        this.description = (TextView) bindings[4];
        this.action = (TextView) bindings[5];
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil find this binding again from the root view.
        setRootTag(root);
        this.invalidateAll();
    }

    public static RewardViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.reward_view, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit is all this binding needs, as it binds no values.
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
        // Returns false since no observable is registered, so nothing here triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
