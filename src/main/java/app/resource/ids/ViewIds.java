/*
 * Holds thirty-three int constants whose values are all distinct, so any of them can appear
 * together as case labels in one switch.
 */
package app.resource.ids;

public final class ViewIds {
    /**
     * The order of the names does not follow the order of the values. viewOne at 2131296362 is
     * greater than viewNine at 2131296352. viewTwentyEight at 2131296300 is the smallest value,
     * and viewEighteen at 2131298342 is the largest.
     */
    public static final int viewOne = 2131296362;
    public static final int viewTwo = 2131298257;
    public static final int viewThree = 2131297600;
    public static final int viewFour = 2131296355;
    public static final int viewFive = 2131298259;
    public static final int viewSix = 2131298025;
    public static final int viewSeven = 2131297601;
    public static final int viewEight = 2131298297;
    public static final int viewNine = 2131296352;
    public static final int viewTen = 2131298267;
    public static final int viewEleven = 2131298265;
    public static final int viewTwelve = 2131298261;
    public static final int viewThirteen = 2131298328;
    public static final int viewFourteen = 2131296535;
    public static final int viewFifteen = 2131296944;
    public static final int viewSixteen = 2131296354;
    public static final int viewSeventeen = 2131298264;
    public static final int viewEighteen = 2131298342;
    public static final int viewNineteen = 2131296906;
    public static final int viewTwenty = 2131298260;
    public static final int viewTwentyOne = 2131298023;
    public static final int viewTwentyTwo = 2131298263;
    public static final int viewTwentyThree = 2131298258;
    public static final int viewTwentyFour = 2131298266;
    public static final int viewTwentyFive = 2131296361;
    public static final int viewTwentySix = 2131298262;
    public static final int viewTwentySeven = 2131297853;
    public static final int viewTwentyEight = 2131296300;
    public static final int viewTwentyNine = 2131297856;
    public static final int viewThirty = 2131298256;
    public static final int viewThirtyOne = 2131297855;
    public static final int viewThirtyTwo = 2131298298;
    public static final int viewThirtyThree = 2131298255;
}
