package com.game.core.login.module;

import com.android.bbctsuwm.zictsapple.R;

/**
 * Layouts of the login module.
 */
public final class LayoutIds {
    public static final int LOGIN_FRAGMENT = R.layout.login_fragment;
}
