/*
 * Binds a list page made of an inset view, a toolbar with a title text, and a content container
 * that holds a recycler view and a frame container. The two-argument constructor maps ids to slots
 * 1 to 6 with the root at slot 0, and the three-argument constructor casts the slots and hands
 * them to the parent class. There are no bound expressions, so rebinding only resets the dirty
 * flag.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;

import app.main.ui.module.ViewIds;
import lib.databinding.BindingComponent;

/**
 * 列表基本页
 */
public class RecyclerToolbarBinding extends RecyclerToolbarBase {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		// Each id goes to a fixed slot, and the casts below depend on it; for example recyclerView
		// maps to slot 5, so bindings[5] is cast to RecyclerView.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ViewIds.insetView, 1);
		sViewsWithIds.put(ViewIds.toolbar, 2);
		sViewsWithIds.put(ViewIds.titleText, 3);
		sViewsWithIds.put(ViewIds.contentContainer, 4);
		sViewsWithIds.put(ViewIds.recyclerView, 5);
		sViewsWithIds.put(ViewIds.frameContainer, 6);
	}

	@NonNull
	public final ConstraintLayout rootLayout;

	/**
	 * Starts at -1 so the binding counts as pending; invalidateAll sets it to 1, and
	 * executeBindings sets it to 0.
	 */
	public long dirtyFlags = -1L;

	public RecyclerToolbarBinding(@NonNull BindingComponent bindingComponent, @NonNull View view ) {
		// The component is passed straight to mapBindings, and its type here is the library
		// BindingComponent, not androidx's DataBindingComponent.
		this(bindingComponent, view, ViewDataBinding.mapBindings( bindingComponent, view, 7, sIncludes, sViewsWithIds ));
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	public RecyclerToolbarBinding(@NonNull BindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings ) {
		// The parent receives the frame container (slot 6) first and the title text (slot 3) last,
		// so its parameter order differs from slot order.
		super( bindingComponent, root, 0, (FrameLayout) bindings[6], (ConstraintLayout) bindings[4], (AutoInsetView) bindings[1], (RecyclerView) bindings[5]
				, (TextToolbar) bindings[2], (AppCompatTextView) bindings[3] );
		this.rootLayout = ( (ConstraintLayout) bindings[0] );
		this.rootLayout.setTag( null );
		setRootTag( root );
		// Schedules the first pass, which clears the flag set here.
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId ) {
		return false;
	}
}
