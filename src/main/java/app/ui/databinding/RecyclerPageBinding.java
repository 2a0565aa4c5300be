/*
 * Binds a page that has a toolbar, a header block with title, subtitle and action text, and a
 * RecyclerView inside a content layout. Inflation uses the three-argument inflate, which adds the
 * default component and delegates to the four-argument form with this page's layout id. The class
 * only holds view references, and filling the RecyclerView with an adapter is left to whoever
 * inflates the page.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;
import app.ui.LayoutIds;
import androidx.databinding.DataBindingUtil;

public abstract class RecyclerPageBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView actionText;

    public final RecyclerView recyclerView;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout contentLayout;

    public final TextToolbar toolbar;
    /**
     * Twelve views arrive positionally and eight are kept. The inset view, the two extra text
     * views and the extra icon are accepted but not stored. Several arguments share a type, two
     * ConstraintLayouts and four text views, so a reordering would compile yet bind the wrong
     * view.
     */
    public RecyclerPageBinding(
            Object _bindingComponent,
            View root,
            int localFieldCount,
            FrameLayout container,
            AutoInsetView autoInsetView,
            AppCompatTextView titleText,
            AppCompatTextView extraText,
            AppCompatTextView extraText2,
            AppCompatTextView subtitleText,
            AppCompatImageView extraIcon,
            AppCompatTextView actionText,
            RecyclerView recyclerView,
            ConstraintLayout headerLayout,
            ConstraintLayout contentLayout,
            TextToolbar toolbar
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
    }

    @Deprecated
    public static RecyclerPageBinding inflate(
            LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        // inflateInternal inflates the page layout and returns the concrete subclass, cast to this
        // type by the type argument.
        return ViewDataBinding.<RecyclerPageBinding>inflateInternal(inflater, LayoutIds.recyclerPage, root, attachToRoot, component);
    }

    public static RecyclerPageBinding inflate(
            LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // This uses the globally set default component, which may be null, and delegates to the
        // deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
