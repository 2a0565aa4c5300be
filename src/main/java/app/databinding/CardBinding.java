/*
 * Finds the ad card's views in page_card once: an inner layout, two texts, two lists, a badge and
 * a click area. It keeps a single dirty bit. Both inflate and bind go through DataBindingUtil,
 * which ends in the three-argument constructor. That constructor copies each slot into its field,
 * clears the root's tag and tags the root with this binding. Nothing is bound from data, so
 * callers fill every view.
 */
package app.databinding;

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
 * Binding of the page_card layout: an ad card row of the news list. No variables or observed fields, so executeBindings only
 * clears the dirty flags.
 */
public class CardBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Seven ids take slots 1 to 7 after the root at slot 0, hence the size 8 given to
        // mapBindings.
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.captionText, 3);
        sViewsWithIds.put(R.id.listLayout, 4);
        sViewsWithIds.put(R.id.flowLayout, 5);
        sViewsWithIds.put(R.id.badgeImage, 6);
        sViewsWithIds.put(R.id.clickArea, 7);
    }

    public final LinearLayout rootLayout;

    public final TextView titleText;

    public final TextView captionText;

    public final LinearLayout listLayout;

    public final LinearLayout flowLayout;

    public final ImageView badgeImage;

    public final View clickArea;

    public long dirtyFlags = -1L;

    public CardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Unlike in AlbumItemBinding, rootLayout here is a child with its own id, not the root;
        // getRoot returns the FrameLayout.
        this.rootLayout = (LinearLayout) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.captionText = (TextView) bindings[3];
        this.listLayout = (LinearLayout) bindings[4];
        this.flowLayout = (LinearLayout) bindings[5];
        this.badgeImage = (ImageView) bindings[6];
        // clickArea is typed as a plain View, so any view class in the layout passes the cast.
        this.clickArea = (View) bindings[7];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static CardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.page_card, root, attachToRoot);
    }

    public static CardBinding bind(View view) {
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
            // True from construction until the first executeBindings, since the constructor's
            // invalidateAll leaves 0x1 set.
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
