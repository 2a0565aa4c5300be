/*
 * ITEM_LAYOUT is the layout resource id for one option cell.
 */
package app;

import com.android.bbctsuwm.zictsapple.R;

/**
 * Layouts of the wallet page's option grid.
 */
public final class LayoutIds {
    public static final int ITEM_LAYOUT = R.layout.wallet_option_item;
}
