/*
 * Gives typed access to the result popup's animation view and two text views, found by mapBindings
 * when the binding is built. inflate always inflates detached, adds the view to root itself when
 * asked, and passes it to bind, which builds the binding with the default DataBindingComponent.
 * The three-argument constructor then casts each slot, clears the root's layout tag and tags the
 * root with this binding. The dirty-flag methods share one long under the binding's lock.
 */
package app.scenes.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the popup_scenes_result layout: a popup scene's result page (animation, result text and note). No variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
public class PopupScenesResultBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The LinearLayout root fills slot 0, so the three ids take slots 1 to 3 and mapBindings
        // gets a size of 4.
        sViewsWithIds.put(R.id.animationView, 1);
        sViewsWithIds.put(R.id.contentText, 2);
        sViewsWithIds.put(R.id.noteText, 3);
    }

    public final LottieAnimationView animationView;

    public final TextView contentText;

    public final TextView noteText;

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    public PopupScenesResultBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public PopupScenesResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.animationView = (LottieAnimationView) bindings[1];
        this.contentText = (TextView) bindings[2];
        this.noteText = (TextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static PopupScenesResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot false keeps inflate returning the layout root, not the parent. With a null
        // root the view stays detached even when attachToRoot is true.
        View view = inflater.inflate(R.layout.popup_scenes_result, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    public static PopupScenesResultBinding bind(View view) {
        return new PopupScenesResultBinding(DataBindingUtil.getDefaultComponent(), view);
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
