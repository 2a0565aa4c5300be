/*
 * Binds a ContentPage to a toolbar page: the item's title and footer LiveData fill two text views,
 * a click on the subtitle view is forwarded to the item, and the subtitle view gets a rounded
 * solid background. Setters and change callbacks only record what changed as bits in dirtyFlags
 * and request a rebind. executeBindings later takes those bits and updates just the views whose
 * masks match. Bit 0x1 marks LiveData slot 0 (footer), 0x2 slot 1 (title), 0x4 a new item and 0x8
 * a full invalidation, which matches every mask.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.binding2.DrawableBinder;
import app.feature.ui.main.BR;
import app.feature.ui.main.ViewIds;
import app.feature.ui.main.page.content.ContentPage;
import com.github.forjrking.drawable.Shape;
import com.mc.cpyr.lib_common.databinding.DrawableLoader;
import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ContentBinding extends ToolbarPageBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots 4 to 10 of the 11-slot bindings array; slots 0 to 3 have no id entry
     * here, and slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.insetView, 4);
        sViewsWithIds.put(ViewIds.toolbar, 5);
        sViewsWithIds.put(ViewIds.hintText, 6);
        sViewsWithIds.put(ViewIds.descText, 7);
        sViewsWithIds.put(ViewIds.contentLayout, 8);
        sViewsWithIds.put(ViewIds.contentText, 9);
        sViewsWithIds.put(ViewIds.container, 10);
    }

    @NonNull
    public final ConstraintLayout root;

    /**
     * Starts as -1 with every bit set, so a binding is pending from construction until the
     * constructor's invalidateAll narrows it to 0x8.
     */
    public long dirtyFlags = -1L;

    public ContentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData slots observed: executeBindings registers the footer in slot
        // 0 and the title in slot 1.
        super(bindingComponent, root, 2
                , (FrameLayout) bindings[10]
                , (AppCompatTextView) bindings[9]
                , (ConstraintLayout) bindings[8]
                , (AppCompatTextView) bindings[1]
                , (AutoInsetView) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[7]
                , (TextToolbar) bindings[5]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[6]
        );
        this.titleView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.subtitleView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 alone already satisfies every mask tested in
            // executeBindings.
            dirtyFlags = 0x8L;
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
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelTitle((LiveData<String>) object
                        , fieldId);
            }
            case 1: {
                return onChangeViewModelSubtitle((LiveData<String>) object
                        , fieldId);
            }
        }
        return false;
    }

    @Override
    public void bindItem(@Nullable ContentPage item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x4 lies in masks 0xd, 0xc and 0xe, so a new item re-reads the footer, rebuilds
            // the click listener and re-reads the title, but leaves the background alone.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public final boolean onChangeViewModelTitle(LiveData<String> ViewModel, int fieldId) {
        // Only a whole-value change (BR._all) is accepted; it sets bit 0x1, which only mask 0xd
        // contains, so only the footer branch runs again.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelSubtitle(LiveData<String> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a change arriving while views are
        // being updated sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        ContentBinding.ClickHandler itemPresenterClickAndroidViewBi = null;
        java.lang.String viewModelFooter = null;
        ContentPage item = this.item;
        LiveData<java.lang.String> viewModelFooterGet = null;
        LiveData<java.lang.String> viewModelTitleGet = null;
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (item != null) {
                    // read item.footer
                    viewModelFooterGet = item.getFooter();
                }
                // Runs even when the item or its footer is null, so slot 0 follows the current
                // item's footer.
                updateLiveDataRegistration(0, viewModelFooterGet);
                if (viewModelFooterGet != null) {
                    // read item.footer.getValue()
                    viewModelFooter = viewModelFooterGet.getValue();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                // With a null item the listener stays null, and setOnClickListener(null) below
                // removes any earlier handler.
                if (item != null) {
                    // bind item.onActionClick(view)
                    ContentBinding.ClickHandler Presenterp0 = this.clickHandler;
                    if (Presenterp0 == null) {
                        Presenterp0 = new ContentBinding.ClickHandler();
                        this.clickHandler = Presenterp0;
                    }
                    itemPresenterClickAndroidViewBi = Presenterp0.bindPresenter(item);
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (item != null) {
                    // read item.title
                    viewModelTitleGet = item.getTitle();
                }
                updateLiveDataRegistration(1, viewModelTitleGet);
                if (viewModelTitleGet != null) {
                    // read item.title.getValue()
                    viewModelTitle = viewModelTitleGet.getValue();
                }
            }
        }
        // Example: dirty 0x2 gives 0x2 & 0xe != 0, so the title is set, while 0x2 & 0xd and 0x2 &
        // 0xc are 0, so the footer and listener are untouched.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
        // The background depends on no data, so it is built only on a full invalidation (0x8), not
        // on item or LiveData changes.
        if ((dirtyFlags & 0x8L) != 0) {

            AppCompatTextView target = this.subtitleView;
            Shape paramShape = Shape.RECTANGLE;
            DrawableLoader.Builder generator = DrawableLoader.builder(paramShape);
            generator.cornerRadius(24f);
            generator.solidColor("#6786FF");
            DrawableBinder.bindBackground(target,generator);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.subtitleView.setOnClickListener(itemPresenterClickAndroidViewBi);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.footerView, viewModelFooter);
        }
    }
    // Listener Stub Implementations
    public static class ClickHandler implements View.OnClickListener {
        public ContentPage presenter;
        @Override
        public void onClick(View arg0) {
            presenter.onActionClick(arg0); 
        }

        public ContentBinding.ClickHandler bindPresenter(ContentPage value) {
            this.presenter = value;
            // Returning null for a null item makes the caller clear the click listener instead of
            // installing a handler with no target.
            return value == null ? null : this;
        }
    }
    /**
     * Created on the first pass with a non-null item and reused afterwards; each pass only swaps
     * the item it forwards to.
     */
    public  ContentBinding.ClickHandler  clickHandler;
}
