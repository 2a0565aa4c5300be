/*
 * Binds a card with an icon, title, subtitle, content, hint and note text, an action button and a
 * card layout, and paints rounded backgrounds on the button and card layout. The two-argument
 * constructor maps the view tree into nine slots, and the three-argument constructor passes the
 * views to the parent and schedules a first pass. That pass builds both drawables when bit 1 of
 * the dirty flags is set; later passes with no invalidation do nothing.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.forjrking.drawable.Shape;
import com.mc.cpyr.lib_common.databinding.DrawableLoader;
import app.ui.binding2.DrawableBinder;

import app.main.ui.module.ViewIds;
import androidx.databinding.DataBindingComponent;

public class ShapedButtonBinding extends ButtonCardBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		// Only slots 3 to 8 are listed here; slots 1 and 2 go to the parent as the card layout and
		// the action button, and their tags are cleared after mapping.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ViewIds.cardIcon, 3);
		sViewsWithIds.put(ViewIds.cardTitle, 4);
		sViewsWithIds.put(ViewIds.cardSubtitle, 5);
		sViewsWithIds.put(ViewIds.cardContent, 6);
		sViewsWithIds.put(ViewIds.cardHint, 7);
		sViewsWithIds.put(ViewIds.cardNote, 8);
	}

	@NonNull
	public final ConstraintLayout rootLayout2;

	/**
	 * Starts at -1, so bit 1 is already set and the first executeBindings builds the backgrounds.
	 */
	public long dirtyFlags = -1L;

	public ShapedButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view ) {
		this(bindingComponent, view, ViewDataBinding.mapBindings( bindingComponent, view, 9, sIncludes, sViewsWithIds ));
	}

	@Override
	public void executeBindings() {
		// Takes a copy of the flags and clears them under the lock, so an invalidateAll that
		// arrives while the drawables are built sets the flag again and is not lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// Bit 1 is set only by the initial -1 and by invalidateAll, so backgrounds are rebuilt on
		// the first pass and after each invalidation.
		if((dirtyFlags & 1L) != 0) {
			// rounded background for the button and the card layout
			AppCompatButton button = this.actionButton;
			Shape shape = Shape.RECTANGLE;
			// The button and the layout share the rectangle shape but get separate builders:
			// radius 20f for the button and 10f for the layout, each with its own solid color.
			DrawableLoader.Builder buttonBackground = DrawableLoader.builder( shape );
			buttonBackground.cornerRadius( 20f );
			buttonBackground.solidColor( "#6988FF" );
			DrawableBinder.bindBackground( button, buttonBackground );

			ConstraintLayout layout = this.rootLayout;
			DrawableLoader.Builder layoutBackground = DrawableLoader.builder( shape );
			layoutBackground.cornerRadius( 10f );
			layoutBackground.solidColor( "#ffffff" );
			DrawableBinder.bindBackground( layout, layoutBackground );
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

	public ShapedButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings ) {
		super( bindingComponent, root, 0, (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[7]
				, (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[5]
				, (AppCompatButton) bindings[2], (ConstraintLayout) bindings[1], (AppCompatTextView) bindings[4] );
		this.rootLayout2 = ( (ConstraintLayout) bindings[0] );
		this.rootLayout2.setTag( null );
		// Clears the tags of the root, button and card layout once the array is filled, then
		// setRootTag links the root to this binding.
		this.actionButton.setTag( null );
		this.rootLayout.setTag( null );
		setRootTag( root );
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId ) {
		return false;
	}
}
