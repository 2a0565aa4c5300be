/*
 * Holds the five views of the popularity layout, including its Lottie animation view. Construction
 * maps the inflated tree into a six-slot array, casts the slots into the fields, tags the root
 * with this binding and schedules one rebind. With nothing observed, that rebind only clears the
 * dirty flags.
 */
package lib.module.feature.popularity.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Binding of the fragment_popularity layout: the views the popularity page looks up. No variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
public class PopularityBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each id to a slot in the mapped array. Slot 0 is the root LinearLayout, so these
        // run from 1 to 5 and the array size is 6. An id added here needs its own slot and a
        // larger size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeView, 1);
        sViewsWithIds.put(R.id.popularityText, 2);
        sViewsWithIds.put(R.id.scoreText, 3);
        sViewsWithIds.put(R.id.animationView, 4);
        sViewsWithIds.put(R.id.actionText, 5);
    }

    public final ImageView closeView;

    public final TextView popularityText;

    public final TextView scoreText;

    public final LottieAnimationView animationView;

    public final TextView actionText;

    public long dirtyFlags = -1L;

    public PopularityBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public PopularityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, which is why onFieldChange never has one to handle and
        // returns false.
        super(bindingComponent, root, 0);
        this.closeView = (ImageView) bindings[1];
        this.popularityText = (TextView) bindings[2];
        this.scoreText = (TextView) bindings[3];
        // The view with id animationView must be a LottieAnimationView in the layout, or this cast
        // throws ClassCastException while the binding is built.
        this.animationView = (LottieAnimationView) bindings[4];
        this.actionText = (TextView) bindings[5];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static PopularityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_popularity, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame rather than running it now, so
        // hasPendingBindings stays true until that pass.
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
