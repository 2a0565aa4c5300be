/*
 * These are compile-time copies of colour resource ids: ALLOWED_COLOR is the locked option's
 * colour, NUMBER_COLOR the checked one's and WRONG_COLOR the default one's.
 */
package app;

import com.android.bbctsuwm.zictsapple.R;

/**
 * Text colours of the wallet page's options: used up, picked, not picked.
 */
public final class ColorIds {
    public static final int ALLOWED_COLOR = R.color.wallet_option_locked;
    public static final int NUMBER_COLOR = R.color.wallet_option_checked;
    public static final int WRONG_COLOR = R.color.wallet_option_default;
}
