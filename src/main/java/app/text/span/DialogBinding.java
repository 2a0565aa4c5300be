/*
 * Copies the current value of a LiveData, taken from the LinkifiedText view model, into tvContent,
 * and keeps handles to the dialog's list and two buttons without binding anything to them. Each
 * change is recorded as a bit in dirtyFlags and followed by requestRebind: a new view model, a new
 * LiveData value or a full invalidate. executeBindings then clears the bits, registers the view
 * model's LiveData again under local field 0 and writes its value. Every pass rebinds everything,
 * whichever bit was set.
 */
package app.text.span;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the consent_list_dialog layout (ListDialogFragment): its text, the list of links and two buttons; the
 * variable viewModel's spannedText shows in tvContent.
 */
public class DialogBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id is given a slot in the bindings array. Slot 0 is the root and slots 1 to 4 are
        // these four views in this order, which is why mapBindings is asked for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvContent, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.btnNegative, 3);
        sViewsWithIds.put(R.id.btnPositive, 4);
    }

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button btnNegative;

    @NonNull
    public final Button btnPositive;

    @Nullable
    public LinkifiedText mViewModel;
    /**
     * Bit 0x1 is the observed LiveData (local field 0), 0x2 is the view model and 0x4 is a full
     * invalidate. Starting at -1 sets every bit, so hasPendingBindings is true even before the
     * constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public DialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field: the slot that updateLiveDataRegistration(0,
        // ...) uses for the spanned text.
        super(bindingComponent, root, 1);
        this.tvContent = (TextView) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.btnNegative = (Button) bindings[3];
        this.btnPositive = (Button) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Forces a first executeBindings, so tvContent gets filled once a view model with a value
        // is present.
        this.invalidateAll();
    }

    public static DialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.consent_list_dialog, root, attachToRoot);
    }

    public void setViewModel(@Nullable LinkifiedText viewModel) {
        // Only the flag update is synchronized, not this field write. The text changes on the next
        // executeBindings, not here.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Nullable
    public LinkifiedText getViewModel() {
        return mViewModel;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so any bits already set are dropped. Nothing is lost,
            // because executeBindings rebinds everything whichever bit is set.
            dirtyFlags = 0x4L;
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
            // For localFieldId 0 this gives 1L << 0 = 0x1, the LiveData bit. Returning true makes
            // the base class schedule a rebind.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared before anything is read. A change that arrives during this
            // pass therefore sets a fresh bit and causes another pass.
            dirtyFlags = 0;
        }
        LinkifiedText viewModel = mViewModel;
        LiveData<CharSequence> live0 = viewModel != null ? viewModel.getSpannedText() : null;
        // Registers slot 0 again on each pass: a new view model's LiveData replaces the old
        // observer, and null removes it. LiveData changes reach onFieldChange only while the
        // binding has a lifecycle owner.
        updateLiveDataRegistration(0, live0);
        CharSequence value = live0 != null ? live0.getValue() : null;
        // A null value leaves the earlier text in tvContent instead of clearing it. This happens
        // with a null view model or a LiveData that holds no value.
        if (value != null) {
            tvContent.setText(value);
        }
    }
}
