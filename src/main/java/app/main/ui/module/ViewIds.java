/*
 * Exposes a flat list of ids as public int constants, each set to the id whose name it shares. The
 * seek fields, the card fields and page fields such as insetView, topLayout and scrollView sit
 * side by side with no grouping in code. The class has no methods, so reading a field is its only
 * use.
 */
package app.main.ui.module;

import com.android.bbctsuwm.zictsapple.R;

/**
 * View ids that the bindings in app.ui.databinding look up.
 */
public final class ViewIds {
    public static final int cardView = R.id.cardView;
    public static final int seekTitle = R.id.seekTitle;
    public static final int seekSubtitle = R.id.seekSubtitle;
    public static final int seekValue = R.id.seekValue;
    public static final int seekHint = R.id.seekHint;
    public static final int seekBar = R.id.seekBar;
    public static final int minLabel = R.id.minLabel;
    public static final int progressLabel = R.id.progressLabel;
    public static final int maxLabel = R.id.maxLabel;
    public static final int seekFooter = R.id.seekFooter;
    public static final int insetView = R.id.insetView;
    public static final int topLayout = R.id.topLayout;
    public static final int imageView = R.id.imageView;
    public static final int scrollView = R.id.scrollView;
    public static final int contentLayout = R.id.contentLayout;
    public static final int textView = R.id.textView;
    public static final int cardIcon = R.id.cardIcon;
    public static final int cardTitle = R.id.cardTitle;
    public static final int cardSubtitle = R.id.cardSubtitle;
    public static final int cardContent = R.id.cardContent;
    public static final int cardHint = R.id.cardHint;
    public static final int cardNote = R.id.cardNote;
}
