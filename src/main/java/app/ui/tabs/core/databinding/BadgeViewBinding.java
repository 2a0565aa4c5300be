/*
 * Holds typed references to the badge layout's icon, name and two badge views, found once when the
 * binding is built. The public constructor walks the root into a five-slot array, and the private
 * one casts slots 1 to 4 into the fields and marks everything dirty. With no variables, a rebind
 * only clears that dirty mark, so the views keep whatever outside code sets on them.
 */
package app.ui.tabs.core.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.tabs.core.Layouts;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the default tab view with a badge (layout badge_view): icon, name, a dot badge and a
 * number badge. Nothing is bound by expression; the views are set by BadgeView.
 */
public class BadgeViewBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array; slot 0 stays reserved for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconView, 1);
        sViewsWithIds.put(R.id.nameText, 2);
        sViewsWithIds.put(R.id.badgeDot, 3);
        sViewsWithIds.put(R.id.badgeNumberText, 4);
    }

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final View badgeDot;

    @NonNull
    public final AppCompatTextView badgeNumberText;

    private long mDirtyFlags = -1L;

    public BadgeViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views listed by id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BadgeViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because the layout observes nothing and so needs no change listeners.
        super(bindingComponent, root, 0);
        this.iconView = (AppCompatImageView) bindings[1];
        this.nameText = (AppCompatTextView) bindings[2];
        this.badgeDot = (View) bindings[3];
        this.badgeNumberText = (AppCompatTextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Drops the layout tag that lookup needed, then setRootTag ties the root view to this
        // binding so a later bind of it can find this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single all-views flag, and the initial -1 also counts as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because invalidateAll sets
            // the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is reset, and the views themselves are left as they are.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static BadgeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflates through the binding library with its default component, using the badge layout
        // id.
        return inflateInternal(inflater, Layouts.BADGE_VIEW, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BadgeViewBinding bind(@NonNull View view) {
        // Wraps a badge layout that is already inflated, using the default component.
        return new BadgeViewBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
