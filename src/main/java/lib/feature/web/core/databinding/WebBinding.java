/*
 * Links the web layout to its WebView and start button, and holds the WebViewController variable.
 * One dirty-flag word, guarded by the binding's own lock, records pending work. Bit 0x1 means the
 * variable changed, and bit 0x2 means everything is invalid. setViewModel and invalidateAll set
 * bits and schedule a rebind, executeBindings clears the word, and hasPendingBindings reads it.
 */
package lib.feature.web.core.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.webview.controller.WebViewController;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the web layout: the page's WebView and its start button, with the page's
 * WebViewController as its variable (no expression reads it, so executeBindings only clears the
 * dirty flags). No module mapper names this layout, so inflate binds the inflated root itself.
 */
public class WebBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.loadStartButton, 2);
    }

    public final WebView webView;

    public final Button loadStartButton;

    /**
     * Stays null until setViewModel runs.
     */
    @Nullable
    public WebViewController mViewModel;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll sets the value to 0x2.
     */
    public long dirtyFlags = -1L;

    public WebBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the FrameLayout root at 0, the WebView at 1 and the button at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public WebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the layout's view type; a mismatch throws ClassCastException here.
        this.webView = (WebView) bindings[1];
        this.loadStartButton = (Button) bindings[2];
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        this.invalidateAll();
    }

    public static WebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflater returns root itself rather than the new layout.
        View view = inflater.inflate(R.layout.web, root, attachToRoot);
        // When the layout is attached, it is root's last child, so that child is the view bound;
        // root must then be non-null. When it is not attached, the inflated view is bound.
        return new WebBinding(DataBindingUtil.getDefaultComponent(), attachToRoot ? root.getChildAt(root.getChildCount() - 1) : view);
    }

    public void setViewModel(@Nullable WebViewController viewModel) {
        // The field is set before the flag, so the rebind that follows sees the new controller.
        this.mViewModel = viewModel;
        synchronized (this) {
            // OR keeps any bits already pending, such as 0x2 from invalidateAll.
            dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Nullable
    public WebViewController getViewModel() {
        return mViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces a pending 0x1 bit; executeBindings clears every bit either
            // way.
            dirtyFlags = 0x2L;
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
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expression reads the variable, so clearing the word is all the work, and
            // hasPendingBindings stays false until a new bit is set.
            dirtyFlags = 0;
        }
    }
}
