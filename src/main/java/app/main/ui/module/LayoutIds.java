/*
 * Holds one layout resource id as a static field for code that needs that layout.
 */
package app.main.ui.module;

import com.android.bbctsuwm.zictsapple.R;

/**
 * Layouts of the bindings in app.ui.databinding.
 */
public final class LayoutIds {
    public static final int toolbarRecyclerBase = R.layout.toolbar_recycler_base;
}
