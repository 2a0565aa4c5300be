/*
 * Declares the abstract binding for the content list layout, which holds its views as public final
 * fields so callers can reach them without looking them up. A concrete subclass supplies the
 * mapped views through the constructor, which forwards the component, root view and local field
 * count to ViewDataBinding. The two static factories inflate LayoutIds.contentList and cast the
 * binding that the data binding library creates for it. inflate is the non-deprecated entry point
 * and routes through inflateWithComponent with the default component.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;
import androidx.databinding.DataBindingUtil;
import app.main.feature.ui.LayoutIds;

public abstract class ContentListBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final AppCompatTextView emptyText;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final TextToolbar toolbar;

    /**
     * Views arrive already cast by the subclass from its mapped array. localFieldCount sizes the
     * base class table of observed fields, one slot for each observable the subclass registers.
     */
    public ContentListBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout frameContainer, ConstraintLayout contentLayout, ConstraintLayout headerLayout, AppCompatImageView avatarImage, ConstraintLayout bodyLayout, AutoInsetView insetView, AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatImageView thirdIcon, AppCompatTextView titleText, TextToolbar toolbar, AppCompatTextView subtitleText, AppCompatTextView firstLabel, AppCompatTextView secondLabel, AppCompatTextView thirdLabel, AppCompatTextView fourthLabel, NestedScrollView scrollView, RecyclerView itemList, AppCompatTextView countText, AppCompatTextView emptyText, ProgressBar loadingBar, AppCompatTextView footerText) {
        super(bindingComponent, view, localFieldCount);
        this.frameContainer = frameContainer;
        this.headerLayout = headerLayout;
        this.avatarImage = avatarImage;
        this.bodyLayout = bodyLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.itemList = itemList;
        this.countText = countText;
        this.emptyText = emptyText;
        this.loadingBar = loadingBar;
        this.footerText = footerText;
    }

    /**
     * Returns the binding created for the inflated layout. The cast throws ClassCastException if
     * the layout id yields another binding class. When viewGroup is null the root is not attached,
     * whatever attachToParent says.
     */
    @Deprecated
    public static ContentListBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return (ContentListBinding)ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.contentList, viewGroup, attachToParent, component);
    }

    @NonNull
    public static ContentListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return ContentListBinding.inflateWithComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
