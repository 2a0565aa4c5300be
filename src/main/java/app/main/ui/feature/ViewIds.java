/*
 * Holds one int constant per id, each set to the id bearing its own name, with no methods or
 * mutable state. Renaming an id breaks its reference here until the field's initializer is changed
 * too. Shared names such as titleText, hintText and frameContainer hold the same values as the
 * like-named fields of app.feature.ui.main.ViewIds.
 */
package app.main.ui.feature;

import com.android.bbctsuwm.zictsapple.R;

/**
 * View ids that the bindings in app.ui.databinding look up.
 */
public final class ViewIds {
    public static final int statusBar = R.id.statusBar;
    public static final int toolbar = R.id.toolbar;
    public static final int titleText = R.id.titleText;
    public static final int messageText = R.id.messageText;
    public static final int hintText = R.id.hintText;
    public static final int actionButton = R.id.actionButton;
    public static final int frameContainer = R.id.frameContainer;
    public static final int scrollView = R.id.scrollView;
    public static final int headerImage = R.id.headerImage;
    public static final int subtitleText = R.id.subtitleText;
    public static final int infoLayout = R.id.infoLayout;
    public static final int infoImage = R.id.infoImage;
    public static final int infoText = R.id.infoText;
    public static final int progressBar = R.id.progressBar;
    public static final int progressText = R.id.progressText;
    public static final int progressValueText = R.id.progressValueText;
    public static final int listTitleText = R.id.listTitleText;
    public static final int itemList = R.id.itemList;
    public static final int emptyText = R.id.emptyText;
    public static final int bottomImage = R.id.bottomImage;
    public static final int bottomText = R.id.bottomText;
    public static final int divider = R.id.divider;
    public static final int recyclerView = R.id.recyclerView;
}
