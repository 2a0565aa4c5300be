/*
 * Abstract base for the binding of the imageText layout, keeping its image and title views as
 * public fields. The two static factories inflate that layout: inflateDefault supplies
 * DataBindingUtil's default component and delegates to the deprecated inflateWithOwner, which
 * calls ViewDataBinding.inflateInternal with the layout id.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.main.ui.feature.LayoutIds;
import androidx.databinding.DataBindingUtil;

public abstract class ImageTextBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final TextView title;

    /**
     * Stores image and title, and passes the binding component, root and local field count to
     * ViewDataBinding.
     */
    public ImageTextBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout baseTopLayout
        , com.tz.gg.pipe.view.AutoInsetView statusBar
        , androidx.appcompat.widget.AppCompatImageView image
        , android.widget.TextView title
        , androidx.core.widget.NestedScrollView scrollView
        , androidx.constraintlayout.widget.ConstraintLayout scrollLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.title = title;
    }

    /**
     * The binding created for LayoutIds.imageText must be an ImageTextBinding, since
     * inflateInternal's result is returned as this type.
     */
    @NonNull
    @Deprecated
    public static ImageTextBinding inflateWithOwner(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.imageText, parent, attachToParent, bindingComponent);
    }

    /**
     * The default component is whatever DataBindingUtil holds process-wide, which is null unless
     * one has been set.
     */
    @NonNull
    public static ImageTextBinding inflateDefault(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithOwner(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
