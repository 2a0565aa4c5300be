/*
 * Holds four views of the rpg container's item layout and is built by DataBindingUtil.inflate. Its
 * constructor takes the icon, title, description and action views from slots 1 to 4 of the
 * five-slot array that mapBindings fills. It then clears the root LinearLayout's layout tag, tags
 * the root and calls invalidateAll. After that only dirtyFlags changes, always under the binding's
 * lock.
 */
package app.game.module.rpg.main.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Binding of the rpg_container_item layout (the rpg container's native ad): its icon, title, description and
 * action. No variables, so executeBindings only clears the dirty flags.
 */
public class ContainerItemBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 4 in the order icon, title, description, action; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.action, 4);
    }

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView description;

    @NonNull
    public final Button action;

    public long dirtyFlags = -1L;

    public ContainerItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, one past the highest index in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ContainerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.icon = (ImageView) bindings[1];
        this.title = (TextView) bindings[2];
        this.description = (TextView) bindings[3];
        // action is read as a Button; any other view type under that id throws ClassCastException.
        this.action = (Button) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1 and asks for a rebind, so the binding starts out pending.
        this.invalidateAll();
    }

    public static ContainerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil attaches the view to root itself when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.rpg_container_item, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // The rebind this schedules ends in executeBindings, which resets the flag to 0.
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
