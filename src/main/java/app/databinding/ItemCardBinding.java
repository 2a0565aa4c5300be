/*
 * Gives the avatar image and two text views of an item_card row as fields, looked up once when the
 * binding is built. Both construction paths end in the three-argument constructor, which casts the
 * mapped views, clears the root's tag, stores the binding on the root and marks it dirty, so the
 * first frame after construction runs one rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the item_card layout: a news row with one picture. No variables or observed fields, so executeBindings only
 * clears the dirty flags.
 */
public class ItemCardBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Gives each id its slot in the bindings array; slot 0 is kept for the root, so these
        // start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.nameText, 2);
        sViewsWithIds.put(R.id.nicknameText, 3);
    }

    public final ImageView avatar;

    public final TextView nameText;

    public final TextView nicknameText;

    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 1 before any rebind reads it.
     */
    public long dirtyFlags = -1L;

    public ItemCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A view of another type under one of these ids makes this cast throw ClassCastException.
        this.avatar = (ImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.nicknameText = (TextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static ItemCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_card, root, attachToRoot);
    }

    public static ItemCardBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }

    @Override
    public void invalidateAll() {
        // Guarded by this binding's monitor because the scheduled rebind reads it later than this
        // write.
        synchronized (this) {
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
