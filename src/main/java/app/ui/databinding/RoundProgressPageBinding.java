/*
 * Concrete binding for a progress page built on ContentBinding2, with no bound expressions. The
 * constructor has mapBindings walk the inflated hierarchy into a 28-slot array and then hands
 * those views to the superclass in the order its constructor expects. The dirtyFlags field tracks
 * whether a rebind is pending, and every read and write of it happens while synchronized on this.
 * executeBindings only clears the flag, so a rebind changes no view.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.running.common.widgets.RoundRectProgressBarView;
import app.ui.ViewIds;
import androidx.databinding.DataBindingComponent;

public class RoundProgressPageBinding extends ContentBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Index 0 is not listed because mapBindings places the root view there. The root is cast to
     * RelativeLayout in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(ViewIds.contentLayout, 1);
        sViewsWithIds.put(ViewIds.imageView2, 2);
        sViewsWithIds.put(ViewIds.progressBar, 3);
        sViewsWithIds.put(ViewIds.textView4, 4);
        sViewsWithIds.put(ViewIds.textView5, 5);
        sViewsWithIds.put(ViewIds.textView6, 6);
        sViewsWithIds.put(ViewIds.textView7, 7);
        sViewsWithIds.put(ViewIds.textView8, 8);
        sViewsWithIds.put(ViewIds.imageView9, 9);
        sViewsWithIds.put(ViewIds.imageView10, 10);
        sViewsWithIds.put(ViewIds.imageView11, 11);
        sViewsWithIds.put(ViewIds.imageView12, 12);
        sViewsWithIds.put(ViewIds.imageView13, 13);
        sViewsWithIds.put(ViewIds.imageView14, 14);
        sViewsWithIds.put(ViewIds.textView15, 15);
        sViewsWithIds.put(ViewIds.textView16, 16);
        sViewsWithIds.put(ViewIds.textView17, 17);
        sViewsWithIds.put(ViewIds.constraintLayout, 18);
        sViewsWithIds.put(ViewIds.textView19, 19);
        sViewsWithIds.put(ViewIds.imageView20, 20);
        sViewsWithIds.put(ViewIds.imageView21, 21);
        sViewsWithIds.put(ViewIds.imageView22, 22);
        sViewsWithIds.put(ViewIds.textView23, 23);
        sViewsWithIds.put(ViewIds.imageView24, 24);
        sViewsWithIds.put(ViewIds.textView25, 25);
        sViewsWithIds.put(ViewIds.imageView26, 26);
        sViewsWithIds.put(ViewIds.textView27, 27);
    }
    /**
     * Starting at -1, with all bits set, makes hasPendingBindings report true even before the
     * constructor's invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    public RoundProgressPageBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 28 must cover the highest index in sViewsWithIds, 27, plus the root at 0. A
        // larger index added to the table without raising this count would not fit the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    public RoundProgressPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own parameter order, not by index. For example, index
        // 18, the ConstraintLayout mapped from ViewIds.constraintLayout, comes first, and the root
        // RelativeLayout at index 0 comes near the end. Each cast must match the actual view type
        // at that index or the constructor throws ClassCastException.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[18]
                , (AppCompatTextView) bindings[8]
                , (AppCompatImageView) bindings[26]
                , (AppCompatImageView) bindings[14]
                , (AppCompatImageView) bindings[22]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[10]
                , (AppCompatImageView) bindings[11]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[13]
                , (AppCompatImageView) bindings[20]
                , (AppCompatImageView) bindings[21]
                , (AppCompatImageView) bindings[12]
                , (AppCompatImageView) bindings[24]
                , (AppCompatTextView) bindings[27]
                , (AppCompatTextView) bindings[23]
                , (AppCompatTextView) bindings[19]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[25]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[15]
                , (RoundRectProgressBarView) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (RelativeLayout) bindings[0]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[5]
        );
        // This clears the layout tag that mapBindings read, so the tag no longer holds a binding
        // marker.
        this.containerRelative.setTag(null);
        // This stores this binding on the root view so DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        // Setting the flag and requesting a rebind schedules one executeBindings pass after
        // construction.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, clearing the flag is all that a pass does.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is nonzero from construction, or after invalidateAll, until executeBindings
            // runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This sets bit 0, overwriting any earlier value rather than OR-ing into it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the framework that no observed field change needs a rebind,
        // because this layout observes nothing.
        return false;
    }

}
