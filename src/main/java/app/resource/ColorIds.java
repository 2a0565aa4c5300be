/*
 * Stores eight color resource ids as compile-time int constants; Java copies such values into the
 * classes that read them, so changing one means recompiling those classes.
 */
package app.resource;

// Resource ids of color values.
public final class ColorIds {
  public static final int pointDot = 2131099709;
  public static final int pointBottomRight = 2131099707;
  public static final int actionBar = 2131099693;
  public static final int pointTopRight = 2131099710;
  public static final int pointTopCenter = 2131099706;
  public static final int pointTopLeft = 2131099711;
  public static final int pointCenter = 2131099708;
  public static final int baseBottom = 2131099692;
}
