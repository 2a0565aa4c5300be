/*
 * Finds the album row's root and its two inner layouts once and keeps a single dirty bit that
 * marks a pending bind. inflate and bind both go through DataBindingUtil, which ends in the
 * three-argument constructor. That constructor copies the slots into typed fields, clears the
 * root's tag and stores this binding on the root. executeBindings writes no view, so callers fill
 * listLayout and flowLayout themselves.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the album_item layout: an ad album row of the news list. No variables or observed fields, so executeBindings only
 * clears the dirty flags.
 */
public class AlbumItemBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only the two inner layouts have id slots (1 and 2); the root takes slot 0 through its
        // layout tag, so the array size is 3.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listLayout, 1);
        sViewsWithIds.put(R.id.flowLayout, 2);
    }

    public final LinearLayout rootLayout;

    public final LinearLayout listLayout;

    public final LinearLayout flowLayout;

    public long dirtyFlags = -1L;

    public AlbumItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AlbumItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.listLayout = (LinearLayout) bindings[1];
        this.flowLayout = (LinearLayout) bindings[2];
        // rootLayout is the root view itself, the same object getRoot returns, read from slot 0
        // before its tag is cleared.
        this.rootLayout = (LinearLayout) bindings[0];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static AlbumItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.album_item, root, attachToRoot);
    }

    public static AlbumItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting rather than or-ing is enough, because 0x1 is the only bit here.
            dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
