/*
 * These are background drawable ids per option state, in the same order as ColorIds:
 * LOCKED_ITEM_BACKGROUND_ID is locked, NUMBER_ITEM_BACKGROUND_ID is checked and
 * DEFAULT_ITEM_BACKGROUND_ID is default.
 */
package app;

import com.android.bbctsuwm.zictsapple.R;

/**
 * Backgrounds of the wallet page's options: used up, picked, not picked.
 */
public final class DrawableIds {
    public static final int LOCKED_ITEM_BACKGROUND_ID = R.drawable.wallet_option_locked;
    public static final int NUMBER_ITEM_BACKGROUND_ID = R.drawable.wallet_option_checked;
    public static final int DEFAULT_ITEM_BACKGROUND_ID = R.drawable.wallet_option_default;
}
