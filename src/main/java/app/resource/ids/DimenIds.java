/*
 * Holds ten distinct int constants whose values do not follow the numbered names. dimenTen
 * 2131165280 and dimenFour 2131165281 are the two smallest, so the order of the names says nothing
 * about the order of the values.
 */
package app.resource.ids;

public final class DimenIds {
    public static final int dimenOne = 2131165702;
    public static final int dimenTwo = 2131165706;
    public static final int dimenThree = 2131165697;
    public static final int dimenFour = 2131165281;
    public static final int dimenFive = 2131165703;
    public static final int dimenSix = 2131165705;
    public static final int dimenSeven = 2131165694;
    public static final int dimenEight = 2131165704;
    public static final int dimenNine = 2131165700;
    public static final int dimenTen = 2131165280;
}
