/*
 * Provides one int constant per id, letting callers name each id through this class. Every field
 * is set once from the id of the same name and has no other behaviour. The toolbar, progressBar
 * and contentLayout names also appear in other ViewIds classes and carry the same values there.
 */
package app.ui;

import com.android.bbctsuwm.zictsapple.R;

/**
 * View ids that the bindings in app.ui.databinding and the container activity look up.
 */
public final class ViewIds {
    public static final int contentLayout = R.id.contentLayout;
    /**
     * The numbered fields copy the ids with their numbers unchanged, so imageView2 holds the id
     * named imageView2 and textView19 the one named textView19.
     */
    public static final int imageView2 = R.id.imageView2;
    public static final int progressBar = R.id.progressBar;
    public static final int textView4 = R.id.textView4;
    public static final int textView5 = R.id.textView5;
    public static final int textView6 = R.id.textView6;
    public static final int textView7 = R.id.textView7;
    public static final int textView8 = R.id.textView8;
    public static final int imageView9 = R.id.imageView9;
    public static final int imageView10 = R.id.imageView10;
    public static final int imageView11 = R.id.imageView11;
    public static final int imageView12 = R.id.imageView12;
    public static final int imageView13 = R.id.imageView13;
    public static final int imageView14 = R.id.imageView14;
    public static final int textView15 = R.id.textView15;
    public static final int textView16 = R.id.textView16;
    public static final int textView17 = R.id.textView17;
    public static final int constraintLayout = R.id.constraintLayout;
    public static final int textView19 = R.id.textView19;
    public static final int imageView20 = R.id.imageView20;
    public static final int imageView21 = R.id.imageView21;
    public static final int imageView22 = R.id.imageView22;
    public static final int textView23 = R.id.textView23;
    public static final int imageView24 = R.id.imageView24;
    public static final int textView25 = R.id.textView25;
    public static final int imageView26 = R.id.imageView26;
    public static final int textView27 = R.id.textView27;
    public static final int toolbar = R.id.toolbar;
}
