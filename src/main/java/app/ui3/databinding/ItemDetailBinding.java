/*
 * Gives typed access to a row's name, nickname, tag strip and three image views. The constructor
 * fills a seven-slot array by view id, casts slots 1 to 6 into the fields and sets a single dirty
 * flag. Later rebinds only clear that flag, so every view keeps whatever outside code sets on it.
 */
package app.ui3.databinding;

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
 * Binding of the item_detail layout: a news row with three pictures. No variables or observed fields, so executeBindings only
 * clears the dirty flags.
 */
public class ItemDetailBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each view id maps to its slot, and slot 0 is the root, which must be a LinearLayout for
        // the cast in the constructor to hold.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nameView, 1);
        sViewsWithIds.put(R.id.nicknameView, 2);
        sViewsWithIds.put(R.id.tagsLayout, 3);
        sViewsWithIds.put(R.id.image1, 4);
        sViewsWithIds.put(R.id.image2, 5);
        sViewsWithIds.put(R.id.image3, 6);
    }

    public final TextView nameView;

    public final TextView nicknameView;

    public final LinearLayout tagsLayout;

    public final ImageView image1;

    public final ImageView image2;

    public final ImageView image3;

    public long dirtyFlags = -1L;

    public ItemDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six views listed by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no change listeners are registered.
        super(bindingComponent, root, 0);
        this.nameView = (TextView) bindings[1];
        this.nicknameView = (TextView) bindings[2];
        this.tagsLayout = (LinearLayout) bindings[3];
        this.image1 = (ImageView) bindings[4];
        this.image2 = (ImageView) bindings[5];
        this.image3 = (ImageView) bindings[6];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, so a later bind of the same view returns this
        // object.
        setRootTag(root);
        this.invalidateAll();
    }

    public static ItemDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Goes through DataBindingUtil, which finds the registered mapper for item_detail to build
        // this class.
        return DataBindingUtil.inflate(inflater, R.layout.item_detail, root, attachToRoot);
    }

    public static ItemDetailBinding bind(View view) {
        // Returns a binding already attached to the view, or otherwise builds one through the
        // registered mappers.
        return DataBindingUtil.bind(view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, and the initial -1 also reads as pending.
            dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between any invalidateAll and the next executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind step, and no view is written.
            dirtyFlags = 0;
        }
    }
}
