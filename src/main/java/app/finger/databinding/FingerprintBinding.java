/*
 * Holds the popup card's views and is made either by inflate or by bind on an existing view. Both
 * paths reach the constructor, where mapBindings fills a six-slot array. The root LinearLayout
 * from slot 0 becomes rootLayout, and the five other views come from slots 1 to 5. The only
 * mutable state is dirtyFlags, touched under the binding's lock.
 */
package app.finger.databinding;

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
 * Binding of the fingerprint_popup layout: the popup card of the battery scenes (icon, title, progress text, two buttons). No variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
public class FingerprintBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the five child ids are listed; the root reaches slot 0 through its layout tag, not
        // through this table.
        sViewsWithIds.put(R.id.progressText, 1);
        sViewsWithIds.put(R.id.iconImage, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.primaryButton, 4);
        sViewsWithIds.put(R.id.secondaryButton, 5);
    }

    public final LinearLayout rootLayout;

    public final TextView progressText;

    public final ImageView iconImage;

    public final TextView titleText;

    public final Button primaryButton;

    public final Button secondaryButton;

    public long dirtyFlags = -1L;

    public FingerprintBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FingerprintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 holds the root view itself, so rootLayout is the same view the binding is built
        // on.
        this.rootLayout = (LinearLayout) bindings[0];
        this.progressText = (TextView) bindings[1];
        this.iconImage = (ImageView) bindings[2];
        this.titleText = (TextView) bindings[3];
        this.primaryButton = (Button) bindings[4];
        this.secondaryButton = (Button) bindings[5];
        // Clearing the layout tag before setRootTag leaves the binding as the root's only tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static FingerprintBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflated detached so the returned view is the popup, not root; it is added to root only
        // when attachToRoot is set and root is non-null.
        View view = inflater.inflate(R.layout.fingerprint_popup, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FingerprintBinding bind(View view) {
        // Uses the app's default DataBindingComponent, which is null when none has been set.
        return new FingerprintBinding(DataBindingUtil.getDefaultComponent(), view);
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
            // A zero flag means nothing waits to be bound.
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
