/*
 * Gives typed access to the six named views of the page_banner layout, whose root is a
 * FrameLayout. inflate and bind go through DataBindingUtil, which for this layout reaches the
 * three-argument constructor after mapBindings has filled a seven-slot array: the root at 0 and
 * one slot per id. No variables are bound, so the rebind cycle only sets and clears one dirty
 * flag.
 */
package app.client.feature.main.databinding;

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
 * Binding of the page_banner layout: an ad banner row of the news list. No variables or observed fields, so executeBindings only
 * clears the dirty flags.
 */
public class BannerBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 6 in the order the constructor reads them; slot 0 is the root, found
        // by its layout tag.
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.listLayout, 3);
        sViewsWithIds.put(R.id.flowLayout, 4);
        sViewsWithIds.put(R.id.badgeImage, 5);
        sViewsWithIds.put(R.id.clickArea, 6);
    }

    public final LinearLayout rootLayout;

    public final TextView titleText;

    public final LinearLayout listLayout;

    public final LinearLayout flowLayout;

    public final ImageView badgeImage;

    public final View clickArea;

    /**
     * All bits set at first, so the binding counts as pending until its first executeBindings.
     */
    public long dirtyFlags = -1L;

    public BannerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one more than the ids, because the root takes slot 0; an id absent from the
        // layout leaves its field null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.listLayout = (LinearLayout) bindings[3];
        this.flowLayout = (LinearLayout) bindings[4];
        this.badgeImage = (ImageView) bindings[5];
        // Cast only to View, so the click area can be any kind of view in the layout.
        this.clickArea = (View) bindings[6];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static BannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The caller's result is cast to BannerBinding, so a different class mapped to page_banner
        // would fail there with ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.page_banner, root, attachToRoot);
    }

    public static BannerBinding bind(View view) {
        // Hands back the binding already recorded on the view when one exists, instead of building
        // a second.
        return DataBindingUtil.bind(view);
    }

    @Override
    public void invalidateAll() {
        // Replaces the all-bits start value with the single bit this binding uses, under the same
        // lock every override here takes.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the scheduled executeBindings clears the flag.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions to run, so clearing the flag is the whole rebind.
            dirtyFlags = 0;
        }
    }
}
