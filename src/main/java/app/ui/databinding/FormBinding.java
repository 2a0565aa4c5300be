/*
 * Holds the views of the form layout and inflates it. The constructor receives every view of the
 * layout but keeps only six as public fields: the two editable inputs and four text views. The
 * rest are accepted and dropped. The inflate overloads are the way to get an instance: the short
 * one fills in the default binding component and delegates to the long one, which inflates
 * LayoutIds.form through ViewDataBinding.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.feature.ui.main.LayoutIds;
import com.tz.gg.pipe.view.AutoInsetView;
import androidx.databinding.DataBindingUtil;

public abstract class FormBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final AppCompatEditText nameInput;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatEditText valueInput;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Parameter order must match the order in which the concrete subclass passes its views;
     * swapping two views of the same type would compile but bind the wrong view.
     */
    public FormBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull AppCompatTextView actionText
        , @NonNull ConstraintLayout body
        , @NonNull CardView button1
        , @NonNull CardView button2
        , @NonNull CardView button3
        , @NonNull ConstraintLayout cardRow
        , @NonNull CardView cardView
        , @NonNull CardView cardView5
        , @NonNull CardView cardView6
        , @NonNull CardView cardView7
        , @NonNull CardView cardView8
        , @NonNull AppCompatEditText nameInput
        , @NonNull AppCompatEditText valueInput
        , @NonNull AutoInsetView contentFooter
        , @NonNull AppCompatTextView historyIcon
        , @NonNull AppCompatTextView historyTitle
        , @NonNull AppCompatTextView inputTitle
        , @NonNull AppCompatTextView labelText
        , @NonNull AppCompatTextView labelTitle
        , @NonNull AppCompatTextView statusText
        , @NonNull AppCompatTextView statusTitle
        , @NonNull AppCompatTextView text1
        , @NonNull AppCompatTextView text2
        , @NonNull AppCompatTextView text3
        , @NonNull AppCompatTextView text4
        , @NonNull AppCompatTextView text5
        , @NonNull AppCompatTextView text6
        , @NonNull AppCompatTextView text7
        , @NonNull AppCompatTextView text8
        , @NonNull AppCompatTextView text9
        , @NonNull AppCompatTextView text10
        , @NonNull AppCompatTextView titleText
        , @NonNull AppCompatTextView captionText
        , @NonNull NestedScrollView scrollLayout
    ) {
        // localFieldCount is the number of observable slots the concrete subclass will track.
        super(bindingComponent, root, localFieldCount);
        this.actionText = actionText;
        this.nameInput = nameInput;
        this.labelText = labelText;
        this.valueInput = valueInput;
        this.statusText = statusText;
        this.titleText = titleText;
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the component set through DataBindingUtil, which is null when none has been set.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The result is typed by the layout id; with attachToParent true the inflated root is
        // added to parent.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.form, parent, attachToParent, bindingComponent);
    }

}
