/*
 * Holds final references to the title, icon, text, progress bar and container views of a layout,
 * so callers can reach them without searching the view tree. The constructor hands the binding
 * component, root view and tracked-field count to ViewDataBinding and then assigns each field
 * once. Because the class is abstract, a subclass supplies the binding logic.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.running.common.widgets.RoundRectProgressBarView;

/**
 * Callers read the views through the public fields; none of them is set again after construction.
 */
public abstract class ContentBinding2 extends ViewDataBinding {
    public final AppCompatTextView textTitle;
    
    public final AppCompatImageView iconLeft;
    
    public final AppCompatImageView iconRight;
    
    public final AppCompatImageView iconTop;
    
    public final AppCompatImageView iconBottom;
    
    public final AppCompatImageView iconAction;
    
    public final AppCompatTextView textLabel;
    
    public final AppCompatTextView textValue;
    
    public final AppCompatTextView textUnit;
    
    public final RoundRectProgressBarView progressBar;
    
    public final RelativeLayout containerRelative;
    
    public final AppCompatTextView textSubtitle;
    
    public final AppCompatTextView textFooter;
    
    /**
     * Arguments are positional, so a caller must pass each view in exactly this order. A view in
     * the wrong slot ends up in the wrong field or fails the parameter type. Thirteen of the
     * passed views are kept as fields.
     */
    public ContentBinding2(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, AppCompatTextView textTitle, AppCompatImageView iconLeft, AppCompatImageView iconStart, AppCompatImageView iconRight, AppCompatImageView iconEnd, AppCompatImageView iconCenter, AppCompatImageView iconBadge, AppCompatImageView iconMark, AppCompatImageView iconHint, AppCompatImageView iconTop, AppCompatImageView iconBottom, AppCompatImageView iconExtra, AppCompatImageView iconAction, AppCompatTextView textHint, AppCompatTextView textTip, AppCompatTextView textDesc, AppCompatTextView textStatus, AppCompatTextView textLabel, AppCompatTextView textCaption, AppCompatTextView textValue, AppCompatTextView textUnit, RoundRectProgressBarView progressBar, ConstraintLayout innerLayout, RelativeLayout containerRelative, AppCompatTextView textSubtitle, AppCompatTextView textFooter, AppCompatTextView textNote) {
        // Java requires the superclass call to come first, so the root and the observable-field
        // count are registered before any view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.textTitle = textTitle;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.iconTop = iconTop;
        this.iconBottom = iconBottom;
        this.iconAction = iconAction;
        this.textLabel = textLabel;
        this.textValue = textValue;
        this.textUnit = textUnit;
        this.progressBar = progressBar;
        this.containerRelative = containerRelative;
        this.textSubtitle = textSubtitle;
        this.textFooter = textFooter;
    }
}
