/*
 * Exposes the withdraw_watch_video_dialog layout's three video labels, three plain views, the
 * watch button and the count-down close view as final fields found by mapBindings. Rather than
 * going through DataBindingUtil, inflate inflates the layout directly and binds the new view
 * through bind with no DataBindingComponent. The constructor stores the binding on the root and
 * requests a first rebind. hasPendingBindings then stays true until executeBindings runs.
 */
package app.run.module.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;
import com.mc.cpyr.lib_common.widgets.CountDownCloseView;

/**
 * Binding of the withdraw_watch_video_dialog layout (WatchVideoSelectDialog): the views its dialog looks up. No variables or observed fields, so executeBindings only clears the dirty flags.
 */
public class WithdrawWatchVideoDialogBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 of the bindings array is the root, so the eight mapped views take slots 1 to 8 in
        // this order.
        sViewsWithIds.put(R.id.tvVideoIconOne, 1);
        sViewsWithIds.put(R.id.view1, 2);
        sViewsWithIds.put(R.id.tvVideoIconTwo, 3);
        sViewsWithIds.put(R.id.view2, 4);
        sViewsWithIds.put(R.id.tvVideoIconThree, 5);
        sViewsWithIds.put(R.id.view3, 6);
        sViewsWithIds.put(R.id.btnWatchVideo, 7);
        sViewsWithIds.put(R.id.closeView, 8);
    }

    public final TextView tvVideoIconOne;

    public final View view1;

    public final TextView tvVideoIconTwo;

    public final View view2;

    public final TextView tvVideoIconThree;

    public final View view3;

    public final TextView btnWatchVideo;

    public final CountDownCloseView closeView;

    /**
     * Begins at -1 so the binding counts as pending even before invalidateAll.
     */
    public long dirtyFlags = -1L;

    public WithdrawWatchVideoDialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 sizes the bindings array: the root plus eight views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public WithdrawWatchVideoDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvVideoIconOne = (TextView) bindings[1];
        // The View cast accepts any widget, so these slots are not tied to one view class.
        this.view1 = (View) bindings[2];
        this.tvVideoIconTwo = (TextView) bindings[3];
        this.view2 = (View) bindings[4];
        this.tvVideoIconThree = (TextView) bindings[5];
        this.view3 = (View) bindings[6];
        this.btnWatchVideo = (TextView) bindings[7];
        this.closeView = (CountDownCloseView) bindings[8];
        // Stores the binding on the root so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        this.invalidateAll();
    }

    public static WithdrawWatchVideoDialogBinding bind(@NonNull View view) {
        return new WithdrawWatchVideoDialogBinding(null, view);
    }

    public static WithdrawWatchVideoDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot false makes inflate return the layout's own root, with layout params from
        // root when root is given. It is then added by hand so that view, not root, is bound.
        View view = inflater.inflate(R.layout.withdraw_watch_video_dialog, root, false);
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
