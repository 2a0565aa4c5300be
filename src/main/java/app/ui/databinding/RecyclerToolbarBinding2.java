/*
 * Holds the views of the recyclerToolbar layout and inflates it. Only the RecyclerView and the
 * TextToolbar are kept; the decorations view and the footer inset view are received but not
 * stored.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.feature.ui.main.LayoutIds;
import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;
import androidx.databinding.DataBindingUtil;

public abstract class RecyclerToolbarBinding2 extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextToolbar toolbar;

    public RecyclerToolbarBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull View decorations
        , @NonNull RecyclerView recyclerView
        , @NonNull AutoInsetView recyclerFooter
        , @NonNull TextToolbar toolbar
    ) {
        // localFieldCount comes from the subclass and sets how many observables it can register.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static RecyclerToolbarBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplies the default binding component and delegates to the deprecated overload, which
        // inflates LayoutIds.recyclerToolbar.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerToolbarBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.recyclerToolbar, parent, attachToParent, bindingComponent);
    }

}
