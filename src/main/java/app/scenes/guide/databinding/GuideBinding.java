/*
 * Gives typed, non-null access to the guide page's inner layout, animation, text and button, found
 * by mapBindings as the binding is built. Slot 0 holds the outer FrameLayout root, which gets no
 * field; dpRootLayout is a second FrameLayout found by its id. inflate goes through
 * DataBindingUtil, which picks the binding class for the guide layout and calls a constructor
 * here. The dirty-flag methods read and write one long only under the binding's lock.
 */
package app.scenes.guide.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the guide layout (GuideFragment): the guide's animation, its text and the button over the root
 * layout that holds the button's overlay. No variables, so executeBindings only clears the dirty flags.
 */
public class GuideBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 to 4 after the root's slot 0, so mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.dpRootLayout, 1);
        sViewsWithIds.put(R.id.dpAnimation, 2);
        sViewsWithIds.put(R.id.dpTv, 3);
        sViewsWithIds.put(R.id.dpBtn, 4);
    }

    @NonNull
    public final FrameLayout dpRootLayout;

    @NonNull
    public final LottieAnimationView dpAnimation;

    @NonNull
    public final TextView dpTv;

    @NonNull
    public final Button dpBtn;

    public long dirtyFlags = -1L;

    public GuideBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public GuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dpRootLayout = (FrameLayout) bindings[1];
        this.dpAnimation = (LottieAnimationView) bindings[2];
        this.dpTv = (TextView) bindings[3];
        this.dpBtn = (Button) bindings[4];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static GuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.guide, root, attachToRoot);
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

    /**
     * Returns false because nothing is observed: the super call registered 0 local fields.
     */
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
