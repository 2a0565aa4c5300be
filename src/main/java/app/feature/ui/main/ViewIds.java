/*
 * Copies a set of ids into public int constants, each named after the id it holds and never
 * reassigned. Several names, such as toolbar, divider, recyclerView and contentLayout, also appear
 * in the other ViewIds classes. Every class copies the same id of that name, so those fields hold
 * equal values and a caller may use either.
 */
package app.feature.ui.main;

import com.android.bbctsuwm.zictsapple.R;

/**
 * View ids that the bindings in app.ui.databinding look up.
 */
public final class ViewIds {
    public static final int insetView = R.id.insetView;
    public static final int toolbar = R.id.toolbar;
    public static final int hintText = R.id.hintText;
    public static final int descText = R.id.descText;
    public static final int contentLayout = R.id.contentLayout;
    public static final int contentText = R.id.contentText;
    public static final int container = R.id.container;
    public static final int detailList = R.id.detailList;
    public static final int headerImage = R.id.headerImage;
    public static final int titleText = R.id.titleText;
    public static final int subtitleText = R.id.subtitleText;
    public static final int amountText = R.id.amountText;
    public static final int leftText = R.id.leftText;
    public static final int rightText = R.id.rightText;
    public static final int frameContainer = R.id.frameContainer;
    public static final int divider = R.id.divider;
    public static final int recyclerView = R.id.recyclerView;
    public static final int labelText = R.id.labelText;
    public static final int valueText = R.id.valueText;
    public static final int unitText = R.id.unitText;
    public static final int iconImage = R.id.iconImage;
    public static final int nameText = R.id.nameText;
    public static final int actionText = R.id.actionText;
}
