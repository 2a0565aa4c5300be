package com.game.app.wallet.main;

import com.android.bbctsuwm.zictsapple.R;

/**
 * Layouts of the wallet module.
 */
public final class LayoutIds {
    public static final int WITHDRAW_HIS = R.layout.withdraw_his;
}
