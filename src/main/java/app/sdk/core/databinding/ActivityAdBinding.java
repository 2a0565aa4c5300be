/*
 * Binds the activity_ad layout to a typed object. mapBindings walks the inflated tree into a
 * three-slot array: slot 0 is the root, then the two ids listed in sViewsWithIds. The private
 * constructor casts those slots into the view fields, and the binding then registers itself on the
 * root. The dirty-flag methods keep the data binding contract, but there are no expressions to
 * evaluate, so a rebind only resets the flag.
 */
package app.sdk.core.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the full-screen ad page (layout activity_ad): the ad container and the loading view.
 * Nothing is bound by expression; the views are set by AdActivity.
 */
public class ActivityAdBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Every slot must stay below the size
        // 3 passed to mapBindings, or the array would be too short.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adContainer, 1);
        sViewsWithIds.put(R.id.loadingView, 2);
    }

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final ProgressBar loadingView;

    /**
     * Starts with all bits set, so hasPendingBindings reports true until the first executeBindings
     * sets it to zero.
     */
    private long mDirtyFlags = -1L;

    public ActivityAdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A view tagged with neither id is not collected. A missing adContainer or loadingView
        // leaves its slot null, and the field stays null despite its annotation.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.adContainer = (FrameLayout) bindings[1];
        this.loadingView = (ProgressBar) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view, which is how DataBindingUtil.getBinding finds it
        // again later.
        setRootTag(root);
        // Sets the single dirty bit and asks for a rebind, so the framework schedules
        // executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The default component is passed in, so the same component is in effect as in bind.
        return inflateInternal(inflater, R.layout.activity_ad, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAdBinding bind(@NonNull View view) {
        return new ActivityAdBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
