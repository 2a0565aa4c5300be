/*
 * Binds one row view to a MessageItemViewModel. The constructor takes the five child views from
 * the mapped array, and setItem stores the item and schedules a pass. executeBindings then copies
 * the subtitle and summary into the two text views and shows or hides both actions from the item's
 * checked value. A callback kept on that checked observable marks the binding dirty and rebinds
 * whenever it changes. dirtyFlags is only touched under synchronized(this).
 */
package app.main.core.config.databinding;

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
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import app.chat.model.MessageItemViewModel;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the item_chat_detail layout (a group message, ItemViewHolder): shows its item's sender and text, and its
 * two actions while the message is not yet clicked.
 */
public class MessageItemBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each child id maps to its slot in the array mapBindings returns. Slot 0 is taken by the
        // root, which is why the constructor asks for 6 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coverImage, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.primaryAction, 3);
        sViewsWithIds.put(R.id.secondaryText, 4);
        sViewsWithIds.put(R.id.secondaryAction, 5);
    }

    public final ImageView coverImage;

    public final TextView titleText;

    public final TextView primaryAction;

    public final TextView secondaryText;

    public final TextView secondaryAction;

    @Nullable
    private MessageItemViewModel mItem;

    /**
     * The bits are 0x1 for a new item, 0x2 for invalidateAll and 0x4 for a checked change.
     * hasPendingBindings only tests for nonzero, and executeBindings rebinds everything, so any
     * one bit causes a full pass. The initial -1 makes a new binding count as pending.
     */
    public long dirtyFlags = -1L;

    // Rebinds when the bound item's checked flag changes.
    private final Observable.OnPropertyChangedCallback mCheckedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The callback reports field 0, which onFieldChange marks with 0x4 and accepts, so
            // every change of the registered checked value schedules a rebind.
            if (onFieldChange(0, sender, propertyId)) {
                requestRebind();
            }
        }
    };

    /**
     * This is the observable that mCheckedCallback currently sits on. executeBindings compares it
     * with the item's checked value to move the callback, so at most one observable holds it at a
     * time.
     */
    @Nullable
    private Observable mRegisteredChecked;

    public MessageItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public MessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.coverImage = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.primaryAction = (TextView) bindings[3];
        this.secondaryText = (TextView) bindings[4];
        this.secondaryAction = (TextView) bindings[5];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static MessageItemBinding bind(@NonNull View view) {
        return new MessageItemBinding(null, view);
    }

    public static MessageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent.
        // The view is added by hand only when attachToRoot is true and root is non-null.
        View view = inflater.inflate(R.layout.item_chat_detail, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    public void setItem(@Nullable MessageItemViewModel item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Nullable
    public MessageItemViewModel getItem() {
        return mItem;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        MessageItemViewModel item = mItem;
        Observable checked = item != null ? item.getChecked() : null;
        // For example, replacing item A with item B moves the callback from A's checked to B's. A
        // null item removes the callback and leaves the views showing the previous texts.
        if (checked != mRegisteredChecked) {
            if (mRegisteredChecked != null) {
                mRegisteredChecked.removeOnPropertyChangedCallback(mCheckedCallback);
            }
            if (checked != null) {
                checked.addOnPropertyChangedCallback(mCheckedCallback);
            }
            mRegisteredChecked = checked;
        }
        if (item != null) {
            // A checked value of true hides both actions with GONE, and false shows them again.
            int actionVisibility = item.getChecked().get() ? View.GONE : View.VISIBLE;
            titleText.setText(item.getSubtitle());
            secondaryText.setText(item.getSummary());
            primaryAction.setVisibility(actionVisibility);
            secondaryAction.setVisibility(actionVisibility);
        }
    }
}
