/*
 * Links the lucky_award layout's views to typed fields. mapBindings fills a seven-slot array from
 * sViewsWithIds, and the constructor casts each slot, clears the root's layout tag and stores this
 * binding on the root. Unlike the dialog bindings, inflate and bind go through DataBindingUtil,
 * which reaches the constructor through DataBinderMapperImpl by way of the root's layout tag. The
 * dirty-flag methods only keep the rebind contract.
 */
package app.lib.base.lucky.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the lucky_award layout (the new-user lucky draw entry): the issue, cash and time
 * texts, the claim and claimed buttons and the countdown. No variables.
 */
public class LuckyAwardBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // View id to slot. Slot 0 is the root LinearLayout, so the ids run from 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_home_stage, 1);
        sViewsWithIds.put(R.id.tv_home_luck_txt_cash, 2);
        sViewsWithIds.put(R.id.tv_home_luck_txt_time, 3);
        sViewsWithIds.put(R.id.iv_home_luck_btn, 4);
        sViewsWithIds.put(R.id.iv_home_luck_btn_not, 5);
        sViewsWithIds.put(R.id.tv_home_luck_btn_count_down, 6);
    }

    public final AppCompatTextView tvHomeStage;

    public final AppCompatTextView tvHomeLuckTxtCash;

    public final AppCompatTextView tvHomeLuckTxtTime;

    public final ImageView ivHomeLuckBtn;

    public final ImageView ivHomeLuckBtnNot;

    public final AppCompatTextView tvHomeLuckBtnCountDown;

    /**
     * Every bit is set until the constructor's invalidateAll makes it 1.
     */
    public long dirtyFlags = -1L;

    public LuckyAwardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root plus six views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public LuckyAwardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvHomeStage = (AppCompatTextView) bindings[1];
        this.tvHomeLuckTxtCash = (AppCompatTextView) bindings[2];
        this.tvHomeLuckTxtTime = (AppCompatTextView) bindings[3];
        this.ivHomeLuckBtn = (ImageView) bindings[4];
        this.ivHomeLuckBtnNot = (ImageView) bindings[5];
        this.tvHomeLuckBtnCountDown = (AppCompatTextView) bindings[6];
        ((LinearLayout) bindings[0]).setTag(null);
        // With the layout tag cleared from the root, this stores the binding on the root in its
        // place.
        setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static LuckyAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the layout and asks the mapper for the binding, which matches
        // lucky_award and its root tag.
        return DataBindingUtil.inflate(inflater, R.layout.lucky_award, root, attachToRoot);
    }

    @NonNull
    public static LuckyAwardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached; the caller adds the returned root itself.
        return inflate(inflater, null, false);
    }

    public static LuckyAwardBinding bind(@NonNull View view) {
        // DataBindingUtil returns the binding already stored on view, or builds one through the
        // mapper from the view's layout tag.
        return DataBindingUtil.bind(view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules a rebind that will only clear the flag.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no variables, so executing the bindings just marks them done.
            dirtyFlags = 0;
        }
    }
}
