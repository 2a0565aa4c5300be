/*
 * Maps the activity_web layout into typed fields, including the WebErrorBinding of its included
 * web_error layout. The static tables give each view a slot in a nine-slot array that mapBindings
 * fills. The second constructor casts those slots, untags the root LinearLayout and the include's
 * FrameLayout holder, tags the root and calls invalidateAll. With no variables, executeBindings
 * only clears dirtyFlags.
 */
package app.news.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the activity_web layout: the web page: back, close, title, progress, the web view with its error view, and the banner. No variables or observed fields, so executeBindings only
 * clears the dirty flags.
 */
public class ActivityWebBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: 0 is the root, 1 to 6 are the id'd views, 7 is the FrameLayout holding the
        // include, and 8 is the included binding.
        sIncludes = new IncludedLayouts(9);
        // The web_error include sits inside slot 7 and its binding lands in slot 8. These indices,
        // the count of 9 and the casts in the constructor have to change together.
        sIncludes.setIncludes(7, new String[] {"web_error"}, new int[] {8}, new int[] {R.layout.web_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.webView, 5);
        sViewsWithIds.put(R.id.bannerContainer, 6);
    }

    public final ImageView backButton;

    public final ImageView closeButton;

    public final TextView titleView;

    public final ProgressBar progressBar;

    public final WebView webView;

    public final FrameLayout bannerContainer;

    public final WebErrorBinding errorBinding;

    /**
     * Starts as -1, but the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    public ActivityWebBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backButton = (ImageView) bindings[1];
        this.closeButton = (ImageView) bindings[2];
        this.titleView = (TextView) bindings[3];
        this.progressBar = (ProgressBar) bindings[4];
        this.webView = (WebView) bindings[5];
        this.bannerContainer = (FrameLayout) bindings[6];
        // Slot 8 holds a binding rather than a view, which is why it is cast to WebErrorBinding.
        this.errorBinding = (WebErrorBinding) bindings[8];
        ((FrameLayout) bindings[7]).setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_web, root, attachToRoot);
    }

    public static ActivityWebBinding bind(View view) {
        // Returns the binding already tagged on the view if there is one, and otherwise builds
        // one.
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
        // Reads under the same lock that invalidateAll and executeBindings take when they write.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
