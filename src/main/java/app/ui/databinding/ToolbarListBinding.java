/*
 * Abstract base binding for the toolbarList layout, holding its recycler view and toolbar as
 * public fields. RecyclerListBinding extends it and supplies these views from its bindings array.
 * inflateDefault passes DataBindingUtil's default component to the deprecated inflateWithOwner,
 * which inflates LayoutIds.toolbarList through ViewDataBinding.inflateInternal.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.running.common.widgets.TextToolbar;

import app.main.ui.feature.LayoutIds;
import androidx.databinding.DataBindingUtil;

public abstract class ToolbarListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextToolbar toolbar;

    /**
     * Keeps recyclerView and toolbar, and gives the binding component, root and local field count
     * to ViewDataBinding.
     */
    public ToolbarListBinding(Object bindingComponent, View root, int localFieldCount
        , android.view.View baseTopLayoutDivider
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.tz.gg.pipe.view.AutoInsetView statusBar
        , com.mc.cpyr.running.common.widgets.TextToolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Deprecated
    public static ToolbarListBinding inflateWithOwner(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The returned binding must be a ToolbarListBinding, such as RecyclerListBinding, for the
        // layout id given here.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.toolbarList, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ToolbarListBinding inflateDefault(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithOwner(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
