/*
 * Holds one layout resource id as a static field for code that inflates that list.
 */
package app.main.feature.ui;

import com.android.bbctsuwm.zictsapple.R;

/**
 * Layouts of the bindings in app.ui.databinding.
 */
public final class LayoutIds {
    public static final int contentList = R.layout.content_list;
}
