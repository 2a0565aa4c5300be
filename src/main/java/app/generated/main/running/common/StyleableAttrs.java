/*
 * Re-exports RoundRectProgressBarView's styleable array and attribute indexes as Java constants,
 * copied from R when the class initialises.
 */
package app.generated.main.running.common;

import com.android.bbctsuwm.zictsapple.R;

/**
 * The attributes of RoundRectProgressBarView.
 */
public final class StyleableAttrs {
    /**
     * Pass this array to obtainStyledAttributes; the five index constants below select entries of
     * the resulting TypedArray.
     */
    public static final int[] RoundRectProgressBarView = R.styleable.RoundRectProgressBarView;
    public static final int RoundRectProgressBarView_border_color = R.styleable.RoundRectProgressBarView_border_color;
    public static final int RoundRectProgressBarView_progress_color = R.styleable.RoundRectProgressBarView_progress_color;
    public static final int RoundRectProgressBarView_track_color = R.styleable.RoundRectProgressBarView_track_color;
    public static final int RoundRectProgressBarView_mode = R.styleable.RoundRectProgressBarView_mode;
    public static final int RoundRectProgressBarView_corner_divisor = R.styleable.RoundRectProgressBarView_corner_divisor;
}
