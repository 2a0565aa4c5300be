/*
 * Gives the layout resources of several screens short constant names; each field copies its
 * R.layout id when the class initialises, so both always hold the same value.
 */
package app.feature.ui.main;

import com.android.bbctsuwm.zictsapple.R;

/**
 * Layouts of the bindings in app.ui.databinding.
 */
public final class LayoutIds {
    public static final int dialog_seek = R.layout.dialog_seek;
    public static final int form = R.layout.form;
    public static final int imageText = R.layout.image_text;
    public static final int item_text = R.layout.item_text;
    public static final int layout_home = R.layout.layout_home;
    public static final int recyclerToolbar = R.layout.recycler_toolbar;
}
