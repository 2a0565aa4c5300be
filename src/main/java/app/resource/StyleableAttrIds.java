/*
 * Groups attribute ids into int arrays and defines int constants that name positions inside such
 * arrays. No constant is tied to an array in the code; a caller pairs them, so
 * array[ATTR_INDEX_n_m] reads the id at position n. Every array lists its values in ascending
 * order, and most array names give their length, as TwentyOneAttrIds holds 21 ids. The index
 * constants are compile-time constants that Java inlines into callers, while the arrays are built
 * once when the class initializes. Reordering or inserting into an array shifts what existing
 * index values select.
 */
package app.resource;

// Attribute id arrays of styleables and the indices of single attributes within them.
public final class StyleableAttrIds {
  /**
   * The number after ATTR_INDEX_ is the value itself, and a trailing _m only tells apart constants
   * of equal value, so ATTR_INDEX_1_1 through ATTR_INDEX_1_20 all hold 1. A name has no suffix
   * where its value occurs just once, as with ATTR_INDEX_23.
   */
  public static final int ATTR_INDEX_1_1 = 1;
  public static final int ATTR_INDEX_7_1 = 7;
  public static final int ATTR_INDEX_6_1 = 6;
  public static final int ATTR_INDEX_3_1 = 3;
  /**
   * 28 is the last position of ActionBarAttrIds, whose 29 ids sit at 0 to 28; ThirtyAttrIds and
   * LargestAttrIds are the other arrays long enough for it.
   */
  public static final int ATTR_INDEX_28_1 = 28;
  public static final int ATTR_INDEX_13_1 = 13;
  /**
   * 0 is the one position every array has, so ATTR_INDEX_0_1 through ATTR_INDEX_0_24 are valid on
   * any of them, including the one-element arrays.
   */
  public static final int ATTR_INDEX_0_1 = 0;
  public static final int ATTR_INDEX_2_1 = 2;
  /**
   * Any value above 29 is past the end of every array except LargestAttrIds; there 122 selects the
   * 123rd id, and on a shorter array it throws ArrayIndexOutOfBoundsException.
   */
  public static final int ATTR_INDEX_122 = 122;
  public static final int ATTR_INDEX_18_1 = 18;
  public static final int ATTR_INDEX_2_2 = 2;
  public static final int ATTR_INDEX_5_1 = 5;
  public static final int ATTR_INDEX_18_2 = 18;
  public static final int ATTR_INDEX_3_2 = 3;
  public static final int ATTR_INDEX_2_3 = 2;
  public static final int ATTR_INDEX_121 = 121;
  public static final int ATTR_INDEX_1_2 = 1;
  public static final int ATTR_INDEX_0_2 = 0;
  public static final int ATTR_INDEX_25_1 = 25;
  public static final int ATTR_INDEX_14_1 = 14;
  public static final int ATTR_INDEX_1_3 = 1;
  public static final int ATTR_INDEX_7_2 = 7;
  public static final int ATTR_INDEX_4_1 = 4;
  public static final int ATTR_INDEX_17_1 = 17;
  public static final int ATTR_INDEX_0_3 = 0;
  public static final int ATTR_INDEX_4_2 = 4;
  public static final int ATTR_INDEX_3_3 = 3;
  public static final int ATTR_INDEX_2_4 = 2;
  public static final int ATTR_INDEX_5_2 = 5;
  /**
   * 23 is one past the last position of TwentyThreeAttrIds, whose ids sit at 0 to 22, so it is out
   * of range there; ActionBarAttrIds, ThirtyAttrIds and LargestAttrIds are long enough for it.
   */
  public static final int ATTR_INDEX_23 = 23;
  public static final int ATTR_INDEX_5_3 = 5;
  public static final int ATTR_INDEX_12_1 = 12;
  public static final int ATTR_INDEX_14_2 = 14;
  public static final int ATTR_INDEX_0_4 = 0;
  public static final int ATTR_INDEX_11_1 = 11;
  public static final int ATTR_INDEX_17_2 = 17;
  public static final int ATTR_INDEX_5_4 = 5;
  public static final int ATTR_INDEX_1_4 = 1;
  /**
   * 22 is the last position of TwentyThreeAttrIds; TwentyOneAttrIds, with positions 0 to 20, is
   * too short for it.
   */
  public static final int ATTR_INDEX_22_1 = 22;
  public static final int ATTR_INDEX_14_3 = 14;
  public static final int ATTR_INDEX_1_5 = 1;
  public static final int ATTR_INDEX_6_2 = 6;
  public static final int ATTR_INDEX_5_5 = 5;
  public static final int ATTR_INDEX_4_3 = 4;
  public static final int ATTR_INDEX_3_4 = 3;
  public static final int ATTR_INDEX_1_6 = 1;
  public static final int ATTR_INDEX_6_3 = 6;
  public static final int ATTR_INDEX_4_4 = 4;
  public static final int ATTR_INDEX_3_5 = 3;
  public static final int ATTR_INDEX_3_6 = 3;
  public static final int ATTR_INDEX_0_5 = 0;
  public static final int ATTR_INDEX_0_6 = 0;
  public static final int ATTR_INDEX_5_6 = 5;
  public static final int ATTR_INDEX_4_5 = 4;
  public static final int ATTR_INDEX_3_7 = 3;
  public static final int ATTR_INDEX_0_7 = 0;
  public static final int ATTR_INDEX_14_4 = 14;
  public static final int ATTR_INDEX_6_4 = 6;
  public static final int ATTR_INDEX_9_1 = 9;
  public static final int ATTR_INDEX_28_2 = 28;
  public static final int ATTR_INDEX_1_7 = 1;
  public static final int ATTR_INDEX_1_8 = 1;
  public static final int ATTR_INDEX_9_2 = 9;
  public static final int ATTR_INDEX_12_2 = 12;
  public static final int ATTR_INDEX_5_7 = 5;
  public static final int ATTR_INDEX_1_9 = 1;
  public static final int ATTR_INDEX_2_5 = 2;
  public static final int ATTR_INDEX_9_3 = 9;
  public static final int ATTR_INDEX_0_8 = 0;
  public static final int ATTR_INDEX_5_8 = 5;
  public static final int ATTR_INDEX_12_3 = 12;
  public static final int ATTR_INDEX_5_9 = 5;
  public static final int ATTR_INDEX_117 = 117;
  public static final int ATTR_INDEX_1_10 = 1;
  /**
   * 86 lies inside LargestAttrIds only, where it selects 2130969506 when counting from 0 in the
   * order shown.
   */
  public static final int ATTR_INDEX_86 = 86;
  public static final int ATTR_INDEX_13_2 = 13;
  public static final int ATTR_INDEX_24 = 24;
  public static final int ATTR_INDEX_2_6 = 2;
  public static final int ATTR_INDEX_8_1 = 8;
  public static final int ATTR_INDEX_1_11 = 1;
  public static final int ATTR_INDEX_4_6 = 4;
  public static final int ATTR_INDEX_10_1 = 10;
  public static final int ATTR_INDEX_13_3 = 13;
  public static final int ATTR_INDEX_2_7 = 2;
  public static final int ATTR_INDEX_9_4 = 9;
  public static final int ATTR_INDEX_11_2 = 11;
  public static final int ATTR_INDEX_0_9 = 0;
  /**
   * 21 is one past the last position of TwentyOneAttrIds, which is 20, despite the matching
   * number; only arrays of 22 or more ids take it, and the shortest of those here is
   * TwentyThreeAttrIds.
   */
  public static final int ATTR_INDEX_21_1 = 21;
  public static final int ATTR_INDEX_1_12 = 1;
  public static final int ATTR_INDEX_1_13 = 1;
  public static final int ATTR_INDEX_7_3 = 7;
  public static final int ATTR_INDEX_7_4 = 7;
  public static final int ATTR_INDEX_2_8 = 2;
  public static final int ATTR_INDEX_11_3 = 11;
  public static final int ATTR_INDEX_125 = 125;
  public static final int ATTR_INDEX_8_2 = 8;
  public static final int ATTR_INDEX_5_10 = 5;
  public static final int ATTR_INDEX_0_10 = 0;
  public static final int ATTR_INDEX_118 = 118;
  public static final int ATTR_INDEX_3_8 = 3;
  public static final int ATTR_INDEX_0_11 = 0;
  public static final int ATTR_INDEX_7_5 = 7;
  public static final int ATTR_INDEX_9_5 = 9;
  public static final int ATTR_INDEX_1_14 = 1;
  /**
   * 29 is the last position of ThirtyAttrIds; ActionBarAttrIds stops one short, at 28.
   */
  public static final int ATTR_INDEX_29 = 29;
  public static final int ATTR_INDEX_123 = 123;
  public static final int ATTR_INDEX_22_2 = 22;
  public static final int ATTR_INDEX_9_6 = 9;
  public static final int ATTR_INDEX_10_2 = 10;
  public static final int ATTR_INDEX_7_6 = 7;
  public static final int ATTR_INDEX_0_12 = 0;
  public static final int ATTR_INDEX_21_2 = 21;
  public static final int ATTR_INDEX_5_11 = 5;
  public static final int ATTR_INDEX_2_9 = 2;
  public static final int ATTR_INDEX_4_7 = 4;
  public static final int ATTR_INDEX_3_9 = 3;
  public static final int ATTR_INDEX_0_13 = 0;
  public static final int ATTR_INDEX_14_5 = 14;
  public static final int ATTR_INDEX_8_3 = 8;
  public static final int ATTR_INDEX_0_14 = 0;
  public static final int ATTR_INDEX_0_15 = 0;
  public static final int ATTR_INDEX_0_16 = 0;
  public static final int ATTR_INDEX_3_10 = 3;
  public static final int ATTR_INDEX_15_1 = 15;
  public static final int ATTR_INDEX_19_1 = 19;
  public static final int ATTR_INDEX_26_1 = 26;
  public static final int ATTR_INDEX_6_5 = 6;
  public static final int ATTR_INDEX_4_8 = 4;
  public static final int ATTR_INDEX_2_10 = 2;
  public static final int ATTR_INDEX_0_17 = 0;
  public static final int ATTR_INDEX_4_9 = 4;
  public static final int ATTR_INDEX_20_1 = 20;
  public static final int ATTR_INDEX_16_1 = 16;
  public static final int ATTR_INDEX_3_11 = 3;
  public static final int ATTR_INDEX_3_12 = 3;
  public static final int ATTR_INDEX_5_12 = 5;
  public static final int ATTR_INDEX_3_13 = 3;
  public static final int ATTR_INDEX_3_14 = 3;
  public static final int ATTR_INDEX_3_15 = 3;
  public static final int ATTR_INDEX_4_10 = 4;
  public static final int ATTR_INDEX_2_11 = 2;
  public static final int ATTR_INDEX_19_2 = 19;
  public static final int ATTR_INDEX_10_3 = 10;
  public static final int ATTR_INDEX_27_1 = 27;
  public static final int ATTR_INDEX_16_2 = 16;
  public static final int ATTR_INDEX_1_15 = 1;
  public static final int ATTR_INDEX_119 = 119;
  public static final int ATTR_INDEX_20_2 = 20;
  public static final int ATTR_INDEX_2_12 = 2;
  public static final int ATTR_INDEX_4_11 = 4;
  public static final int ATTR_INDEX_11_4 = 11;
  public static final int ATTR_INDEX_14_6 = 14;
  public static final int ATTR_INDEX_15_2 = 15;
  public static final int ATTR_INDEX_22_3 = 22;
  public static final int ATTR_INDEX_2_13 = 2;
  public static final int ATTR_INDEX_0_18 = 0;
  public static final int ATTR_INDEX_10_4 = 10;
  public static final int ATTR_INDEX_12_4 = 12;
  public static final int ATTR_INDEX_8_4 = 8;
  public static final int ATTR_INDEX_116 = 116;
  /**
   * 126 is the last position of LargestAttrIds, whose 127 ids sit at 0 to 126; it selects
   * 2130970017, that array's final value.
   */
  public static final int ATTR_INDEX_126 = 126;
  public static final int ATTR_INDEX_120 = 120;
  public static final int ATTR_INDEX_2_14 = 2;
  public static final int ATTR_INDEX_10_5 = 10;
  public static final int ATTR_INDEX_10_6 = 10;
  public static final int ATTR_INDEX_0_19 = 0;
  public static final int ATTR_INDEX_124 = 124;
  public static final int ATTR_INDEX_8_5 = 8;
  public static final int ATTR_INDEX_4_12 = 4;
  public static final int ATTR_INDEX_12_5 = 12;
  public static final int ATTR_INDEX_6_6 = 6;
  public static final int ATTR_INDEX_0_20 = 0;
  public static final int ATTR_INDEX_15_3 = 15;
  public static final int ATTR_INDEX_1_16 = 1;
  public static final int ATTR_INDEX_6_7 = 6;
  public static final int ATTR_INDEX_7_7 = 7;
  public static final int ATTR_INDEX_7_8 = 7;
  public static final int ATTR_INDEX_1_17 = 1;
  public static final int ATTR_INDEX_13_4 = 13;
  public static final int ATTR_INDEX_13_5 = 13;
  public static final int ATTR_INDEX_2_15 = 2;
  public static final int ATTR_INDEX_2_16 = 2;
  public static final int ATTR_INDEX_2_17 = 2;
  public static final int ATTR_INDEX_6_8 = 6;
  public static final int ATTR_INDEX_10_7 = 10;
  public static final int ATTR_INDEX_20_3 = 20;
  public static final int ATTR_INDEX_12_6 = 12;
  public static final int ATTR_INDEX_15_4 = 15;
  public static final int ATTR_INDEX_1_18 = 1;
  public static final int ATTR_INDEX_0_21 = 0;
  public static final int ATTR_INDEX_27_2 = 27;
  public static final int ATTR_INDEX_2_18 = 2;
  public static final int ATTR_INDEX_4_13 = 4;
  public static final int ATTR_INDEX_8_6 = 8;
  public static final int ATTR_INDEX_17_3 = 17;
  public static final int ATTR_INDEX_11_5 = 11;
  public static final int ATTR_INDEX_0_22 = 0;
  public static final int ATTR_INDEX_17_4 = 17;
  public static final int ATTR_INDEX_3_16 = 3;
  public static final int ATTR_INDEX_1_19 = 1;
  public static final int ATTR_INDEX_11_6 = 11;
  public static final int ATTR_INDEX_0_23 = 0;
  public static final int ATTR_INDEX_16_3 = 16;
  public static final int ATTR_INDEX_15_5 = 15;
  public static final int ATTR_INDEX_26_2 = 26;
  public static final int ATTR_INDEX_18_3 = 18;
  public static final int ATTR_INDEX_13_6 = 13;
  public static final int ATTR_INDEX_0_24 = 0;
  public static final int ATTR_INDEX_1_20 = 1;
  public static final int ATTR_INDEX_12_7 = 12;
  public static final int ATTR_INDEX_7_9 = 7;
  public static final int ATTR_INDEX_25_2 = 25;
  public static final int ATTR_INDEX_2_19 = 2;
  public static final int ATTR_INDEX_8_7 = 8;
  public static final int ATTR_INDEX_13_7 = 13;
  /**
   * Holds 29 ids at positions 0 to 28. Five of its values recur in ImageAttrIds: positions 0, 1,
   * 13, 26 and 28 here hold what positions 0, 1, 3, 4 and 5 hold there. An index chosen for one
   * array therefore does not carry over to the other.
   */
  public static final int[] ActionBarAttrIds = new int[] {
      2130968674, 2130968681, 2130968682, 2130968857, 2130968858, 2130968859, 2130968860,
      2130968861, 2130968862, 2130968904, 2130968936, 2130968937, 2130968963, 2130969078, 2130969084,
      2130969090, 2130969091, 2130969094, 2130969115, 2130969145, 2130969357, 2130969476, 2130969530,
      2130969553, 2130969554, 2130969708, 2130969711, 2130969869, 2130969879
  };
  /**
   * A one-element array, so index 0 is its only valid position, as it is for SecondSingleAttrIds
   * and ThirdSingleAttrIds; any other index constant throws ArrayIndexOutOfBoundsException on it.
   */
  public static final int[] FirstSingleAttrIds = new int[] {
      16842931
  };
  public static final int[] SecondSingleAttrIds = new int[] {
      16843071
  };
  public static final int[] ImageAttrIds = new int[] {
      2130968674, 2130968681, 2130968818, 2130969078, 2130969711, 2130969879
  };
  public static final int[] EightAttrIds = new int[] {
      16842994, 2130968735, 2130968736, 2130969340, 2130969341, 2130969465, 2130969653,
      2130969661
  };
  public static final int[] FirstFourAttrIds = new int[] {
      16843033, 2130969684, 2130969867, 2130969868
  };
  public static final int[] SecondFourAttrIds = new int[] {
      16843074, 2130969848, 2130969849, 2130969850
  };
  /**
   * Its first id, 16842804, also opens TwentyOneAttrIds, so position 0 of both arrays holds the
   * same value while their later positions differ.
   */
  public static final int[] SevenAttrIds = new int[] {
      16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
  };
  public static final int[] TwentyOneAttrIds = new int[] {
      16842804, 2130968665, 2130968666, 2130968667, 2130968668, 2130968669, 2130968945,
      2130968946, 2130968947, 2130968948, 2130968950, 2130968951, 2130968952, 2130968953, 2130969023,
      2130969049, 2130969058, 2130969257, 2130969334, 2130969779, 2130969816
  };
  /**
   * Holds 127 ids at positions 0 to 126, more than four times the next longest array,
   * ThirtyAttrIds. Its name does not give the count. It is the only array that ATTR_INDEX_86 and
   * ATTR_INDEX_116 through ATTR_INDEX_126 can index.
   */
  public static final int[] LargestAttrIds = new int[] {
      16842839, 16842926, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590,
      2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968599,
      2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
      2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615,
      2130968616, 2130968617, 2130968621, 2130968623, 2130968624, 2130968625, 2130968626, 2130968663,
      2130968711, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968737, 2130968738,
      2130968766, 2130968773, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829,
      2130968830, 2130968837, 2130968838, 2130968844, 2130968870, 2130968926, 2130968931, 2130968932,
      2130968938, 2130968940, 2130968955, 2130968956, 2130968959, 2130968960, 2130968962, 2130969090,
      2130969110, 2130969336, 2130969337, 2130969338, 2130969339, 2130969342, 2130969343, 2130969344,
      2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969506, 2130969507,
      2130969508, 2130969529, 2130969531, 2130969572, 2130969575, 2130969576, 2130969577, 2130969618,
      2130969625, 2130969627, 2130969628, 2130969676, 2130969677, 2130969742, 2130969790, 2130969792,
      2130969793, 2130969794, 2130969796, 2130969797, 2130969798, 2130969799, 2130969810, 2130969811,
      2130969881, 2130969882, 2130969885, 2130969886, 2130969984, 2130970008, 2130970009, 2130970010,
      2130970011, 2130970012, 2130970013, 2130970014, 2130970015, 2130970016, 2130970017
  };
  public static final int[] ThirdSingleAttrIds = new int[] {
      2130968630
  };
  public static final int[] ThirdFourAttrIds = new int[] {
      16843015, 2130968733, 2130968739, 2130968740
  };
  /**
   * Position 0 holds 16842927, as in ThirtyAttrIds, while 2130968937 at position 5 here sits at
   * position 11 of ActionBarAttrIds.
   */
  public static final int[] FirstNineAttrIds = new int[] {
      16842927, 16842948, 16843046, 16843047, 16843048, 2130968937, 2130968939, 2130969425,
      2130969648
  };
  public static final int[] FirstPairAttrIds = new int[] {
      16843436, 16843437
  };
  public static final int[] SixAttrIds = new int[] {
      16842766, 16842960, 16843156, 16843230, 16843231, 16843232
  };
  /**
   * Holds 23 ids at positions 0 to 22. Five of the six values of SixAttrIds recur here, but
   * shifted: 16843230 is at position 3 there and position 5 here, so positions must be looked up
   * per array. The last value of SixAttrIds, 16843232, does not appear here.
   */
  public static final int[] TwentyThreeAttrIds = new int[] {
      16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
      16843235, 16843236, 16843237, 16843375, 2130968598, 2130968618, 2130968620, 2130968632, 2130968856,
      2130969101, 2130969102, 2130969484, 2130969647, 2130969888
  };
  public static final int[] SecondNineAttrIds = new int[] {
      16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969545,
      2130969706
  };
  public static final int[] FirstThreeAttrIds = new int[] {
      16843126, 16843465, 2130969497
  };
  public static final int[] SecondPairAttrIds = new int[] {
      2130969499, 2130969505
  };
  /**
   * Holds 17 ids at positions 0 to 16, so ATTR_INDEX_17_1 through ATTR_INDEX_17_4 fall just past
   * its end.
   */
  public static final int[] SeventeenAttrIds = new int[] {
      16842970, 16843039, 16843296, 16843364, 2130968811, 2130968845, 2130968913, 2130969068,
      2130969103, 2130969259, 2130969570, 2130969571, 2130969616, 2130969617, 2130969707, 2130969733,
      2130969991
  };
  public static final int[] FirstFiveAttrIds = new int[] {
      16842930, 16843126, 16843131, 16843362, 2130969530
  };
  public static final int[] FourteenAttrIds = new int[] {
      16843044, 16843045, 16843074, 2130969652, 2130969678, 2130969738, 2130969739, 2130969743,
      2130969842, 2130969843, 2130969844, 2130969892, 2130969897, 2130969898
  };
  /**
   * Its last four ids, at positions 12 to 15, are the ids at positions 15, 16, 19 and 20 of
   * TwentyOneAttrIds.
   */
  public static final int[] SixteenAttrIds = new int[] {
      16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
      16843108, 16843692, 16844165, 2130969049, 2130969058, 2130969779, 2130969816
  };
  /**
   * Holds 30 ids at positions 0 to 29. Its positions 5 to 10 hold the six consecutive values
   * 2130968857 through 2130968862, which fill positions 3 to 8 of ActionBarAttrIds.
   */
  public static final int[] ThirtyAttrIds = new int[] {
      16842927, 16843072, 2130968734, 2130968819, 2130968820, 2130968857, 2130968858, 2130968859,
      2130968860, 2130968861, 2130968862, 2130969357, 2130969358, 2130969416, 2130969426, 2130969474,
      2130969475, 2130969530, 2130969708, 2130969709, 2130969710, 2130969869, 2130969871, 2130969872,
      2130969873, 2130969874, 2130969875, 2130969876, 2130969877, 2130969878
  };
  public static final int[] SecondFiveAttrIds = new int[] {
      16842752, 16842970, 2130969501, 2130969504, 2130969836
  };
  public static final int[] SecondThreeAttrIds = new int[] {
      16842964, 2130968683, 2130968684
  };
  /**
   * 16842960 at position 0 here is also at position 1 of SixAttrIds and at position 2 of
   * TwentyThreeAttrIds, one id at three different positions.
   */
  public static final int[] ThirdThreeAttrIds = new int[] {
      16842960, 16842994, 16842995
  };
}
