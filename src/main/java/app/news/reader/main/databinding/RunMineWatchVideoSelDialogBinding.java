/*
 * Maps the news_tabs layout into typed fields: a TabLayout, a ViewPager, a ProgressBar and the
 * ErrorRetryBinding of its included error_retry layout. The static tables give each view a slot in
 * a five-slot array filled by mapBindings, and the second constructor casts those slots into
 * fields. invalidateAll sets one dirty bit and requests a rebind. executeBindings only zeroes the
 * flags, since the layout declares no variables.
 */
package app.news.reader.main.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.android.bbctsuwm.zictsapple.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of the news_tabs layout: the news channel pager: tabs, pager, loading view and the retry layout. No variables or observed fields, so executeBindings only
 * clears the dirty flags.
 */
public class RunMineWatchVideoSelDialogBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 is the root FrameLayout, 1 to 3 are the id'd views, and 4 is the included
        // binding.
        sIncludes = new IncludedLayouts(5);
        // The include hangs directly under the root (slot 0) and its binding goes to slot 4, which
        // the constructor casts to ErrorRetryBinding.
        sIncludes.setIncludes(0, new String[] {"error_retry"}, new int[] {4}, new int[] {R.layout.error_retry});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.loadingView, 3);
    }

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    public final ProgressBar loadingView;

    public final ErrorRetryBinding errorLayout;

    /**
     * The starting value of -1 is overwritten to 1 by invalidateAll inside the constructor.
     */
    public long dirtyFlags = -1L;

    public RunMineWatchVideoSelDialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public RunMineWatchVideoSelDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        this.loadingView = (ProgressBar) bindings[3];
        this.errorLayout = (ErrorRetryBinding) bindings[4];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static RunMineWatchVideoSelDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.news_tabs, root, attachToRoot);
    }

    public static RunMineWatchVideoSelDialogBinding bind(View view) {
        return DataBindingUtil.bind(view);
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
            // True from construction until the first executeBindings clears the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
