/*
 * Wraps the ad_plaque root in a binding that keeps no child views: no mapBindings scan runs, and
 * the constructor only tags the root with this binding and marks it dirty. inflate makes the view,
 * attaches it itself when asked, and hands it to bind.
 */
package app.scene.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Binding of the ad_plaque layout (AdPFragment): only its root, as the page shows its ads in
 * their own activity. No variables or observed fields, so executeBindings only clears the dirty
 * flags.
 */
public class AdPlaqueBinding extends ViewDataBinding {

    public long dirtyFlags = -1L;

    public AdPlaqueBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        this.invalidateAll();
    }

    public static AdPlaqueBinding bind(@NonNull View view) {
        return new AdPlaqueBinding(null, view);
    }

    public static AdPlaqueBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false makes inflate return the layout's root rather than the
        // parent, so bind always wraps the right view. A null root or a false flag leaves the view
        // detached.
        View view = inflater.inflate(R.layout.ad_plaque, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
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
