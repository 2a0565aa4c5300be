/*
 * Links the views of red_packet_award_dialog to typed fields. mapBindings walks the root and fills
 * a seven-slot array using sViewsWithIds, and the constructor casts each slot into its field and
 * stores the binding on the root. inflate and bind build the binding directly, without the mapper
 * lookup. The dirty-flag methods keep the rebind contract, with nothing to bind.
 */
package app.lib.common.widget.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

/**
 * Binding of the red_packet_award_dialog layout (RedPacketDialog): the views its dialog looks up. No variables or observed fields, so executeBindings only clears the dirty flags.
 */
public class RedPacketBinding extends ViewDataBinding {

    /**
     * This layout has no include tags.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // View id to slot. Slot 0 is the root, so the six views take slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amountTextView, 1);
        sViewsWithIds.put(R.id.moneyTextView, 2);
        sViewsWithIds.put(R.id.countTextView, 3);
        sViewsWithIds.put(R.id.progressView, 4);
        sViewsWithIds.put(R.id.actionButton, 5);
        sViewsWithIds.put(R.id.closeView, 6);
    }

    public final TextView amountTextView;

    public final TextView moneyTextView;

    public final TextView countTextView;

    public final CashProgressLayout progressView;

    public final TextView actionButton;

    public final ImageView closeView;

    /**
     * Every bit starts set; invalidateAll in the constructor makes it 1, and executeBindings makes
     * it 0.
     */
    public long dirtyFlags = -1L;

    public RedPacketBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root plus six views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public RedPacketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.amountTextView = (TextView) bindings[1];
        this.moneyTextView = (TextView) bindings[2];
        this.countTextView = (TextView) bindings[3];
        this.progressView = (CashProgressLayout) bindings[4];
        this.actionButton = (TextView) bindings[5];
        this.closeView = (ImageView) bindings[6];
        // Stores this binding on the root view, where a later lookup of the view finds it.
        setRootTag(root);
        this.invalidateAll();
    }

    public static RedPacketBinding bind(@NonNull View view) {
        // The null component is never read, because executeBindings sets no values.
        return new RedPacketBinding(null, view);
    }

    public static RedPacketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false returns the layout's root itself; the view is added to
        // root afterwards when asked.
        View view = inflater.inflate(R.layout.red_packet_award_dialog, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Requests a rebind; the only work done then is clearing the flag.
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
        // No field is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
