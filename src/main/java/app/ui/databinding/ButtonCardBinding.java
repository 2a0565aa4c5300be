/*
 * Holds typed references to the views of the button card layout so callers can reach them without
 * looking them up by id. A caller inflates through one of the two inflate methods. The
 * three-argument form supplies the default binding component and delegates to the four-argument
 * form, which passes the card's layout id to ViewDataBinding.inflateInternal. Since this class is
 * abstract, the object returned is a concrete subclass whose constructor supplies the views.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.LayoutIds;
import androidx.databinding.DataBindingUtil;

public abstract class ButtonCardBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView descView;

    public final AppCompatButton actionButton;

    public final ConstraintLayout rootLayout;
    /**
     * The view arguments are positional and must match the order the subclass passes them in. The
     * two extra text views are accepted but not stored, so inserting or moving a parameter here
     * shifts every view after it.
     */
    public ButtonCardBinding(
            Object _bindingComponent,
            View root,
            int localFieldCount,
            AppCompatImageView iconView,
            AppCompatTextView extraText,
            AppCompatTextView titleView,
            AppCompatTextView subtitleView,
            AppCompatTextView descView,
            AppCompatButton actionButton,
            ConstraintLayout rootLayout,
            AppCompatTextView extraText2
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descView = descView;
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
    }

    @Deprecated
    public static ButtonCardBinding inflate(
            LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        // The type argument casts inflateInternal's result to this binding. Following the
        // LayoutInflater contract, attachToRoot decides whether the inflated view is added to root
        // or only uses root for layout parameters.
        return ViewDataBinding.<ButtonCardBinding>inflateInternal(inflater, LayoutIds.buttonCard, root, attachToRoot, component);
    }

    public static ButtonCardBinding inflate(
            LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever component was last set globally through
        // DataBindingUtil, and this may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
