/*
 * Groups small int constants with five int arrays of larger values. Many of the constants share a
 * value, such as paddingStart and paddingEnd at 5, so a switch that uses both as case labels would
 * not compile. For the same reason, a value read back cannot tell which name produced it.
 */
package app.resource.ids;

public final class StyleableIds {
    public static final int modeNone = 0;
    public static final int modeFill = 5;
    public static final int modeWrap = 4;
    public static final int gravityStart = 2;
    public static final int gravityEnd = 7;
    public static final int orientationHorizontal = 2;
    public static final int paddingStart = 5;
    public static final int paddingEnd = 5;
    public static final int sizeNone = 0;
    public static final int sizeSmall = 4;
    public static final int sizeMedium = 2;
    public static final int sizeLarge = 9;
    public static final int sizeHuge = 10;
    public static final int radiusLarge = 9;
    public static final int radiusSmall = 7;
    /**
     * flagOne, flagOneAlt and flagOneBeta all equal 1, and sizeLarge equals radiusLarge at 9, so
     * code cannot tell them apart by value.
     */
    public static final int flagOne = 1;
    public static final int flagThree = 3;
    public static final int flagOneAlt = 1;
    public static final int flagOneBeta = 1;
    public static final int maxCount = 11;
    public static final int minCount = 8;
    public static final int spacingSmall = 2;
    public static final int alignNone = 0;
    public static final int alignEnd = 8;
    public static final int alignCenter = 1;
    public static final int alignStart = 0;
    public static final int weightSix = 6;
    public static final int weightThree = 3;
    public static final int weightSixAlt = 6;
    public static final int stateNone = 0;
    public static final int stateFour = 4;
    public static final int stateOne = 1;
    public static final int stateSix = 6;
    public static final int stateThree = 3;
    /**
     * The last element, 2130968631, is the same value as AttrIds.attrDefault. The arrays below
     * hold 3, 7, 10, 12 and 2 elements in declaration order.
     */
    public static final int[] attrsBorder = new int[]{16843173, 16843551, 2130968631};
    public static final int[] attrsPadding = new int[]{2130969050, 2130969051, 2130969052, 2130969053, 2130969054,
            2130969055, 2130969056};
    public static final int[] attrsLayout = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969048,
            2130969057, 2130969058, 2130969059, 2130969909};
    public static final int[] attrsText = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
            16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    /**
     * Its first element, 16843173, is also the first element of attrsBorder.
     */
    public static final int[] attrsIcon = new int[]{16843173, 16844052};
}
