/*
 * Binds a page layout made of an inset view, a top layout with an image, and a scroll view whose
 * content layout holds a text view. The two-argument constructor maps the view tree into seven
 * slots, and the three-argument constructor casts them and passes them to the parent class.
 * Nothing is bound to data, so executeBindings only resets the dirty flag and onFieldChange always
 * returns false.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.tz.gg.pipe.view.AutoInsetView;

import app.main.ui.module.ViewIds;
import androidx.databinding.DataBindingComponent;

public class PageLayoutBinding extends ImageTextBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		// Slots 1 to 6 come from this table and the root takes slot 0, which is why mapBindings is
		// asked for 7 slots.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ViewIds.insetView, 1);
		sViewsWithIds.put(ViewIds.topLayout, 2);
		sViewsWithIds.put(ViewIds.imageView, 3);
		sViewsWithIds.put(ViewIds.scrollView, 4);
		sViewsWithIds.put(ViewIds.contentLayout, 5);
		sViewsWithIds.put(ViewIds.textView, 6);
	}

	@NonNull
	public final ConstraintLayout rootLayout;

	/**
	 * Set to -1 so hasPendingBindings is true until executeBindings first runs and sets it to 0.
	 */
	public long dirtyFlags = -1L;

	public PageLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view ) {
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

	public PageLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings ) {
		// Arguments follow the parent constructor's order, not slot order: the content layout in
		// slot 5 comes first and the top layout in slot 2 comes last.
		super( bindingComponent, root, 0, (ConstraintLayout) bindings[5], (AutoInsetView) bindings[1], (AppCompatImageView) bindings[3], (TextView) bindings[6], (NestedScrollView) bindings[4]
				, (ConstraintLayout) bindings[2] );
		this.rootLayout = ( (ConstraintLayout) bindings[0] );
		this.rootLayout.setTag( null );
		setRootTag( root );
		// Marks the binding dirty and schedules a rebind, and that rebind only clears the flag.
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId ) {
		return false;
	}
}
