/*
 * Gives typed access to one exercise row's image, two text views and check-in view, located by
 * mapBindings as the binding is built. The two-argument constructor scans the root and hands the
 * filled array to the three-argument one, which casts each slot and clears the LinearLayout root's
 * layout tag. inflate delegates to DataBindingUtil, which picks the binding class for option_item.
 * The dirty-flag methods use one long under the binding's lock.
 */
package app.schedule.databinding;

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
 * Binding of the option_item layout: one exercise of the movement check-in (picture, name, hint and
 * check-in button). No variables or observed fields, so executeBindings only clears the dirty flags.
 */
public class OptionItemBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the ids fill slots 1 to 4 and mapBindings is asked for 5.
        sViewsWithIds.put(R.id.iconView, 1);
        sViewsWithIds.put(R.id.keyView, 2);
        sViewsWithIds.put(R.id.labelView, 3);
        sViewsWithIds.put(R.id.actionButton, 4);
    }

    public final ImageView iconView;

    public final TextView keyView;

    public final TextView labelView;

    public final TextView actionButton;

    public long dirtyFlags = -1L;

    public OptionItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public OptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.iconView = (ImageView) bindings[1];
        this.keyView = (TextView) bindings[2];
        this.labelView = (TextView) bindings[3];
        // Cast to TextView, so the layout's view in this slot can be a Button or any other
        // TextView subclass.
        this.actionButton = (TextView) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, so a later lookup on that view returns this
        // object.
        setRootTag(root);
        this.invalidateAll();
    }

    public static OptionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.option_item, root, attachToRoot);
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
