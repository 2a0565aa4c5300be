/*
 * Holds the title bar and list of the sleep_history layout, found once when the binding is built,
 * and keeps one dirty bit that marks a bind as owed. The three-argument constructor copies each
 * view out of the id-to-slot array, clears the root's tag, stores this binding on the root and
 * schedules one bind. After that, invalidateAll, hasPendingBindings and executeBindings only set,
 * read and clear that bit under the object's lock, so the bit can be changed from any thread.
 */
package app.core.common.module.sleep.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import com.android.bbctsuwm.zictsapple.R;
import com.mc.cpyr.running.common.widgets.TextToolbar;

/**
 * Binding of the sleep_history layout: the views the sleep history page looks up. No variables or observed fields,
 * so executeBindings only clears the dirty flags.
 */
public class SleepHistoryBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so the two named views take slots 1 and 2; the 3 passed to
        // mapBindings is the array size these slots need, and adding a view means raising it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public final TextToolbar titleBar;

    public final RecyclerView recyclerView;

    public long dirtyFlags = -1L;

    public SleepHistoryBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SleepHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleBar = (TextToolbar) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, which lets DataBindingUtil find the same binding
        // again from that view.
        setRootTag(root);
        this.invalidateAll();
    }

    public static SleepHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.sleep_history, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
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
