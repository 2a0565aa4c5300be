/*
 * Binds the splash ad layout by mapping its inflated view tree once, exposing the ad container and
 * image and tracking pending work with a single dirty bit that invalidateAll sets and
 * executeBindings clears.
 */
package app.ad.page.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the splash_ad layout: the splash ad's container and the image shown under a shown ad.
 * No variables or observed fields, so executeBindings only clears the dirty flags.
 */
public class SplashAdBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Puts the two views in slots 1 and 2 of the array that mapBindings fills; slot 0 is the
        // root FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adContainer, 1);
        sViewsWithIds.put(R.id.adImage, 2);
    }

    public final FrameLayout adContainer;

    public final ImageView adImage;

    public long dirtyFlags = -1L;

    public SplashAdBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for three slots: the root plus the two mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SplashAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.adContainer = (FrameLayout) bindings[1];
        // These casts fail if the layout's views have other types.
        this.adImage = (ImageView) bindings[2];
        ((FrameLayout) bindings[0]).setTag(null);
        // The root's tag is cleared first, so setRootTag replaces whatever tag the layout left
        // there.
        setRootTag(root);
        this.invalidateAll();
    }

    public static SplashAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Goes through DataBindingUtil, which picks the binding class from the layout id, and
        // honours attachToRoot.
        return DataBindingUtil.inflate(inflater, R.layout.splash_ad, root, attachToRoot);
    }

    public static SplashAdBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough since nothing is bound. requestRebind schedules executeBindings,
            // which clears it.
            dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no field is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
