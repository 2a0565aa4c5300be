package app.main.feature.ui;

import com.android.bbctsuwm.zictsapple.R;

/**
 * View ids that the bindings in app.ui.databinding look up.
 */
public final class ViewIds {
    public static final int arrowView = R.id.arrowView;
}
