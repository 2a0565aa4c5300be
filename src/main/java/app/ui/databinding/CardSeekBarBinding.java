/*
 * Binds a card layout that holds a seek bar and its title, subtitle, value, hint, min, progress,
 * max and footer text views. The two-argument constructor scans the view tree with mapBindings
 * into an eleven-slot array, and the three-argument constructor casts each slot and hands the
 * views to the parent class. No expressions are bound, so executeBindings only clears the dirty
 * flag and onFieldChange never asks for a rebind.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.main.ui.module.ViewIds;
import androidx.databinding.DataBindingComponent;

public class CardSeekBarBinding extends DialogSeekBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		// Maps each view id to its slot in the bindings array; slot 0 is kept for the root layout,
		// so the count of 11 given to mapBindings covers slots 0 to 10.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ViewIds.cardView, 1);
		sViewsWithIds.put(ViewIds.seekTitle, 2);
		sViewsWithIds.put(ViewIds.seekSubtitle, 3);
		sViewsWithIds.put(ViewIds.seekValue, 4);
		sViewsWithIds.put(ViewIds.seekHint, 5);
		sViewsWithIds.put(ViewIds.seekBar, 6);
		sViewsWithIds.put(ViewIds.minLabel, 7);
		sViewsWithIds.put(ViewIds.progressLabel, 8);
		sViewsWithIds.put(ViewIds.maxLabel, 9);
		sViewsWithIds.put(ViewIds.seekFooter, 10);
	}

	@NonNull
	public final ConstraintLayout rootLayout;

	/**
	 * Starts with every bit set, so the binding reads as pending before its first pass; the
	 * constructor's invalidateAll then narrows it to 1.
	 */
	public long dirtyFlags = -1L;

	public CardSeekBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view ) {
		this(bindingComponent, view, ViewDataBinding.mapBindings( bindingComponent, view, 11, sIncludes, sViewsWithIds ));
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

	public CardSeekBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings ) {
		// The casts pick views by slot, so each index must match the id table above; for example
		// slot 6 is the seek bar, and a wrong index throws ClassCastException at construction.
		super( bindingComponent, root, 0, (CardView) bindings[1], (AppCompatSeekBar) bindings[6]
				, (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[9]
				, (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]
				, (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[10] );
		this.rootLayout = ( (ConstraintLayout) bindings[0] );
		// Clears the root's tag once mapping is done, and setRootTag then ties this binding to the
		// root view.
		this.rootLayout.setTag( null );
		setRootTag( root );
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId ) {
		return false;
	}
}
