/*
 * Data binding class for the body layout that copies three integer LiveData values of a view model
 * into three edit fields. setViewModel marks a dirty bit and asks for a rebind; the framework then
 * calls executeBindings, which reads the three LiveData again, registers observers on them under
 * local ids 0 to 2, and writes their values. A later change to any of them comes back through
 * onFieldChange, which marks its bit so that the next pass writes the fields again.
 */
package app.ui.core.feature.body.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.player.ui.model.PlayerViewModel;
import com.android.bbctsuwm.zictsapple.R;
import com.mc.cpyr.running.common.widgets.TextToolbar;

/**
 * Binding of the body data page. Its variable is the page's view model: the three number fields
 * show the stored numbers (first: durationLive, second: bufferLive, third: volumeLive, the order
 * the page stores them in).
 */
public class BodyBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root,
        // which has no entry here, so the array size passed below is 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.radioGroup, 3);
        sViewsWithIds.put(R.id.editFirst, 4);
        sViewsWithIds.put(R.id.editSecond, 5);
        sViewsWithIds.put(R.id.editThird, 6);
        sViewsWithIds.put(R.id.submitButton, 7);
        sViewsWithIds.put(R.id.adContainer, 8);
    }

    public final TextToolbar titleBar;

    public final TextView titleText;

    public final RadioGroup radioGroup;

    public final EditText editFirst;

    public final EditText editSecond;

    public final EditText editThird;

    public final Button submitButton;

    public final FrameLayout adContainer;

    @Nullable
    private PlayerViewModel mViewModel;

    /**
     * Bit 1 shl n, for n from 0 to 2, marks a changed LiveData, 0x8 a new view model and 0x10 a
     * full invalidation; any nonzero value means a pass is pending. It starts at -1, and the
     * constructor then sets it to 0x10.
     */
    public long dirtyFlags = -1L;

    public BodyBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public BodyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observed fields, one for each LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 3);
        this.titleBar = (TextToolbar) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.radioGroup = (RadioGroup) bindings[3];
        this.editFirst = (EditText) bindings[4];
        this.editSecond = (EditText) bindings[5];
        this.editThird = (EditText) bindings[6];
        this.submitButton = (Button) bindings[7];
        this.adContainer = (FrameLayout) bindings[8];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass runs even before a view model is set; with none
        // set, that pass leaves the fields as inflated.
        this.invalidateAll();
    }

    public static BodyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.body, root, attachToRoot);
    }

    public void setViewModel(@Nullable PlayerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // OR keeps any bits already pending, so a fresh binding goes from 0x10 to 0x18.
            dirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Nullable
    public PlayerViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because a full pass covers every other bit.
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
            // Marks the field's own bit, for example id 1 (bufferLive) sets 0x2; returning true
            // makes the base class schedule a rebind.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the values are read, and all three fields are written
            // whichever bit was set, so a change arriving during this pass sets a fresh bit and
            // schedules another pass instead of being lost.
            dirtyFlags = 0;
        }
        PlayerViewModel viewModel = mViewModel;
        MutableLiveData<Integer> first = viewModel != null ? viewModel.getDurationLive() : null;
        MutableLiveData<Integer> second = viewModel != null ? viewModel.getBufferLive() : null;
        MutableLiveData<Integer> third = viewModel != null ? viewModel.getVolumeLive() : null;
        // Each call moves the observer under that id to the given LiveData, or drops it when null,
        // so a replaced or cleared view model no longer drives the fields.
        updateLiveDataRegistration(0, first);
        updateLiveDataRegistration(1, second);
        updateLiveDataRegistration(2, third);
        showNumber(editFirst, first);
        showNumber(editSecond, second);
        showNumber(editThird, third);
    }

    private static void showNumber(EditText view, @Nullable MutableLiveData<Integer> live) {
        // A null LiveData or a null value leaves the text as it was; otherwise 42 is written as
        // "42", replacing whatever was typed.
        Integer value = live != null ? live.getValue() : null;
        if (value != null) {
            view.setText(String.valueOf(value));
        }
    }
}
