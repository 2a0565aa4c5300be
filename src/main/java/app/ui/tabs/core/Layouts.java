package app.ui.tabs.core;

import com.android.bbctsuwm.zictsapple.R;

/**
 * Layouts of the bindings in app.ui.tabs.core.databinding.
 */
public final class Layouts {
    public static final int BADGE_VIEW = R.layout.badge_view;
}
