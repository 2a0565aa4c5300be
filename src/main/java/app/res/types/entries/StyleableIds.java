package app.res.types.entries;

public final class StyleableIds {
    /**
     * attrIndex is a position within attrs, so it must stay below attrs.length, which is 1 here.
     */
    public static final int attrIndex;
    public static final int[] attrs;

    static {
        attrIndex = 0;
        attrs = new int[]{2130969631};
    }
}
