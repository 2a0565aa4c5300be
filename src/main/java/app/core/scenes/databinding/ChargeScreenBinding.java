/*
 * Finds the charge screen's views once and keeps its three clock texts in step with a
 * LockViewModel's LiveData. setViewModel, invalidateAll and onFieldChange each set bits in
 * dirtyFlags and ask for a rebind. executeBindings takes and clears the bits under the lock, then
 * rereads only the texts whose bits are set. Each read registers that LiveData, so its later
 * changes come back through onFieldChange. The button, title, panel, icon and time text are only
 * looked up, never written.
 */
package app.core.scenes.databinding;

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
import androidx.lifecycle.LiveData;
import app.clock.widget.LockViewModel;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the charge_screen layout (the charging lock screen): the menu button, the title, the
 * clock's time, date and day from its LockViewModel view model, and the battery panel with its icon
 * and text.
 */
public class ChargeScreenBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chargeButton, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.clockTime, 3);
        sViewsWithIds.put(R.id.clockDate, 4);
        sViewsWithIds.put(R.id.clockDay, 5);
        sViewsWithIds.put(R.id.panel, 6);
        sViewsWithIds.put(R.id.batteryIcon, 7);
        sViewsWithIds.put(R.id.timeText, 8);
    }

    public final ImageView chargeButton;

    public final TextView titleText;

    public final TextView clockTime;

    public final TextView clockDate;

    public final TextView clockDay;

    public final LinearLayout panel;

    public final ImageView batteryIcon;

    public final TextView timeText;

    @Nullable
    public LockViewModel viewModel;

    // Bits 0-2: the clock's three texts, bit 3: the view model, bit 4: initial binding
    public long dirtyFlags = -1L;

    public ChargeScreenBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The root at slot 0 and the eight named views at slots 1 to 8 give the array size 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ChargeScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves local field ids 0, 1 and 2, one for each clock LiveData registered in
        // read.
        super(bindingComponent, root, 3);
        this.chargeButton = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.clockTime = (TextView) bindings[3];
        this.clockDate = (TextView) bindings[4];
        this.clockDay = (TextView) bindings[5];
        this.panel = (LinearLayout) bindings[6];
        this.batteryIcon = (ImageView) bindings[7];
        this.timeText = (TextView) bindings[8];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static ChargeScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.charge_screen, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new ChargeScreenBinding(null, view);
    }

    public void setViewModel(@Nullable LockViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 3 is in all three masks in executeBindings, so a new model, or null, rereads
            // every text and moves each LiveData registration to the new model's data.
            dirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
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
        synchronized (this) {
            // Ids are only 0 to 2, so the shift lands on bits 0 to 2; returning true makes the
            // base class schedule the rebind.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // The snapshot and the clear happen together under the lock, so bits set while the
            // texts are being written survive for the next pass.
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        LockViewModel model = viewModel;
        // Each text is read again when it changes, when the model changes, or on the initial binding.
        if ((dirty & 0x19L) != 0) {
            // Worked case: onFieldChange(1) leaves dirty at 0x2. 0x2 & 0x19 is 0, so the time is
            // skipped. 0x2 & 0x1A is 0x2, so only the date is reread.
            clockTime.setText(read(0, model == null ? null : model.getTimeText()));
        }
        if ((dirty & 0x1AL) != 0) {
            clockDate.setText(read(1, model == null ? null : model.getDateText()));
        }
        if ((dirty & 0x1CL) != 0) {
            clockDay.setText(read(2, model == null ? null : model.getDayText()));
        }
    }

    private CharSequence read(int localFieldId, LiveData<CharSequence> value) {
        // Registering before reading keeps the observer on the LiveData that was read. A null
        // value drops the old registration for that id and the text becomes null. LiveData is only
        // observed once the binding has a lifecycle owner.
        updateLiveDataRegistration(localFieldId, value);
        return value == null ? null : value.getValue();
    }
}
