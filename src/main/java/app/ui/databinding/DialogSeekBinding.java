/*
 * Gives typed access to the seek bar and two text views of the dialog_seek layout. inflate passes
 * DataBindingUtil's default component to inflateWithComponent. That method inflates the layout
 * through ViewDataBinding and casts the result to this type.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

public abstract class DialogSeekBinding extends ViewDataBinding {
    public final AppCompatSeekBar seekBar;
    
    public final AppCompatTextView textValue;
    
    public final AppCompatTextView textLabel;
    
    /**
     * Parameters are positional; only the seek bar and the views passed as textValue and textLabel
     * are kept as fields.
     */
    public DialogSeekBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, AppCompatSeekBar seekBar, AppCompatTextView textView5, AppCompatTextView textView4, AppCompatTextView textView3, AppCompatTextView textValue, AppCompatTextView textView, AppCompatTextView textView2, AppCompatTextView textTip, AppCompatTextView textLabel) {
        super(bindingComponent, root, localFieldCount);
        this.seekBar = seekBar;
        this.textValue = textValue;
        this.textLabel = textLabel;
    }
    
    @Deprecated
    public static DialogSeekBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The cast holds only if dialog_seek produces a binding of this class; otherwise it throws
        // ClassCastException.
        return (DialogSeekBinding) inflateInternal(inflater, app.feature.ui.main.LayoutIds.dialog_seek, parent, attachToParent, bindingComponent);
    }
    
    public static DialogSeekBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // As with LayoutInflater, a true attachToParent adds the inflated root to parent
        // immediately.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
