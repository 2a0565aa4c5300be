/*
 * Exposes the app's FloatImageProgressBar attribute array and its indices under this module's
 * package. The array is what obtainStyledAttributes takes. Each index, such as
 * FloatImageProgressBar_fillColor, gives the position of that attribute's value in the TypedArray
 * it returns.
 */
package app.modules.main.stepreward.module;

/** Attribute sets of the step-reward module's views. */
public final class Styleable {
    public static final int[] FloatImageProgressBar = com.android.bbctsuwm.zictsapple.R.styleable.FloatImageProgressBar;
    public static final int FloatImageProgressBar_fillColor = com.android.bbctsuwm.zictsapple.R.styleable.FloatImageProgressBar_fillColor;
    public static final int FloatImageProgressBar_triangleColor = com.android.bbctsuwm.zictsapple.R.styleable.FloatImageProgressBar_triangleColor;
    public static final int FloatImageProgressBar_rectColor = com.android.bbctsuwm.zictsapple.R.styleable.FloatImageProgressBar_rectColor;
}
