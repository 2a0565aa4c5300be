/*
 * Wraps the item_text layout and exposes its title, subtitle and root views as final fields.
 * inflate supplies DataBindingUtil's default component and delegates to inflateWithComponent,
 * which inflates through ViewDataBinding and casts the result to this class.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

public abstract class ItemTextBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    
    public final AppCompatTextView subtitleText;
    
    public final ConstraintLayout rootLayout;
    
    /**
     * Only titleText, subtitleText and rootLayout are stored, so the caller must pass views in
     * this parameter order.
     */
    public ItemTextBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleText, AppCompatTextView subtitleText, ConstraintLayout rootLayout, AppCompatTextView textSubtitle, AppCompatTextView textFooter) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
    }
    
    @Deprecated
    public static ItemTextBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // parent may be null only when attachToParent is false, because LayoutInflater needs a
        // parent to attach to.
        return (ItemTextBinding) inflateInternal(inflater, app.feature.ui.main.LayoutIds.item_text, parent, attachToParent, bindingComponent);
    }
    
    public static ItemTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
