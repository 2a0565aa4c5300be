/*
 * Holds a single fixed integer constant named as the default theme.
 */
package app.autosize;

public final class ThemeIds {
    public static final int THEME_DEFAULT = 2130968837;
}
