/*
 * Abstract base for the binding of the imageTextDialog layout, exposing its image and title views
 * as public fields. inflateDefault hands DataBindingUtil's default component to the deprecated
 * inflateWithOwner. That method inflates LayoutIds.imageTextDialog through
 * ViewDataBinding.inflateInternal and returns the binding it creates.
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

public abstract class ImageTextDialogBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final TextView title;

    /**
     * Keeps image and title; the binding component, root and local field count go to
     * ViewDataBinding.
     */
    public ImageTextDialogBinding(Object bindingComponent, View root, int localFieldCount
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
     * inflateInternal's result is returned as ImageTextDialogBinding, so the binding class for
     * LayoutIds.imageTextDialog has to be this type or a subclass.
     */
    @NonNull
    @Deprecated
    public static ImageTextDialogBinding inflateWithOwner(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.imageTextDialog, parent, attachToParent, bindingComponent);
    }

    /**
     * Uses the process-wide default component from DataBindingUtil, null unless one was set
     * earlier.
     */
    @NonNull
    public static ImageTextDialogBinding inflateDefault(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithOwner(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
