/*
 * Fills public fields with the open_red_packet layout's root and four id-bearing views when built;
 * a one-bit dirty flag is set by invalidateAll and cleared by executeBindings, and nothing is
 * observed.
 */
package app.chat.module.core.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the open_red_packet layout (OpenRedPacketDialogFragment): the views its dialog looks up. No
 * variables or observed fields, so executeBindings only clears the dirty flags.
 */
public class OpenRedPacketBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 4 of the mapBindings array; slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coverImage, 1);
        sViewsWithIds.put(R.id.subtitleText, 2);
        sViewsWithIds.put(R.id.openButton, 3);
        sViewsWithIds.put(R.id.closeButton, 4);
    }

    /** The root view, over which the open animation is shown. */
    public final FrameLayout container;

    public final ImageView coverImage;

    public final TextView subtitleText;

    public final TextView openButton;

    public final TextView closeButton;

    /**
     * Starts at -1, and the constructor's invalidateAll then sets it to 1.
     */
    public long dirtyFlags = -1L;

    public OpenRedPacketBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and the four listed views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public OpenRedPacketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, so onFieldChange never triggers a rebind.
        super(bindingComponent, root, 0);
        // If the layout changes the type of any of these views, the casts fail here.
        this.coverImage = (ImageView) bindings[1];
        this.subtitleText = (TextView) bindings[2];
        this.openButton = (TextView) bindings[3];
        this.closeButton = (TextView) bindings[4];
        this.container = (FrameLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then stores this binding on the root.
        this.container.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static OpenRedPacketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.open_red_packet, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock the writers take, so the answer reflects the last
            // invalidate or execute.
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
