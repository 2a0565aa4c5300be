/*
 * Binds the button toolbar layout, exposing its container, toolbar, title, subtitle and action
 * button, and carrying a CardItem for layout expressions to read. Inflation goes through the
 * three-argument inflate, which adds the default component and delegates to the four-argument form
 * using the toolbar's layout id. The item reaches the views only through bindItem, which is left
 * abstract so the concrete subclass can decide how changes are scheduled.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;
import app.ui.LayoutIds;
import app.ui.card.model.CardItem;
import androidx.databinding.DataBindingUtil;

public abstract class ButtonToolbarBinding extends ViewDataBinding {

    /**
     * This is the item last handed to bindItem. It stays null until bindItem is first called.
     */
    public CardItem item;

    public final FrameLayout container;

    public final AppCompatTextView titleView;

    public final AppCompatButton actionButton;

    public final AppCompatTextView subtitleView;

    public final TextToolbar toolbar;
    /**
     * Eight views are passed positionally, and only five are kept. The inset view and the two
     * extra text views are accepted for argument order, so their slots must not be removed without
     * changing every caller.
     */
    public ButtonToolbarBinding(
            Object _bindingComponent,
            View root,
            int localFieldCount,
            FrameLayout container,
            AppCompatTextView unusedText,
            AppCompatTextView titleView,
            AutoInsetView autoInsetView,
            AppCompatButton actionButton,
            AppCompatTextView unusedText2,
            AppCompatTextView subtitleView,
            TextToolbar toolbar
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
        this.toolbar = toolbar;
    }

    @Deprecated
    public static ButtonToolbarBinding inflate(
            LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        // This delegates to ViewDataBinding.inflateInternal with this layout's id and casts the
        // result to this binding type.
        return ViewDataBinding.<ButtonToolbarBinding>inflateInternal(inflater, LayoutIds.buttonToolbar, root, attachToRoot, component);
    }

    public static ButtonToolbarBinding inflate(
            LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implementations are expected to store the item in the item field and refresh the bound
     * views. The abstract signature alone fixes neither the null handling nor the timing.
     */
    public abstract void bindItem(CardItem item);
}
