/*
 * Holds fixed integer tables: a long run of int constants whose values all lie between 0 and 61,
 * and twenty-eight int arrays whose entries each appear in strictly ascending order with no
 * repeats inside one array. Nothing here computes anything, and other code reads the fields
 * directly. The class comment pairs the constants with the arrays as positions into them. The int
 * constants are compile-time constants, so their values are copied into each class that reads them
 * when that class is compiled. The arrays are built once when this class is first initialized, and
 * every reader then shares that one instance of each.
 */
package app.ui.style.attrs;

/**
 * Attribute id arrays and the index constants used with them.
 */
public final class StyleableAttrIds {
    /**
     * Each constant is a plain int literal, and many values repeat under different names
     * (intConstant004 and intConstant005 are both 1), so two such names cannot be told apart at
     * run time. Because a static final int set to a literal is inlined by the Java compiler,
     * editing a value here has no effect on an already compiled caller until that caller is
     * rebuilt as well.
     */
    public static final int intConstant001 = 26;
    public static final int intConstant002 = 10;
    public static final int intConstant003 = 51;
    public static final int intConstant004 = 1;
    public static final int intConstant005 = 1;
    public static final int intConstant006 = 23;
    public static final int intConstant007 = 19;
    public static final int intConstant008 = 6;
    public static final int intConstant009 = 5;
    public static final int intConstant010 = 4;
    public static final int intConstant011 = 7;
    public static final int intConstant012 = 3;
    public static final int intConstant013 = 33;
    public static final int intConstant014 = 8;
    public static final int intConstant015 = 22;
    public static final int intConstant016 = 12;
    public static final int intConstant017 = 20;
    public static final int intConstant018 = 21;
    public static final int intConstant019 = 2;
    public static final int intConstant020 = 6;
    public static final int intConstant021 = 8;
    public static final int intConstant022 = 3;
    public static final int intConstant023 = 6;
    public static final int intConstant024 = 6;
    public static final int intConstant025 = 36;
    /**
     * Zero is the first position of any nonempty array, and every array below has at least one
     * entry, so a value of 0 is in bounds for all of them.
     */
    public static final int intConstant026 = 0;
    public static final int intConstant027 = 31;
    public static final int intConstant028 = 32;
    public static final int intConstant029 = 7;
    public static final int intConstant030 = 11;
    public static final int intConstant031 = 4;
    public static final int intConstant032 = 0;
    public static final int intConstant033 = 15;
    public static final int intConstant034 = 0;
    public static final int intConstant035 = 12;
    /**
     * A value of 54 lies past the end of every array except intArray27, which has 62 entries. Read
     * as a position, it fits only that array; with intArray05, the next longest at 41 entries, it
     * would throw ArrayIndexOutOfBoundsException.
     */
    public static final int intConstant036 = 54;
    public static final int intConstant037 = 7;
    public static final int intConstant038 = 4;
    public static final int intConstant039 = 31;
    public static final int intConstant040 = 0;
    public static final int intConstant041 = 0;
    public static final int intConstant042 = 14;
    public static final int intConstant043 = 2;
    public static final int intConstant044 = 3;
    public static final int intConstant045 = 40;
    public static final int intConstant046 = 7;
    public static final int intConstant047 = 21;
    public static final int intConstant048 = 17;
    public static final int intConstant049 = 9;
    public static final int intConstant050 = 0;
    public static final int intConstant051 = 24;
    public static final int intConstant052 = 57;
    public static final int intConstant053 = 20;
    public static final int intConstant054 = 3;
    public static final int intConstant055 = 50;
    public static final int intConstant056 = 0;
    public static final int intConstant057 = 1;
    public static final int intConstant058 = 30;
    public static final int intConstant059 = 11;
    public static final int intConstant060 = 9;
    public static final int intConstant061 = 0;
    public static final int intConstant062 = 1;
    public static final int intConstant063 = 10;
    public static final int intConstant064 = 0;
    public static final int intConstant065 = 9;
    public static final int intConstant066 = 8;
    public static final int intConstant067 = 9;
    public static final int intConstant068 = 5;
    public static final int intConstant069 = 58;
    public static final int intConstant070 = 16;
    public static final int intConstant071 = 0;
    public static final int intConstant072 = 5;
    public static final int intConstant073 = 6;
    public static final int intConstant074 = 16;
    public static final int intConstant075 = 2;
    public static final int intConstant076 = 4;
    public static final int intConstant077 = 17;
    public static final int intConstant078 = 2;
    public static final int intConstant079 = 1;
    public static final int intConstant080 = 0;
    public static final int intConstant081 = 4;
    public static final int intConstant082 = 1;
    public static final int intConstant083 = 35;
    public static final int intConstant084 = 46;
    public static final int intConstant085 = 5;
    public static final int intConstant086 = 10;
    public static final int intConstant087 = 40;
    public static final int intConstant088 = 5;
    public static final int intConstant089 = 38;
    public static final int intConstant090 = 16;
    public static final int intConstant091 = 25;
    public static final int intConstant092 = 1;
    public static final int intConstant093 = 9;
    public static final int intConstant094 = 7;
    public static final int intConstant095 = 2;
    public static final int intConstant096 = 1;
    public static final int intConstant097 = 56;
    public static final int intConstant098 = 5;
    public static final int intConstant099 = 3;
    public static final int intConstant100 = 4;
    public static final int intConstant101 = 16;
    public static final int intConstant102 = 26;
    public static final int intConstant103 = 3;
    public static final int intConstant104 = 1;
    public static final int intConstant105 = 6;
    public static final int intConstant106 = 48;
    public static final int intConstant107 = 12;
    public static final int intConstant108 = 0;
    public static final int intConstant109 = 20;
    public static final int intConstant110 = 2;
    public static final int intConstant111 = 4;
    public static final int intConstant112 = 6;
    public static final int intConstant113 = 6;
    public static final int intConstant114 = 18;
    public static final int intConstant115 = 8;
    public static final int intConstant116 = 22;
    public static final int intConstant117 = 7;
    /**
     * 41 equals the length of intArray05, so as a position it is one step past that array's last
     * index, 40, and only intArray27 can take it.
     */
    public static final int intConstant118 = 41;
    public static final int intConstant119 = 9;
    public static final int intConstant120 = 2;
    public static final int intConstant121 = 8;
    public static final int intConstant122 = 6;
    public static final int intConstant123 = 4;
    public static final int intConstant124 = 2;
    public static final int intConstant125 = 4;
    public static final int intConstant126 = 1;
    public static final int intConstant127 = 1;
    public static final int intConstant128 = 0;
    public static final int intConstant129 = 38;
    public static final int intConstant130 = 12;
    public static final int intConstant131 = 28;
    public static final int intConstant132 = 19;
    public static final int intConstant133 = 13;
    public static final int intConstant134 = 1;
    public static final int intConstant135 = 19;
    public static final int intConstant136 = 1;
    public static final int intConstant137 = 20;
    public static final int intConstant138 = 1;
    public static final int intConstant139 = 32;
    public static final int intConstant140 = 1;
    /**
     * The largest value in the run, 61, is exactly one less than the 62 entries of intArray27. It
     * therefore addresses that array's last element, and no constant reaches beyond it.
     */
    public static final int intConstant141 = 61;
    public static final int intConstant142 = 7;
    public static final int intConstant143 = 0;
    public static final int intConstant144 = 11;
    public static final int intConstant145 = 3;
    public static final int intConstant146 = 18;
    public static final int intConstant147 = 4;
    public static final int intConstant148 = 3;
    public static final int intConstant149 = 49;
    public static final int intConstant150 = 3;
    public static final int intConstant151 = 36;
    public static final int intConstant152 = 2;
    public static final int intConstant153 = 9;
    public static final int intConstant154 = 0;
    public static final int intConstant155 = 55;
    public static final int intConstant156 = 0;
    public static final int intConstant157 = 43;
    public static final int intConstant158 = 1;
    public static final int intConstant159 = 13;
    public static final int intConstant160 = 23;
    public static final int intConstant161 = 0;
    public static final int intConstant162 = 10;
    public static final int intConstant163 = 10;
    public static final int intConstant164 = 23;
    public static final int intConstant165 = 19;
    public static final int intConstant166 = 11;
    public static final int intConstant167 = 14;
    public static final int intConstant168 = 13;
    public static final int intConstant169 = 4;
    public static final int intConstant170 = 9;
    public static final int intConstant171 = 0;
    public static final int intConstant172 = 8;
    public static final int intConstant173 = 0;
    public static final int intConstant174 = 5;
    public static final int intConstant175 = 8;
    public static final int intConstant176 = 3;
    public static final int intConstant177 = 21;
    public static final int intConstant178 = 60;
    public static final int intConstant179 = 6;
    public static final int intConstant180 = 7;
    public static final int intConstant181 = 33;
    public static final int intConstant182 = 1;
    public static final int intConstant183 = 37;
    public static final int intConstant184 = 24;
    public static final int intConstant185 = 10;
    public static final int intConstant186 = 3;
    public static final int intConstant187 = 4;
    public static final int intConstant188 = 6;
    public static final int intConstant189 = 25;
    public static final int intConstant190 = 39;
    public static final int intConstant191 = 59;
    public static final int intConstant192 = 1;
    public static final int intConstant193 = 34;
    public static final int intConstant194 = 17;
    public static final int intConstant195 = 5;
    public static final int intConstant196 = 35;
    public static final int intConstant197 = 27;
    public static final int intConstant198 = 13;
    public static final int intConstant199 = 14;
    public static final int intConstant200 = 5;
    public static final int intConstant201 = 34;
    public static final int intConstant202 = 27;
    public static final int intConstant203 = 3;
    public static final int intConstant204 = 14;
    public static final int intConstant205 = 3;
    public static final int intConstant206 = 5;
    public static final int intConstant207 = 6;
    public static final int intConstant208 = 15;
    public static final int intConstant209 = 7;
    public static final int intConstant210 = 24;
    public static final int intConstant211 = 2;
    public static final int intConstant212 = 2;
    public static final int intConstant213 = 45;
    public static final int intConstant214 = 18;
    public static final int intConstant215 = 8;
    public static final int intConstant216 = 5;
    public static final int intConstant217 = 2;
    public static final int intConstant218 = 7;
    public static final int intConstant219 = 9;
    public static final int intConstant220 = 47;
    public static final int intConstant221 = 1;
    public static final int intConstant222 = 42;
    public static final int intConstant223 = 1;
    public static final int intConstant224 = 29;
    public static final int intConstant225 = 2;
    public static final int intConstant226 = 1;
    public static final int intConstant227 = 15;
    public static final int intConstant228 = 8;
    public static final int intConstant229 = 11;
    public static final int intConstant230 = 0;
    public static final int intConstant231 = 5;
    public static final int intConstant232 = 2;
    public static final int intConstant233 = 11;
    public static final int intConstant234 = 1;
    public static final int intConstant235 = 10;
    public static final int intConstant236 = 28;
    public static final int intConstant237 = 14;
    public static final int intConstant238 = 0;
    public static final int intConstant239 = 39;
    public static final int intConstant240 = 0;
    public static final int intConstant241 = 0;
    public static final int intConstant242 = 8;
    public static final int intConstant243 = 1;
    public static final int intConstant244 = 2;
    public static final int intConstant245 = 5;
    public static final int intConstant246 = 7;
    public static final int intConstant247 = 44;
    public static final int intConstant248 = 0;
    public static final int intConstant249 = 4;
    public static final int intConstant250 = 3;
    public static final int intConstant251 = 22;
    public static final int intConstant252 = 30;
    public static final int intConstant253 = 15;
    public static final int intConstant254 = 2;
    public static final int intConstant255 = 29;
    public static final int intConstant256 = 0;
    public static final int intConstant257 = 2;
    public static final int intConstant258 = 12;
    public static final int intConstant259 = 0;
    /**
     * Values from 0 to 6 fit every array with at least seven entries, such as intArray02,
     * intArray04 or intArray06. The four single-entry arrays (intArray08, intArray11, intArray20
     * and intArray26) accept only 0.
     */
    public static final int intConstant260 = 6;

    /**
     * Two entries, so only positions 0 and 1 are valid; any larger constant used with this array
     * would throw.
     */
    public static final int[] intArray01 = {
            2130969328, 2130969329
    };

    /**
     * Seven entries, positions 0 to 6. Arrays are read by position, so inserting or removing a
     * value shifts every later entry, and any constant that pointed past the change would silently
     * select a different value.
     */
    public static final int[] intArray02 = {
            2130968675, 2130968686, 2130968688, 2130969092, 2130969417, 2130969483, 2130969983
    };

    /**
     * Twelve entries, positions 0 to 11. Its second value, 2130968963, also sits at position 9 in
     * intArray12 and at position 6 in intArray23, so a position found for a value in one array
     * cannot be reused with another.
     */
    public static final int[] intArray03 = {
            2130968683, 2130968963, 2130969137, 2130969140, 2130969142, 2130969143, 2130969146,
            2130969158, 2130969159, 2130969160, 2130969256, 2130969426
    };

    /**
     * Thirteen entries, starting with one value far smaller than the rest. It ends with the pair
     * 2130969641 and 2130969644, which is all of intArray17 and the start of intArray22.
     */
    public static final int[] intArray04 = {
            16843840, 2130968683, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700,
            2130968702, 2130968703, 2130968704, 2130969066, 2130969641, 2130969644
    };

    /**
     * At 41 entries (positions 0 to 40) this is the second longest array, so constant values of 41
     * and above cannot be used with it.
     */
    public static final int[] intArray05 = {
            16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968769, 2130968770,
            2130968771, 2130968772, 2130968774, 2130968775, 2130968776, 2130968778, 2130968779, 2130968780,
            2130968781, 2130968782, 2130968783, 2130968784, 2130968789, 2130968790, 2130968791, 2130968793,
            2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130968987,
            2130969083, 2130969095, 2130969100, 2130969593, 2130969641, 2130969644, 2130969649, 2130969812,
            2130969824
    };

    /**
     * Seven entries. The values are not one contiguous run: position 4 holds 2130969629, not the
     * first value plus 4, so a position cannot be worked out by subtracting a base value.
     */
    public static final int[] intArray06 = {
            2130968768, 2130968785, 2130968786, 2130968787, 2130969629, 2130969662, 2130969664
    };

    /**
     * Two entries; the first is the same value that makes up all of intArray08.
     */
    public static final int[] intArray07 = {
            2130968694, 2130968695
    };

    /**
     * Holds only the first entry of intArray07, so position 0 gives the same value in both, while
     * position 1 exists only in intArray07.
     */
    public static final int[] intArray08 = {
            2130968694
    };

    /**
     * Two entries, positions 0 and 1.
     */
    public static final int[] intArray09 = {
            2130969154, 2130969335
    };

    /**
     * Three entries, positions 0 to 2.
     */
    public static final int[] intArray10 = {
            16843017, 16843264, 2130969060
    };

    /**
     * A single entry, so 0 is its only valid position.
     */
    public static final int[] intArray11 = {
            16843296
    };

    /**
     * Twenty-one entries, positions 0 to 20. The run 16843191 to 16843194 sits at positions 1 to 4
     * here but at 0 to 3 in intArray14, so position 1 gives 16843191 in this array and 16843192 in
     * that one.
     */
    public static final int[] intArray12 = {
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968683, 2130968684,
            2130968877, 2130968963, 2130969094, 2130969096, 2130969097, 2130969098, 2130969101, 2130969102,
            2130969593, 2130969641, 2130969644, 2130969704, 2130969705
    };

    /**
     * Nine entries. The last three values form a contiguous run at positions 6 to 8.
     */
    public static final int[] intArray13 = {
            16843277, 2130968908, 2130968909, 2130968910, 2130968911, 2130969574, 2130970018,
            2130970019, 2130970020
    };

    /**
     * Ten entries, positions 0 to 9. Its first four values match positions 1 to 4 of intArray12.
     */
    public static final int[] intArray14 = {
            16843191, 16843192, 16843193, 16843194, 2130969138, 2130969147, 2130969148, 2130969155,
            2130969156, 2130969160
    };

    /**
     * Same two values, in the same order, as intArray16, but a separate array object: comparing
     * the two references with == gives false, while Arrays.equals gives true.
     */
    public static final int[] intArray15 = {
            2130968739, 2130969979
    };

    /**
     * Separate instance with the same contents as intArray15. Any write into one array's elements
     * is not seen through the other.
     */
    public static final int[] intArray16 = {
            2130968739, 2130969979
    };

    /**
     * Its two entries are exactly the first two of intArray22, so positions 0 and 1 give the same
     * values in both arrays.
     */
    public static final int[] intArray17 = {
            2130969641, 2130969644
    };

    /**
     * Both entries equal the last two entries of intArray19, so position 0 here matches position 1
     * there and position 1 here matches position 2 there.
     */
    public static final int[] intArray18 = {
            16844159, 2130969334
    };

    /**
     * Three entries. Its first value is also the first entry of intArray05 and intArray28.
     */
    public static final int[] intArray19 = {
            16842804, 16844159, 2130969334
    };

    /**
     * A single entry, so only position 0 is valid.
     */
    public static final int[] intArray20 = {
            2130968701
    };

    /**
     * Ten entries. The run skips 2130968877, so position 5 holds 2130968878; the skipped value
     * appears in intArray12 instead.
     */
    public static final int[] intArray21 = {
            2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130968878, 2130968879,
            2130968880, 2130968881, 2130968882
    };

    /**
     * Four entries, positions 0 to 3. The first two equal intArray17.
     */
    public static final int[] intArray22 = {
            2130969641, 2130969644, 2130969704, 2130969705
    };

    /**
     * Eight entries, positions 0 to 7. 2130968683 sits at position 4 here, at position 0 in
     * intArray03 and at position 6 in intArray12.
     */
    public static final int[] intArray23 = {
            16843039, 2130968619, 2130968645, 2130968680, 2130968683, 2130968684, 2130968963,
            2130969415
    };

    /**
     * Twenty-five entries, nearly one contiguous run. Positions 0 to 21 equal the first value plus
     * the position (position 21 is 2130969767). The run then skips 2130969768, so from position 22
     * on each entry is the first value plus the position plus one, and position 24 holds
     * 2130969771.
     */
    public static final int[] intArray24 = {
            2130969746, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751, 2130969752,
            2130969753, 2130969754, 2130969755, 2130969756, 2130969757, 2130969758, 2130969759, 2130969760,
            2130969761, 2130969762, 2130969763, 2130969764, 2130969765, 2130969766, 2130969767, 2130969769,
            2130969770, 2130969771
    };

    /**
     * Sixteen entries, positions 0 to 15. Twelve small values come first, followed by four larger
     * ones.
     */
    public static final int[] intArray25 = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969049, 2130969058, 2130969779, 2130969816
    };

    /**
     * A single entry, so 0 is its only valid position.
     */
    public static final int[] intArray26 = {
            2130969814
    };

    /**
     * Sixty-two entries, positions 0 to 61, the longest array and the only one that every constant
     * value above fits within. Its 2130969641 and 2130969644 sit at positions 52 and 53.
     */
    public static final int[] intArray27 = {
            16842766, 16842906, 16843088, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720,
            2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968884, 2130968885,
            2130968886, 2130968887, 2130968888, 2130968889, 2130968975, 2130968976, 2130968977, 2130968978,
            2130968979, 2130968980, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995,
            2130968996, 2130969079, 2130969080, 2130969081, 2130969082, 2130969086, 2130969087, 2130969088,
            2130969089, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969523, 2130969524,
            2130969525, 2130969542, 2130969543, 2130969544, 2130969641, 2130969644, 2130969689, 2130969690,
            2130969691, 2130969692, 2130969693, 2130969729, 2130969730, 2130969731
    };

    /**
     * Three entries, positions 0 to 2. It shares its first value with intArray05 and intArray19.
     */
    public static final int[] intArray28 = {
            16842804, 2130968985, 2130968986
    };
}
