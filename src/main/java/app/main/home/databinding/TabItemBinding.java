/*
 * Maps the cgx layout's three id-tagged views into fields, with no expressions, and keeps a
 * one-bit dirty flag. The public constructor calls mapBindings with four slots, and the private
 * one casts slots 1 to 3 into tabIcon, tabTv and tabTag. bind builds the binding directly on an
 * existing view, while inflate goes through inflateInternal with the default component.
 * invalidateAll sets the flag, hasPendingBindings reads it under the same lock, and
 * executeBindings clears it.
 */
package app.main.home.databinding;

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

import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of a bottom-tab item (layout cgx): its icon, title and tag. Nothing is bound by
 * expression; the views are set by TabItemView.
 */
public class TabItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the view's slot in the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.tabIcon, 1);
        sViewsWithIds.put(R.id.tabTv, 2);
        sViewsWithIds.put(R.id.tabTag, 3);
    }

    @NonNull
    public final AppCompatImageView tabIcon;

    @NonNull
    public final AppCompatTextView tabTv;

    @NonNull
    public final View tabTag;

    /**
     * All bits are set until the constructor's invalidateAll reduces the flag to bit 0.
     */
    private long mDirtyFlags = -1L;

    public TabItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TabItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tabIcon = (AppCompatImageView) bindings[1];
        this.tabTv = (AppCompatTextView) bindings[2];
        // tabTag is typed as a plain View, so any view class with that id in the layout passes the
        // cast.
        this.tabTag = (View) bindings[3];
        ((View) bindings[0]).setTag(null);
        // The root's marker tag was cleared just before this call, and the root now stores this
        // binding instead.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static TabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal looks the binding up by layout id through the mappers. This module's
        // mapper returns TabItemBinding for cgx only when the root carries the layout/cgx_0 tag.
        return inflateInternal(inflater, R.layout.cgx, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TabItemBinding bind(@NonNull View view) {
        // Builds the binding directly on the given view and skips the mapper lookup. If the view
        // lacks the three ids, mapBindings leaves those slots empty and the fields are null.
        return new TabItemBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
