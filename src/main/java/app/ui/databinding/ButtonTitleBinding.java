/*
 * Binds a card item's title LiveData to titleView in a layout that also holds status bar, toolbar,
 * message, hint, button and frame views. Three events can each set one bit in dirtyFlags and
 * request a rebind: setting the item, a change in the LiveData, or a full invalidation.
 * executeBindings then snapshots and clears the bits under the object lock, re-registers the
 * LiveData in observer slot 0, and writes its current value into titleView.
 */
package app.ui.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.main.ui.feature.BindingFields;
import app.main.ui.feature.ViewIds;
import app.ui.card.model.CardItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ButtonTitleBinding extends ButtonToolbarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the ids of views with no binding expression to their slots in the bindings array, 2 to
     * 8; slots 0 and 1, not listed here, hold the root layout and titleView.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(ViewIds.statusBar, 2);
        viewIndexMap.put(ViewIds.toolbar, 3);
        viewIndexMap.put(ViewIds.titleText, 4);
        viewIndexMap.put(ViewIds.messageText, 5);
        viewIndexMap.put(ViewIds.hintText, 6);
        viewIndexMap.put(ViewIds.actionButton, 7);
        viewIndexMap.put(ViewIds.frameContainer, 8);
    }

    /**
     * Bit 0x1 marks a title LiveData change, 0x2 a newly bound item, 0x4 a full invalidation;
     * invalidateAll at the end of construction replaces this starting value with 0x4.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ButtonTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 and 1 plus the seven mapped ids 2 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIndexMap));
    }
    public ButtonTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot, id 0, which holds the title
        // LiveData.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.tz.gg.pipe.view.AutoInsetView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.mc.cpyr.running.common.widgets.TextToolbar) bindings[3]
            );
        // titleView and the root layout are the two views outside viewIndexMap; their tags are
        // reset once the bindings array has been built.
        this.titleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x4 and requests the first pass, so titleView is written once even if no item is
        // ever bound.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits set by another thread during the pass stay
        // pending for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CardItem item = this.item;
        LiveData _internalCallbackModelData1_ViewModelTitle = null;
        String javaLangStringViewModelTitle = null;

        // Any of the three bits enters here; for example flags 0x2 after bindItem give 0x2 & 0x7 =
        // 0x2. With a null item, null is registered and null is passed as the text.
        if ((dirtyFlags & 0x7L) != 0) {
            // read if (item != null) {item.data} else {null}
            if (item != null)
                _internalCallbackModelData1_ViewModelTitle = item.getData();
            // Registering in slot 0 routes later value changes to onFieldChange with localFieldId
            // 0. The held value must be a String or null, or the cast below throws.
            updateLiveDataRegistration(0, _internalCallbackModelData1_ViewModelTitle);
            if (_internalCallbackModelData1_ViewModelTitle != null)
                javaLangStringViewModelTitle = (java.lang.String) _internalCallbackModelData1_ViewModelTitle.getValue();
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, javaLangStringViewModelTitle);
        }
    }

    public final boolean onChangeViewModelTitle(LiveData<String> ViewModelTitle, int fieldId) {
    // Only the all-fields id marks the title dirty; any other id returns false and leaves the
    // flags unchanged.
    if (fieldId == BindingFields.all) {
        synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    return true;
    }
    return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, until executeBindings clears them.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: it drops any pending bits, since 0x4 alone already selects the
            // whole title branch.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; events from any other slot report no change.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelTitle((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void bindItem(@Nullable CardItem Item) {
        // The bit is set and the property change published before requestRebind, so the next pass
        // sees 0x2 and reads this item's data.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingFields.item);
        super.requestRebind();
    }
}
