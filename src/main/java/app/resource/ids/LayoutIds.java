package app.resource.ids;

/**
 * Holds three int constants; layoutThree holds the smallest value of the three.
 */
public final class LayoutIds {
    public static final int layoutOne = 2131493368;
    public static final int layoutTwo = 2131493376;
    public static final int layoutThree = 2131493367;
}
