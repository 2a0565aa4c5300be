/*
 * Exposes the pre-task popup's root as rootLayout, plus its image, title, description and action
 * button, all taken from the array mapBindings fills when the binding is built. inflate inflates
 * detached, attaches the view itself when asked, and calls bind, which builds the binding with the
 * default DataBindingComponent. The constructor stores each slot, clears the root's layout tag,
 * tags the root with this binding and marks the binding dirty. The dirty-flag methods share one
 * long under the binding's lock.
 */
package app.scenes.main.databinding;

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
 * Binding of the popup_scenes_pre layout: a popup scene's card before its tasks run (icon, title, text, action button). No variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
public class PopupScenesPreBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The root is slot 0 and the four ids take slots 1 to 4, so mapBindings gets a size of 5.
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.descView, 3);
        sViewsWithIds.put(R.id.actionButton, 4);
    }

    public final LinearLayout rootLayout;

    public final ImageView imageView;

    public final TextView titleView;

    public final TextView descView;

    public final Button actionButton;

    public long dirtyFlags = -1L;

    public PopupScenesPreBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public PopupScenesPreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.imageView = (ImageView) bindings[1];
        this.titleView = (TextView) bindings[2];
        this.descView = (TextView) bindings[3];
        this.actionButton = (Button) bindings[4];
        // rootLayout is the root itself, so this clears the layout tag that mapBindings used to
        // find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static PopupScenesPreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot false keeps inflate returning the layout root rather than the parent. With
        // a null root the view is never added, whatever the flag.
        View view = inflater.inflate(R.layout.popup_scenes_pre, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    public static PopupScenesPreBinding bind(View view) {
        return new PopupScenesPreBinding(DataBindingUtil.getDefaultComponent(), view);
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
