/*
 * Binds a toolbar page layout to a ContentPage and exposes its container, toolbar, title,
 * subtitle, footer and empty-state text views. Callers inflate through the three-argument inflate,
 * which adds the default component and delegates to the four-argument form with the page's layout
 * id. Data reaches the views only through the abstract bindItem, which the concrete subclass
 * implements.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;
import app.ui.LayoutIds;
import app.feature.ui.main.page.content.ContentPage;
import androidx.databinding.DataBindingUtil;

/**
 * Base binding for a page with a toolbar that binds a ContentPage; unused text views, the layout and
 * the inset view are taken for argument order only.
 */
public abstract class ToolbarPageBinding extends ViewDataBinding {

    /**
     * This holds the page given to bindItem and stays null until bindItem is called.
     */
    public ContentPage item;

    public final FrameLayout container;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public final TextToolbar toolbar;

    public final AppCompatTextView footerView;

    public final AppCompatTextView emptyView;
    /**
     * Ten views arrive positionally and six are stored. Seven of the ten are text views, so the
     * compiler cannot catch a swapped argument.
     */
    public ToolbarPageBinding(
            Object _bindingComponent,
            View root,
            int localFieldCount,
            FrameLayout container,
            AppCompatTextView unusedText,
            ConstraintLayout layout,
            AppCompatTextView titleView,
            AutoInsetView autoInsetView,
            AppCompatTextView subtitleView,
            AppCompatTextView unusedText2,
            TextToolbar toolbar,
            AppCompatTextView footerView,
            AppCompatTextView emptyView
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.toolbar = toolbar;
        this.footerView = footerView;
        this.emptyView = emptyView;
    }

    @Deprecated
    public static ToolbarPageBinding inflate(
            LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        // inflateInternal inflates the toolbar page layout and returns the concrete subclass, cast
        // to this type.
        return ViewDataBinding.<ToolbarPageBinding>inflateInternal(inflater, LayoutIds.toolbarPage, root, attachToRoot, component);
    }

    public static ToolbarPageBinding inflate(
            LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil's global setting and may be null if
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implementations are expected to keep the page in the item field and refresh the bound views.
     * This signature defines no behavior for a null page.
     */
    public abstract void bindItem(ContentPage item);
}
