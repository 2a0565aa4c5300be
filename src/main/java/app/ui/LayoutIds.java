/*
 * Collects five layout resource ids from R into static int constants, one per page, row or toolbar
 * layout, so code can refer to them by these shorter names.
 */
package app.ui;

import com.android.bbctsuwm.zictsapple.R;

/**
 * Layouts of the bindings in app.ui.databinding.
 */
public final class LayoutIds {
    public static final int buttonCard = R.layout.button_card;
    public static final int buttonToolbar = R.layout.button_toolbar;
    public static final int imageTextItem = R.layout.image_text_item;
    public static final int recyclerPage = R.layout.recycler_page;
    public static final int toolbarPage = R.layout.toolbar_page;
}
