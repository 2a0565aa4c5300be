/*
 * Binds a single list-style row made of a leading icon, a title and a trailing arrow image.
 * Callers inflate it through the three-argument inflate, which fills in the default binding
 * component and forwards to the four-argument form with this row's layout id.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ui.LayoutIds;
import androidx.databinding.DataBindingUtil;

public abstract class ImageTextItemBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;

    public final AppCompatTextView titleView;

    public final AppCompatImageView arrowView;
    /**
     * The three views are stored in the order received, and none may be swapped because two of
     * them share the AppCompatImageView type.
     */
    public ImageTextItemBinding(
            Object _bindingComponent,
            View root,
            int localFieldCount,
            AppCompatImageView iconView,
            AppCompatTextView titleView,
            AppCompatImageView arrowView
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.arrowView = arrowView;
    }

    @Deprecated
    public static ImageTextItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        // inflateInternal inflates the row layout and returns the concrete binding subclass, cast
        // here through the type argument.
        return ViewDataBinding.<ImageTextItemBinding>inflateInternal(inflater, LayoutIds.imageTextItem, root, attachToRoot, component);
    }

    public static ImageTextItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
