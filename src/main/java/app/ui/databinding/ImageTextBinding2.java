/*
 * Holds the views of the imageText layout and inflates it. Of the six views passed in, only the
 * image view and the title text are kept as fields. The inflate overloads follow the same pattern
 * as the other layout bindings, with the short one supplying the default component.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.feature.ui.main.LayoutIds;
import com.tz.gg.pipe.view.AutoInsetView;
import androidx.databinding.DataBindingUtil;

public abstract class ImageTextBinding2 extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TextView titleText;

    public ImageTextBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ConstraintLayout contentLayout
        , @NonNull AutoInsetView contentFooter
        , @NonNull AppCompatImageView imageView
        , @NonNull TextView titleText
        , @NonNull NestedScrollView scrollView
        , @NonNull ConstraintLayout headerGradient
    ) {
        // The container, footer, scroll and gradient views are received only so the subclass can
        // pass its full view set; none is stored here.
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
    }

    @NonNull
    public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // Inflates LayoutIds.imageText and returns the binding for that layout.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.imageText, parent, attachToParent, bindingComponent);
    }

}
