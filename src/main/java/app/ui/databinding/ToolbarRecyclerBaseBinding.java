/*
 * Abstract base for a binding over a toolbar and recycler list page that keeps the recycler view
 * and toolbar as public fields. Its static inflate methods inflate LayoutIds.toolbarRecyclerBase
 * into the given parent and return the binding. The three-argument form passes the data binding
 * default component.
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
import com.tz.gg.pipe.view.AutoInsetView;

import app.main.ui.module.LayoutIds;
import androidx.databinding.DataBindingUtil;

/**
 * 列表基本页
 */
public abstract class ToolbarRecyclerBaseBinding extends ViewDataBinding {

	public final RecyclerView recyclerView;

	public final TextToolbar toolbar;

	/**
	 * The root view and the local field count go to ViewDataBinding; of the four view arguments,
	 * only the recycler view and toolbar are stored.
	 */
	public ToolbarRecyclerBaseBinding(Object bindingComponent, View root, int localFieldCount, View ignore0
			, RecyclerView recyclerView, AutoInsetView ignore2
			, TextToolbar toolbar ) {
		super( bindingComponent, root, localFieldCount );
		this.recyclerView = recyclerView;
		this.toolbar = toolbar;
	}

	@Deprecated
	public static ToolbarRecyclerBaseBinding inflate(@NonNull LayoutInflater layoutInflater
			, @Nullable ViewGroup viewGroup, boolean attached, @Nullable Object bindingComponent ) {
		// inflateInternal inflates the layout id, attaching it to viewGroup when attached is true,
		// and returns the binding typed as this class.
		return ViewDataBinding.<ToolbarRecyclerBaseBinding>inflateInternal( layoutInflater, LayoutIds.toolbarRecyclerBase, viewGroup, attached, bindingComponent );
	}

	@NonNull
	public static ToolbarRecyclerBaseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup
			, boolean attached ) {
		// Delegates to the four-argument form with the component from
		// DataBindingUtil.getDefaultComponent().
		return inflate( layoutInflater, viewGroup, attached, DataBindingUtil.getDefaultComponent() );
	}

}
