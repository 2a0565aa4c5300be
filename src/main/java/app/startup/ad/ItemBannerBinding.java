/*
 * Binds the item_banner layout. mapBindings walks the tree into an eight-slot array: slot 0 is the
 * root LinearLayout, and slots 1 to 7 hold the views listed in sViewsWithIds. The constructor
 * casts each slot into its field by matching index, clears the root's tag and registers the
 * binding on the root. inflate builds the view itself and constructs the binding with a null
 * component, instead of going through DataBindingUtil's mapper lookup.
 */
package app.startup.ad;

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
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the item_banner layout (a banner ad's item): its container, icon, title, subtitle,
 * description, action and picture. No variables or observed fields, so executeBindings only clears
 * the dirty flags.
 */
public class ItemBannerBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each value is a slot in the array of size 8. Adding a view means raising that size and
        // casting the new slot in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerView, 1);
        sViewsWithIds.put(R.id.iconView, 2);
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.subtitleView, 4);
        sViewsWithIds.put(R.id.descriptionView, 5);
        sViewsWithIds.put(R.id.actionView, 6);
        sViewsWithIds.put(R.id.thumbnailView, 7);
    }

    public final FrameLayout containerView;

    public final ImageView iconView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView descriptionView;

    public final TextView actionView;

    public final ImageView thumbnailView;

    /**
     * All bits set at first, so hasPendingBindings stays true until executeBindings has run once.
     */
    public long dirtyFlags = -1L;

    public ItemBannerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ItemBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The casts must match each view's type in item_banner, or construction throws
        // ClassCastException.
        this.containerView = (FrameLayout) bindings[1];
        this.iconView = (ImageView) bindings[2];
        this.titleView = (TextView) bindings[3];
        this.subtitleView = (TextView) bindings[4];
        this.descriptionView = (TextView) bindings[5];
        this.actionView = (TextView) bindings[6];
        this.thumbnailView = (ImageView) bindings[7];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static ItemBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflated with attachToRoot false, so the returned view is the item root rather than the
        // parent. It is attached separately below.
        View view = inflater.inflate(R.layout.item_banner, root, false);
        if (attachToRoot) {
            // root must be non-null whenever attachToRoot is true, because it is used here
            // directly.
            root.addView(view);
        }
        // A null component means no binding adapters from a component are used. None are needed,
        // since nothing is bound.
        return new ItemBannerBinding(null, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit before requesting the rebind, so the scheduled
            // executeBindings has a pending flag to clear.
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
