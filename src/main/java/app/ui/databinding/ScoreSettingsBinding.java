/*
 * Binds a score settings screen to a CounterViewModel: it writes three Integer LiveData values as
 * text into three edit fields and gives the action button a rounded background. Each value is
 * observed in local field slots 0 to 2, and a change in slot n sets the matching dirty bit through
 * onFieldChange. setViewModel and invalidateAll set their own bits and request a rebind.
 * executeBindings takes and clears the flags under the object's lock. It then rereads,
 * re-registers and writes only the values whose own bit, model bit or initial bit is pending.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.github.forjrking.drawable.Shape;
import com.mc.cpyr.lib_common.databinding.DrawableLoader;
import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;
import lib.binding.BindingComponent;
import lib.binding.adapters.BindingAdapters;
import lib.lifecycle.ObservableValue;
import app.main.feature.ui.BR;
import app.main.feature.ui.ViewIds;
import app.main.feature.ui.score.model.CounterViewModel;
import app.ui.binding2.DrawableBinder;

public class ScoreSettingsBinding extends BaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the id-bearing views to slots 5 to 15. Slots 0 to 4 hold the root and the four bound
     * views, which are found through their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;

    // Bits 0-2: the three values, bit 3: the view model, bit 4: initial binding
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.insetView, 5);
        sViewsWithIds.put(ViewIds.toolbar, 6);
        sViewsWithIds.put(ViewIds.subtitleText, 7);
        sViewsWithIds.put(ViewIds.titleText, 8);
        sViewsWithIds.put(ViewIds.radioGroup, 9);
        sViewsWithIds.put(ViewIds.radioButtonOne, 10);
        sViewsWithIds.put(ViewIds.radioButtonTwo, 11);
        sViewsWithIds.put(ViewIds.firstLayout, 12);
        sViewsWithIds.put(ViewIds.secondLayout, 13);
        sViewsWithIds.put(ViewIds.thirdLayout, 14);
        sViewsWithIds.put(ViewIds.frameContainer, 15);
    }

    public ScoreSettingsBinding(@NonNull BindingComponent bindingComponent, @NonNull View view) {
        // Sixteen slots cover the root, four tagged views and eleven id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, ScoreSettingsBinding.sIncludes, ScoreSettingsBinding.sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CounterViewModel model = this.viewModel;
        String firstValueText = null;
        String secondValueText = null;
        String thirdValueText = null;
        // 0x1F covers every defined bit. Masks 25, 26 and 28 each join one value bit with bits 3
        // and 4, so a new model or a full invalidate rereads all three values.
        if((dirty & 0x1FL) != 0L) {
            if((dirty & 25L) != 0L) {
                // Registering in slot 0 swaps the observed LiveData for the model's current one,
                // or drops it when the model or getter gives null. A null model, LiveData or value
                // yields null text.
                LiveData firstValue = model == null ? null : model.getFirstValue();
                this.updateLiveDataRegistration(0, firstValue);
                Integer value = firstValue == null ? null : ((Integer)firstValue.getValue());
                firstValueText = value == null ? null : value.toString();
            }
            if((dirty & 26L) != 0L) {
                LiveData secondValue = model == null ? null : model.getSecondValue();
                this.updateLiveDataRegistration(1, secondValue);
                Integer value = secondValue == null ? null : ((Integer)secondValue.getValue());
                secondValueText = value == null ? null : value.toString();
            }
            if((dirty & 28L) != 0L) {
                LiveData thirdValue = model == null ? null : model.getThirdValue();
                this.updateLiveDataRegistration(2, thirdValue);
                Integer value = thirdValue == null ? null : ((Integer)thirdValue.getValue());
                thirdValueText = value == null ? null : value.toString();
            }
        }
        // Each setText uses the same mask as its read, so a skipped block never writes its
        // still-null text over a view. For example, dirty of 2 runs only this call, setting
        // firstInput from the second value.
        if((dirty & 26L) != 0L) {
            BindingAdapters.setText(this.firstInput, secondValueText);
        }
        if((dirty & 28L) != 0L) {
            BindingAdapters.setText(this.secondInput, thirdValueText);
        }
        // Bit 16 is set only by invalidateAll, so the background is rebuilt on the first pass and
        // after full invalidations, not on value or model changes.
        if((dirty & 16L) != 0L) {
            DrawableLoader.Builder background = DrawableLoader.builder(Shape.RECTANGLE);
            background.cornerRadius(24.0f);
            background.solidColor("#6988FF");
            DrawableBinder.bindBackground(this.actionButton, background);
        }
        if((dirty & 25L) != 0L) {
            BindingAdapters.setText(this.thirdInput, firstValueText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags with 16. Every value mask includes 16, so the
            // next pass rebinds everything.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateLiveDataRegistration indices used in executeBindings; any other
        // id reports no change.
        switch(localFieldId) {
            case 0: {
                return this.onChangeFirstValue(((ObservableValue<Integer>)object), fieldId);
            }
            case 1: {
                return this.onChangeSecondValue(((ObservableValue<Integer>)object), fieldId);
            }
            case 2: {
                return this.onChangeThirdValue(((ObservableValue<Integer>)object), fieldId);
            }
            default: {
                return false;
            }
        }
    }

    public final boolean onChangeFirstValue(ObservableValue<Integer> value, int fieldId) {
        // Only the whole-object notification BR._all marks the bit. Any other field id returns
        // false and leaves the flags alone.
        if(fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSecondValue(ObservableValue<Integer> value, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeThirdValue(ObservableValue<Integer> value, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CounterViewModel counterViewModel) {
        // Bit 8 is in all three value masks, so the next pass rereads and re-registers every value
        // from the new model. A null model passes null text to the three inputs.
        this.viewModel = counterViewModel;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public ScoreSettingsBinding(@NonNull BindingComponent bindingComponent, @NonNull View view, Object[] views) {
        // A local field count of 3 gives the three LiveData slots. Each view is cast from its
        // mapped slot, so a mismatched layout fails here with ClassCastException.
        super(bindingComponent, view, 3, ((FrameLayout)views[15]), ((AppCompatEditText)views[1]), ((ConstraintLayout)views[12]), ((RadioGroup)views[9]), ((AppCompatEditText)views[2]), ((ConstraintLayout)views[13]), ((AppCompatButton)views[4]), ((AppCompatEditText)views[3]), ((ConstraintLayout)views[14]), ((AutoInsetView)views[5]), ((RadioButton)views[10]), ((RadioButton)views[11]), ((AppCompatTextView)views[8]), ((AppCompatTextView)views[7]), ((TextToolbar)views[6]));
        // The -1 lasts only until invalidateAll below sets the flags to 16.
        this.dirtyFlags = -1L;
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.actionButton.setTag(null);
        this.thirdInput.setTag(null);
        ConstraintLayout root = (ConstraintLayout)views[0];
        this.rootLayout = root;
        root.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
