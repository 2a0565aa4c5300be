package app.resource.ids;

/**
 * Holds five int constants; drawableStart is not the lowest value, because drawableFour at
 * 2131231767 is.
 */
public final class DrawableIds {
    public static final int drawableStart = 2131231774;
    public static final int drawableOne = 2131231768;
    public static final int drawableTwo = 2131231773;
    public static final int drawableThree = 2131231775;
    public static final int drawableFour = 2131231767;
}
