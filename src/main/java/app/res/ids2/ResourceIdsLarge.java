/*
 * Holds 148 fixed int ids that share the 0x7f09 upper half, with low parts from 0x0001 to 0x0ad0.
 * No two values are equal, and the names follow no numeric order, so a value has to be found by
 * searching for it. Each field is a constant expression, so javac inlines it into every class that
 * reads it, and a changed value reaches those classes only after they are recompiled. A literal
 * matches its resource only while the build assigns that same id.
 */
package app.res.ids2;

/**
 * Resource id constants.
 */
public final class ResourceIdsLarge {
	/**
	 * resIdLarge001 (0x0579) is in a run with 041, 069, 093, 090, 095, 034 and 077 that covers
	 * 0x0578 to 0x057f; 0x0580 is unused, and 061 holds 0x0581.
	 */
	public static final int resIdLarge001 = 0x7f090579;
	/**
	 * resIdLarge002 (0x0006) is one of eleven names, along with 131, 028, 050, 010, 096, 047, 062,
	 * 048, 006 and 018, that fill low parts 0x0001 to 0x000b without a gap.
	 */
	public static final int resIdLarge002 = 0x7f090006;
	/**
	 * resIdLarge003 (0x01c3) is in the longest unbroken run, nineteen values from 0x01b2
	 * (resIdLarge015) to 0x01c4 (resIdLarge124); after a gap the values go on with 0x01c8 to
	 * 0x01cc and 0x01ce to 0x01d2.
	 */
	public static final int resIdLarge003 = 0x7f0901c3;
	/**
	 * resIdLarge004 (0x06cb) lies in 0x06c8 to 0x06cf, where only 0x06cd is unused; the nearest
	 * value below is 0x06c3, held by resIdLarge116.
	 */
	public static final int resIdLarge004 = 0x7f0906cb;
	/**
	 * resIdLarge005 (0x00ae) lies in 0x00ab to 0x00bc, where thirteen names take every value
	 * except 0x00b2, 0x00b4, 0x00b5, 0x00b7 and 0x00ba.
	 */
	public static final int resIdLarge005 = 0x7f0900ae;
	public static final int resIdLarge006 = 0x7f09000a;
	public static final int resIdLarge007 = 0x7f0905a4;
	public static final int resIdLarge008 = 0x7f090255;
	public static final int resIdLarge009 = 0x7f0901d1;
	public static final int resIdLarge010 = 0x7f090004;
	/**
	 * resIdLarge011 (0x0aa1) is one of the sparse high values, with 065 (0x0a3f), 032 (0x0a4c),
	 * 033 (0x0ac2) and 054 (0x0ac3); above them, 067, 082, 020, 089, 107, 098 and 134 fill 0x0aca
	 * to 0x0ad0.
	 */
	public static final int resIdLarge011 = 0x7f090aa1;
	public static final int resIdLarge012 = 0x7f0901c2;
	public static final int resIdLarge013 = 0x7f0901c0;
	public static final int resIdLarge014 = 0x7f090254;
	public static final int resIdLarge015 = 0x7f0901b2;
	public static final int resIdLarge016 = 0x7f0900b0;
	public static final int resIdLarge017 = 0x7f0900ab;
	public static final int resIdLarge018 = 0x7f09000b;
	/**
	 * resIdLarge019 (0x0243) is in 0x0242 to 0x0248, seven values taken in order by 053, 019, 058,
	 * 111, 056, 071 and 102.
	 */
	public static final int resIdLarge019 = 0x7f090243;
	public static final int resIdLarge020 = 0x7f090acc;
	public static final int resIdLarge021 = 0x7f0901d0;
	/**
	 * resIdLarge022 (0x0657) is in 0x0654 to 0x0659, taken by 101, 088, 097, 022 and 079, with
	 * 0x0658 unused; just below, 057, 109 and 072 hold 0x0618 to 0x061a.
	 */
	public static final int resIdLarge022 = 0x7f090657;
	public static final int resIdLarge023 = 0x7f09055c;
	public static final int resIdLarge024 = 0x7f0901bb;
	/**
	 * resIdLarge025 (0x0791) is in 0x0790 to 0x0795, taken by 105, 025, 127, 081 and 143, with
	 * 0x0794 unused; 125, 120, 076 and 114 hold 0x0727 to 0x072a.
	 */
	public static final int resIdLarge025 = 0x7f090791;
	public static final int resIdLarge026 = 0x7f09015e;
	public static final int resIdLarge027 = 0x7f0901cf;
	public static final int resIdLarge028 = 0x7f090002;
	/**
	 * resIdLarge029 (0x0263) is in 0x025f to 0x0265, where only 0x0262 is unused; just below sit
	 * 0x0254, 0x0255 and 0x0257 (014, 008, 074) and 0x024c (113).
	 */
	public static final int resIdLarge029 = 0x7f090263;
	public static final int resIdLarge030 = 0x7f090826;
	public static final int resIdLarge031 = 0x7f0900e9;
	public static final int resIdLarge032 = 0x7f090a4c;
	public static final int resIdLarge033 = 0x7f090ac2;
	public static final int resIdLarge034 = 0x7f09057e;
	public static final int resIdLarge035 = 0x7f0906cc;
	/**
	 * resIdLarge036 (0x01a0) ends a run of ten values from 0x0197 (resIdLarge060) to 0x01a0, just
	 * above the lone 0x018f of resIdLarge046.
	 */
	public static final int resIdLarge036 = 0x7f0901a0;
	public static final int resIdLarge037 = 0x7f09019e;
	public static final int resIdLarge038 = 0x7f09019b;
	public static final int resIdLarge039 = 0x7f0900bb;
	public static final int resIdLarge040 = 0x7f0900b3;
	public static final int resIdLarge041 = 0x7f090578;
	public static final int resIdLarge042 = 0x7f0906ce;
	public static final int resIdLarge043 = 0x7f090199;
	public static final int resIdLarge044 = 0x7f090198;
	public static final int resIdLarge045 = 0x7f0901bc;
	public static final int resIdLarge046 = 0x7f09018f;
	public static final int resIdLarge047 = 0x7f090007;
	public static final int resIdLarge048 = 0x7f090009;
	public static final int resIdLarge049 = 0x7f0901bd;
	public static final int resIdLarge050 = 0x7f090003;
	public static final int resIdLarge051 = 0x7f0900b9;
	public static final int resIdLarge052 = 0x7f0901a8;
	public static final int resIdLarge053 = 0x7f090242;
	public static final int resIdLarge054 = 0x7f090ac3;
	public static final int resIdLarge055 = 0x7f09019a;
	public static final int resIdLarge056 = 0x7f090246;
	public static final int resIdLarge057 = 0x7f090618;
	public static final int resIdLarge058 = 0x7f090244;
	public static final int resIdLarge059 = 0x7f0901b5;
	public static final int resIdLarge060 = 0x7f090197;
	public static final int resIdLarge061 = 0x7f090581;
	public static final int resIdLarge062 = 0x7f090008;
	public static final int resIdLarge063 = 0x7f0906ca;
	public static final int resIdLarge064 = 0x7f0901c9;
	public static final int resIdLarge065 = 0x7f090a3f;
	public static final int resIdLarge066 = 0x7f0902b2;
	public static final int resIdLarge067 = 0x7f090aca;
	public static final int resIdLarge068 = 0x7f09019c;
	public static final int resIdLarge069 = 0x7f09057a;
	public static final int resIdLarge070 = 0x7f090260;
	public static final int resIdLarge071 = 0x7f090247;
	public static final int resIdLarge072 = 0x7f09061a;
	public static final int resIdLarge073 = 0x7f0900b1;
	public static final int resIdLarge074 = 0x7f090257;
	public static final int resIdLarge075 = 0x7f090081;
	public static final int resIdLarge076 = 0x7f090729;
	public static final int resIdLarge077 = 0x7f09057f;
	public static final int resIdLarge078 = 0x7f0900b8;
	public static final int resIdLarge079 = 0x7f090659;
	public static final int resIdLarge080 = 0x7f090569;
	public static final int resIdLarge081 = 0x7f090793;
	public static final int resIdLarge082 = 0x7f090acb;
	public static final int resIdLarge083 = 0x7f090264;
	public static final int resIdLarge084 = 0x7f0900af;
	public static final int resIdLarge085 = 0x7f090840;
	public static final int resIdLarge086 = 0x7f0905a3;
	public static final int resIdLarge087 = 0x7f0900bc;
	public static final int resIdLarge088 = 0x7f090655;
	public static final int resIdLarge089 = 0x7f090acd;
	public static final int resIdLarge090 = 0x7f09057c;
	public static final int resIdLarge091 = 0x7f0907b0;
	public static final int resIdLarge092 = 0x7f0901b9;
	public static final int resIdLarge093 = 0x7f09057b;
	public static final int resIdLarge094 = 0x7f09056a;
	public static final int resIdLarge095 = 0x7f09057d;
	public static final int resIdLarge096 = 0x7f090005;
	public static final int resIdLarge097 = 0x7f090656;
	public static final int resIdLarge098 = 0x7f090acf;
	public static final int resIdLarge099 = 0x7f0901bf;
	public static final int resIdLarge100 = 0x7f0900b6;
	public static final int resIdLarge101 = 0x7f090654;
	public static final int resIdLarge102 = 0x7f090248;
	public static final int resIdLarge103 = 0x7f090846;
	public static final int resIdLarge104 = 0x7f0901c1;
	public static final int resIdLarge105 = 0x7f090790;
	/**
	 * resIdLarge106 (0x0074) is the lowest of the scattered values 0x0074, 0x0076, 0x007b and
	 * 0x0081 (106, 138, 132, 075), which lie between the 0x000b run and 0x00ab.
	 */
	public static final int resIdLarge106 = 0x7f090074;
	public static final int resIdLarge107 = 0x7f090ace;
	public static final int resIdLarge108 = 0x7f0901b6;
	public static final int resIdLarge109 = 0x7f090619;
	public static final int resIdLarge110 = 0x7f0901c8;
	public static final int resIdLarge111 = 0x7f090245;
	public static final int resIdLarge112 = 0x7f090261;
	public static final int resIdLarge113 = 0x7f09024c;
	public static final int resIdLarge114 = 0x7f09072a;
	public static final int resIdLarge115 = 0x7f0901ca;
	public static final int resIdLarge116 = 0x7f0906c3;
	public static final int resIdLarge117 = 0x7f0906c8;
	public static final int resIdLarge118 = 0x7f09025f;
	public static final int resIdLarge119 = 0x7f0901d2;
	public static final int resIdLarge120 = 0x7f090728;
	public static final int resIdLarge121 = 0x7f0901ba;
	public static final int resIdLarge122 = 0x7f0901ae;
	public static final int resIdLarge123 = 0x7f0906c9;
	public static final int resIdLarge124 = 0x7f0901c4;
	public static final int resIdLarge125 = 0x7f090727;
	public static final int resIdLarge126 = 0x7f0901be;
	public static final int resIdLarge127 = 0x7f090792;
	public static final int resIdLarge128 = 0x7f09019f;
	public static final int resIdLarge129 = 0x7f0901b3;
	public static final int resIdLarge130 = 0x7f0906cf;
	public static final int resIdLarge131 = 0x7f090001;
	public static final int resIdLarge132 = 0x7f09007b;
	public static final int resIdLarge133 = 0x7f0901b7;
	public static final int resIdLarge134 = 0x7f090ad0;
	public static final int resIdLarge135 = 0x7f0900ad;
	public static final int resIdLarge136 = 0x7f0901cb;
	public static final int resIdLarge137 = 0x7f0902b0;
	public static final int resIdLarge138 = 0x7f090076;
	public static final int resIdLarge139 = 0x7f09019d;
	public static final int resIdLarge140 = 0x7f0901b4;
	public static final int resIdLarge141 = 0x7f090265;
	public static final int resIdLarge142 = 0x7f09015f;
	public static final int resIdLarge143 = 0x7f090795;
	public static final int resIdLarge144 = 0x7f0900ac;
	public static final int resIdLarge145 = 0x7f09083f;
	public static final int resIdLarge146 = 0x7f0901ce;
	public static final int resIdLarge147 = 0x7f0901cc;
	/**
	 * resIdLarge148 (0x01b8) is declared last, yet its value falls in the middle of the 0x01b2 to
	 * 0x01c4 run, which shows that declaration order says nothing about value order.
	 */
	public static final int resIdLarge148 = 0x7f0901b8;
}
