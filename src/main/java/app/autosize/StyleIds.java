/*
 * Holds a single fixed integer constant named as the default style.
 */
package app.autosize;

public final class StyleIds {
    public static final int STYLE_DEFAULT = 2131886095;
}
