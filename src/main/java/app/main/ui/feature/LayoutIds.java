/*
 * Collects three layout resource ids as static fields, so that code shares one reference for each
 * layout.
 */
package app.main.ui.feature;

import com.android.bbctsuwm.zictsapple.R;

/**
 * Layouts of the bindings in app.ui.databinding.
 */
public final class LayoutIds {
    public static final int imageText = R.layout.image_text;
    public static final int imageTextDialog = R.layout.image_text_dialog;
    public static final int toolbarList = R.layout.toolbar_list;
}
