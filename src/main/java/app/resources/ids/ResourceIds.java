/*
 * Holds 388 named int scalars and twelve int arrays in one final class that has no methods, so
 * every value is read straight from a static field. The scalars are small numbers from 0 to 122,
 * and many of them repeat. The arrays hold much larger numbers, and each array is in strictly
 * ascending order. Several arrays share values, but the same value sits at a different index in
 * each array that holds it. The class itself ties no scalar to any array and no array to another,
 * so an index or value is only meaningful against the array it is used with.
 */
package app.resources.ids;

/**
 * Declaring the class final stops it from being subclassed. Every member is static, so callers
 * read fields through the class name and never need an instance.
 */
public final class ResourceIds {
    /**
     * Each scalar is a static final int set from a literal, which makes it a compile-time
     * constant. The compiler copies its value into every class that reads it. If a value here
     * changes, the classes that use it must be recompiled, or they keep the old number. Many names
     * share a value, and equal values compare equal. Two such names cannot both be case labels in
     * one switch, because Java rejects duplicate case labels.
     */
    public static final int value001 = 30;
    public static final int value002 = 80;
    public static final int value003 = 64;
    public static final int value004 = 16;
    /**
     * At 122, this is the largest scalar, and no scalar is below 0. attrIdsPrimary has 123
     * entries, at indexes 0 to 122, so every scalar falls inside its index range. The smaller
     * arrays are a different case. For example, attrIdsUndenary has 12 entries, so reading it at
     * index 122 would throw ArrayIndexOutOfBoundsException.
     */
    public static final int value005 = 122;
    /**
     * Several names hold 4, including value020 and value046 alongside this one. Code that branches
     * on the number cannot tell these names apart. Changing one of them does not change the
     * others.
     */
    public static final int value006 = 4;
    public static final int value007 = 84;
    public static final int value008 = 10;
    public static final int value009 = 37;
    public static final int value010 = 21;
    public static final int value011 = 8;
    public static final int value012 = 14;
    public static final int value013 = 22;
    public static final int value014 = 71;
    public static final int value015 = 58;
    public static final int value016 = 31;
    public static final int value017 = 106;
    public static final int value018 = 94;
    public static final int value019 = 2;
    public static final int value020 = 4;
    public static final int value021 = 63;
    public static final int value022 = 57;
    public static final int value023 = 83;
    public static final int value024 = 28;
    public static final int value025 = 3;
    public static final int value026 = 81;
    public static final int value027 = 7;
    public static final int value028 = 105;
    public static final int value029 = 54;
    public static final int value030 = 67;
    public static final int value031 = 11;
    public static final int value032 = 2;
    public static final int value033 = 40;
    public static final int value034 = 23;
    public static final int value035 = 18;
    public static final int value036 = 107;
    public static final int value037 = 13;
    public static final int value038 = 97;
    public static final int value039 = 76;
    public static final int value040 = 62;
    public static final int value041 = 91;
    public static final int value042 = 87;
    public static final int value043 = 93;
    public static final int value044 = 2;
    public static final int value045 = 108;
    public static final int value046 = 4;
    public static final int value047 = 6;
    public static final int value048 = 25;
    public static final int value049 = 1;
    public static final int value050 = 96;
    public static final int value051 = 1;
    public static final int value052 = 118;
    public static final int value053 = 76;
    public static final int value054 = 16;
    public static final int value055 = 33;
    public static final int value056 = 113;
    public static final int value057 = 50;
    public static final int value058 = 17;
    public static final int value059 = 46;
    public static final int value060 = 7;
    public static final int value061 = 33;
    public static final int value062 = 92;
    /**
     * This is the first scalar equal to 0, and others such as value065 and value137 hold 0 too.
     * Index 0 exists in every array below, because none of them is empty.
     */
    public static final int value063 = 0;
    public static final int value064 = 112;
    public static final int value065 = 0;
    public static final int value066 = 51;
    public static final int value067 = 32;
    public static final int value068 = 9;
    public static final int value069 = 88;
    public static final int value070 = 97;
    public static final int value071 = 56;
    public static final int value072 = 37;
    public static final int value073 = 75;
    public static final int value074 = 8;
    public static final int value075 = 4;
    public static final int value076 = 3;
    public static final int value077 = 58;
    public static final int value078 = 51;
    public static final int value079 = 3;
    public static final int value080 = 14;
    public static final int value081 = 32;
    public static final int value082 = 44;
    public static final int value083 = 20;
    public static final int value084 = 38;
    public static final int value085 = 64;
    public static final int value086 = 33;
    public static final int value087 = 15;
    public static final int value088 = 92;
    public static final int value089 = 62;
    public static final int value090 = 86;
    public static final int value091 = 59;
    public static final int value092 = 70;
    public static final int value093 = 63;
    public static final int value094 = 72;
    public static final int value095 = 7;
    public static final int value096 = 30;
    public static final int value097 = 25;
    public static final int value098 = 121;
    public static final int value099 = 2;
    public static final int value100 = 39;
    public static final int value101 = 38;
    public static final int value102 = 68;
    public static final int value103 = 57;
    public static final int value104 = 56;
    public static final int value105 = 1;
    public static final int value106 = 87;
    public static final int value107 = 83;
    public static final int value108 = 2;
    public static final int value109 = 21;
    public static final int value110 = 77;
    public static final int value111 = 9;
    public static final int value112 = 78;
    public static final int value113 = 56;
    public static final int value114 = 54;
    public static final int value115 = 70;
    public static final int value116 = 5;
    public static final int value117 = 7;
    public static final int value118 = 78;
    public static final int value119 = 74;
    public static final int value120 = 1;
    public static final int value121 = 10;
    public static final int value122 = 29;
    public static final int value123 = 65;
    public static final int value124 = 48;
    public static final int value125 = 102;
    public static final int value126 = 41;
    public static final int value127 = 96;
    public static final int value128 = 59;
    public static final int value129 = 6;
    public static final int value130 = 104;
    public static final int value131 = 4;
    public static final int value132 = 4;
    public static final int value133 = 5;
    public static final int value134 = 21;
    public static final int value135 = 2;
    public static final int value136 = 58;
    public static final int value137 = 0;
    public static final int value138 = 1;
    public static final int value139 = 100;
    public static final int value140 = 15;
    public static final int value141 = 46;
    public static final int value142 = 98;
    public static final int value143 = 2;
    public static final int value144 = 79;
    public static final int value145 = 34;
    public static final int value146 = 0;
    public static final int value147 = 70;
    public static final int value148 = 55;
    public static final int value149 = 5;
    public static final int value150 = 7;
    public static final int value151 = 70;
    public static final int value152 = 19;
    public static final int value153 = 26;
    public static final int value154 = 97;
    public static final int value155 = 6;
    public static final int value156 = 82;
    public static final int value157 = 49;
    public static final int value158 = 36;
    public static final int value159 = 3;
    public static final int value160 = 87;
    public static final int value161 = 104;
    public static final int value162 = 93;
    public static final int value163 = 55;
    public static final int value164 = 106;
    public static final int value165 = 66;
    public static final int value166 = 117;
    public static final int value167 = 60;
    public static final int value168 = 60;
    public static final int value169 = 74;
    public static final int value170 = 3;
    public static final int value171 = 20;
    public static final int value172 = 110;
    public static final int value173 = 77;
    public static final int value174 = 98;
    public static final int value175 = 72;
    public static final int value176 = 59;
    public static final int value177 = 101;
    public static final int value178 = 8;
    public static final int value179 = 17;
    public static final int value180 = 100;
    public static final int value181 = 99;
    public static final int value182 = 24;
    public static final int value183 = 18;
    public static final int value184 = 109;
    public static final int value185 = 12;
    public static final int value186 = 42;
    public static final int value187 = 57;
    public static final int value188 = 107;
    public static final int value189 = 17;
    public static final int value190 = 3;
    public static final int value191 = 43;
    public static final int value192 = 79;
    public static final int value193 = 4;
    public static final int value194 = 28;
    public static final int value195 = 31;
    public static final int value196 = 95;
    public static final int value197 = 26;
    public static final int value198 = 82;
    public static final int value199 = 5;
    public static final int value200 = 67;
    public static final int value201 = 73;
    public static final int value202 = 73;
    public static final int value203 = 8;
    public static final int value204 = 8;
    public static final int value205 = 119;
    public static final int value206 = 6;
    public static final int value207 = 48;
    public static final int value208 = 61;
    public static final int value209 = 88;
    public static final int value210 = 113;
    public static final int value211 = 61;
    public static final int value212 = 24;
    public static final int value213 = 9;
    public static final int value214 = 4;
    public static final int value215 = 52;
    public static final int value216 = 13;
    public static final int value217 = 22;
    public static final int value218 = 18;
    public static final int value219 = 69;
    public static final int value220 = 65;
    public static final int value221 = 60;
    public static final int value222 = 65;
    public static final int value223 = 90;
    public static final int value224 = 4;
    public static final int value225 = 1;
    public static final int value226 = 53;
    public static final int value227 = 0;
    public static final int value228 = 54;
    public static final int value229 = 6;
    public static final int value230 = 15;
    public static final int value231 = 93;
    public static final int value232 = 55;
    public static final int value233 = 66;
    public static final int value234 = 31;
    public static final int value235 = 19;
    public static final int value236 = 63;
    public static final int value237 = 18;
    public static final int value238 = 1;
    public static final int value239 = 30;
    public static final int value240 = 101;
    public static final int value241 = 9;
    public static final int value242 = 50;
    public static final int value243 = 74;
    public static final int value244 = 0;
    public static final int value245 = 120;
    public static final int value246 = 21;
    public static final int value247 = 2;
    public static final int value248 = 77;
    public static final int value249 = 3;
    public static final int value250 = 22;
    public static final int value251 = 111;
    public static final int value252 = 13;
    public static final int value253 = 65;
    public static final int value254 = 80;
    public static final int value255 = 26;
    public static final int value256 = 29;
    public static final int value257 = 17;
    public static final int value258 = 55;
    public static final int value259 = 25;
    public static final int value260 = 43;
    public static final int value261 = 28;
    public static final int value262 = 18;
    public static final int value263 = 11;
    public static final int value264 = 103;
    public static final int value265 = 54;
    public static final int value266 = 86;
    public static final int value267 = 53;
    public static final int value268 = 95;
    public static final int value269 = 82;
    public static final int value270 = 23;
    public static final int value271 = 45;
    public static final int value272 = 23;
    public static final int value273 = 14;
    public static final int value274 = 89;
    public static final int value275 = 32;
    public static final int value276 = 64;
    public static final int value277 = 94;
    public static final int value278 = 7;
    public static final int value279 = 78;
    public static final int value280 = 23;
    public static final int value281 = 0;
    public static final int value282 = 71;
    public static final int value283 = 0;
    public static final int value284 = 19;
    public static final int value285 = 28;
    public static final int value286 = 1;
    public static final int value287 = 1;
    public static final int value288 = 105;
    public static final int value289 = 16;
    public static final int value290 = 86;
    public static final int value291 = 99;
    public static final int value292 = 6;
    public static final int value293 = 22;
    public static final int value294 = 111;
    public static final int value295 = 104;
    public static final int value296 = 90;
    public static final int value297 = 71;
    public static final int value298 = 44;
    public static final int value299 = 91;
    public static final int value300 = 88;
    public static final int value301 = 27;
    public static final int value302 = 27;
    public static final int value303 = 8;
    public static final int value304 = 34;
    public static final int value305 = 108;
    public static final int value306 = 5;
    public static final int value307 = 95;
    public static final int value308 = 81;
    public static final int value309 = 42;
    public static final int value310 = 75;
    public static final int value311 = 3;
    public static final int value312 = 10;
    public static final int value313 = 81;
    public static final int value314 = 75;
    public static final int value315 = 66;
    public static final int value316 = 84;
    public static final int value317 = 25;
    public static final int value318 = 35;
    public static final int value319 = 5;
    public static final int value320 = 3;
    public static final int value321 = 99;
    public static final int value322 = 0;
    public static final int value323 = 85;
    public static final int value324 = 41;
    public static final int value325 = 1;
    public static final int value326 = 0;
    public static final int value327 = 103;
    public static final int value328 = 64;
    public static final int value329 = 29;
    public static final int value330 = 79;
    public static final int value331 = 47;
    public static final int value332 = 59;
    public static final int value333 = 27;
    public static final int value334 = 106;
    public static final int value335 = 47;
    public static final int value336 = 63;
    public static final int value337 = 0;
    public static final int value338 = 68;
    public static final int value339 = 110;
    public static final int value340 = 105;
    public static final int value341 = 6;
    public static final int value342 = 40;
    public static final int value343 = 100;
    public static final int value344 = 84;
    public static final int value345 = 24;
    public static final int value346 = 103;
    public static final int value347 = 67;
    public static final int value348 = 16;
    public static final int value349 = 1;
    public static final int value350 = 24;
    public static final int value351 = 72;
    public static final int value352 = 39;
    public static final int value353 = 66;
    public static final int value354 = 20;
    public static final int value355 = 89;
    public static final int value356 = 112;
    public static final int value357 = 17;
    public static final int value358 = 26;
    public static final int value359 = 89;
    public static final int value360 = 68;
    public static final int value361 = 116;
    public static final int value362 = 96;
    public static final int value363 = 15;
    public static final int value364 = 61;
    public static final int value365 = 69;
    public static final int value366 = 115;
    public static final int value367 = 67;
    public static final int value368 = 80;
    public static final int value369 = 35;
    public static final int value370 = 85;
    public static final int value371 = 102;
    public static final int value372 = 49;
    public static final int value373 = 19;
    public static final int value374 = 52;
    public static final int value375 = 76;
    public static final int value376 = 5;
    public static final int value377 = 91;
    public static final int value378 = 69;
    public static final int value379 = 94;
    public static final int value380 = 90;
    public static final int value381 = 15;
    public static final int value382 = 68;
    public static final int value383 = 16;
    public static final int value384 = 53;
    public static final int value385 = 73;
    public static final int value386 = 45;
    public static final int value387 = 101;
    /**
     * This is the last of the 388 scalars. Each scalar is set from its own literal and refers to
     * no other field, so the order of the declarations has no effect on any value.
     */
    public static final int value388 = 22;

    /**
     * attrIdsPrimary has 123 entries in strictly ascending order, falling into two bands. Indexes
     * 0 to 26 hold values near 16.8 million. Index 27 onward holds values near 2.13 billion, which
     * still fit below int's maximum of 2147483647. As an example of reading by position, index 88
     * holds 2130969302. Because the order is ascending, Arrays.binarySearch can locate an entry.
     * An entry inserted out of order would make such a search unreliable and would shift the index
     * of every later entry. The final modifier fixes only the array reference. Its elements stay
     * writable, and a write through this field is seen by every reader.
     */
    public static final int[] attrIdsPrimary = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555,
            16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968643, 2130968644, 2130968691, 2130968692, 2130968693, 2130968764, 2130968852,
            2130968853, 2130968944, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033,
            2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040,
            2130969041, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969268,
            2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275,
            2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282,
            2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289,
            2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296,
            2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303,
            2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310,
            2130969311, 2130969312, 2130969313, 2130969315, 2130969316, 2130969317, 2130969318,
            2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969326, 2130969330,
            2130969455, 2130969456, 2130969514, 2130969522, 2130969527, 2130969567, 2130969568,
            2130969569, 2130969899, 2130969901, 2130969903, 2130969990
    };

    /**
     * attrIdsSecondary is also ascending and has the same first element as attrIdsPrimary, so
     * index 0 agrees between them. It holds 16842965 through 16842969, which attrIdsPrimary lacks,
     * so the two diverge from index 1 onward. attrIdsPrimary[1] is 16842960, but
     * attrIdsSecondary[1] is 16842965. An index found in one of these arrays must not be used to
     * read the other.
     */
    public static final int[] attrIdsSecondary = {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072,
            16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968691, 2130968692,
            2130968693, 2130968764, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808,
            2130968849, 2130968852, 2130968853, 2130969029, 2130969030, 2130969031, 2130969032,
            2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039,
            2130969040, 2130969041, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047,
            2130969260, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273,
            2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280,
            2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287,
            2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294,
            2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301,
            2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308,
            2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969315, 2130969316,
            2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323,
            2130969326, 2130969327, 2130969330
    };

    /**
     * attrIdsTertiary matches attrIdsPrimary entry for entry through index 33, and the two split
     * at index 34. attrIdsPrimary has 2130968853 there, while attrIdsTertiary skips that value and
     * has 2130968944. This array also holds 2130969457, which attrIdsPrimary lacks, and it omits
     * several of attrIdsPrimary's upper-band values. So beyond index 33, equal positions do not
     * mean equal values.
     */
    public static final int[] attrIdsTertiary = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555,
            16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968643, 2130968644, 2130968691, 2130968692, 2130968693, 2130968764, 2130968852,
            2130968944, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034,
            2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041,
            2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969268, 2130969269,
            2130969270, 2130969274, 2130969278, 2130969279, 2130969280, 2130969283, 2130969284,
            2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291,
            2130969292, 2130969293, 2130969294, 2130969297, 2130969302, 2130969303, 2130969306,
            2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313,
            2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321,
            2130969322, 2130969323, 2130969326, 2130969330, 2130969455, 2130969456, 2130969457,
            2130969514, 2130969522, 2130969527, 2130969567, 2130969568, 2130969569, 2130969899,
            2130969901, 2130969903, 2130969990
    };

    /**
     * attrIdsQuaternary matches attrIdsPrimary through index 12, where both hold 16843072. At
     * index 13, attrIdsPrimary holds 16843551, but this array holds 16843189, followed by
     * 16843190. This array also adds 2130968576 and 2130968919, which attrIdsPrimary lacks. Its
     * last value is 2130969903, so its upper band stops short of attrIdsPrimary's final
     * 2130969990.
     */
    public static final int[] attrIdsQuaternary = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553,
            16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
            16843770, 16843840, 2130968576, 2130968643, 2130968644, 2130968691, 2130968692, 2130968693,
            2130968764, 2130968852, 2130968853, 2130968919, 2130968944, 2130969029, 2130969030,
            2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037,
            2130969038, 2130969039, 2130969040, 2130969041, 2130969043, 2130969044, 2130969045,
            2130969046, 2130969047, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272,
            2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279,
            2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969287,
            2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294,
            2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301,
            2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308,
            2130969310, 2130969311, 2130969312, 2130969313, 2130969315, 2130969316, 2130969317,
            2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969326,
            2130969330, 2130969455, 2130969456, 2130969514, 2130969522, 2130969527, 2130969569,
            2130969901, 2130969903
    };

    /**
     * attrIdsQuinary has 11 entries, all in the upper band. None of its values appears in
     * attrIdsPrimary. Its middle run, 2130968895 to 2130968907, skips 2130968901 to 2130968904, so
     * the values are ascending but not consecutive.
     */
    public static final int[] attrIdsQuinary = {
            2130968661, 2130968895, 2130968896, 2130968897, 2130968898, 2130968899, 2130968900,
            2130968905, 2130968906, 2130968907, 2130969429
    };

    /**
     * attrIdsSenary has the same first element as attrIdsPrimary, but it drops most of the lower
     * band after that. Its sixth value, 16843001, is at index 5 here but at index 7 in
     * attrIdsPrimary. Its last four values, 2130969418 to 2130969436, appear in no larger array
     * above, so they sit only at the end of this one.
     */
    public static final int[] attrIdsSenary = {
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968691, 2130968692, 2130968693, 2130968764, 2130968852, 2130968853, 2130969268,
            2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275,
            2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282,
            2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289,
            2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296,
            2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969303, 2130969304,
            2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311,
            2130969312, 2130969313, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319,
            2130969320, 2130969321, 2130969322, 2130969323, 2130969326, 2130969330, 2130969418,
            2130969424, 2130969433, 2130969436
    };

    /**
     * attrIdsSeptenary has 10 entries. Every entry except 2130969454 also appears in
     * attrIdsPrimary. That one value falls between entries, just below attrIdsPrimary's
     * 2130969455, so a binary search for it in attrIdsPrimary returns a negative insertion point
     * rather than an index.
     */
    public static final int[] attrIdsSeptenary = {
            2130968643, 2130968644, 2130968944, 2130969454, 2130969456, 2130969514, 2130969567,
            2130969568, 2130969569, 2130969901
    };

    /**
     * attrIdsOctonary holds two values, and neither appears in any other array in this class. With
     * only indexes 0 and 1 valid, any scalar above 1 used as an index here would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] attrIdsOctonary = {
            2130969486, 2130969489
    };

    /**
     * Each of the five entries in attrIdsNonary also appears in attrIdsPrimary and
     * attrIdsTertiary, but at a different position. For example, 2130969302 is at index 2 here but
     * at index 88 in attrIdsPrimary. Mapping from this array to a larger one therefore requires a
     * search by value, not reuse of the index.
     */
    public static final int[] attrIdsNonary = {
            16842972, 16843551, 2130969302, 2130969455, 2130969990
    };

    /**
     * attrIdsDenary holds two entries. 16842960 is at index 0 here but at index 1 in
     * attrIdsPrimary. 2130968854 appears in no larger array and is shared only with
     * attrIdsDuodenary, where it is also at index 0.
     */
    public static final int[] attrIdsDenary = {
            16842960, 2130968854
    };

    /**
     * Every entry in attrIdsUndenary also appears in attrIdsPrimary. Its first nine values are
     * attrIdsPrimary's indexes 14 to 22 in the same order. The next two, 16843770 and 16843840,
     * come from indexes 25 and 26, skipping 16843701 and 16843702 in between. Its last value,
     * 2130969899, is also present in attrIdsTertiary but absent from attrIdsQuaternary.
     */
    public static final int[] attrIdsUndenary = {
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130969899
    };

    /**
     * attrIdsDuodenary starts with 2130968854, the same value that ends attrIdsDenary. It is
     * followed by the consecutive run 2130969588 to 2130969591, which appears in no other array
     * here. With five entries, only indexes 0 to 4 are valid.
     */
    public static final int[] attrIdsDuodenary = {
            2130968854, 2130969588, 2130969589, 2130969590, 2130969591
    };
}
