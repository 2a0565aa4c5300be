/*
 * Abstract binding that only holds the five views of a simple text row: a title, an icon, left and
 * right texts, and the root ConstraintLayout. It has no inflate helpers and no bound variables, so
 * a concrete subclass must create it and pass the views in.
 */
package app.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding extends ViewDataBinding {

    public final AppCompatTextView titleView;

    public final ConstraintLayout rootLayout;

    public final AppCompatImageView iconView;

    public final AppCompatTextView leftText;

    public final AppCompatTextView rightText;
    /**
     * Four of the five views are text or image views passed by position. Swapping the title, left
     * text or right text arguments compiles cleanly but binds the wrong view.
     */
    public SimpleTextBinding(
            Object _bindingComponent,
            View root,
            int localFieldCount,
            AppCompatTextView titleView,
            ConstraintLayout rootLayout,
            AppCompatImageView iconView,
            AppCompatTextView leftText,
            AppCompatTextView rightText
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.leftText = leftText;
        this.rightText = rightText;
    }
}
