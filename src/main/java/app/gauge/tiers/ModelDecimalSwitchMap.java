/*
 * Holds two lookup tables, indexed by ordinal, that turn Model and Decimal constants into small
 * case numbers for switches. Constants not assigned below keep the default 0.
 */
package app.gauge.tiers;

import com.mc.cpyr.lib_common.game.bank.Decimal;
import com.mc.cpyr.lib_common.utils.Model;

public final class ModelDecimalSwitchMap {
    public static final int[] MODEL = new int[Model.values().length];
    public static final int[] DECIMAL;

    static {
        MODEL[Model.CORNUCOPIA.ordinal()] = 1;
        MODEL[Model.LOTTERY.ordinal()] = 2;
        MODEL[Model.PHRASE.ordinal()] = 3;
        MODEL[Model.MINE.ordinal()] = 4;
        MODEL[Model.SCRATCH.ordinal()] = 5;
        MODEL[Model.CUSTOM.ordinal()] = 6;
        // Each table is sized to its own enum's constant count, so every ordinal of that enum is a
        // valid index.
        DECIMAL = new int[Decimal.values().length];
        DECIMAL[Decimal.NONE_DECIMAL.ordinal()] = 1;
        DECIMAL[Decimal.ONE_DECIMAL.ordinal()] = 2;
        DECIMAL[Decimal.TWO_DECIMAL.ordinal()] = 3;
        DECIMAL[Decimal.THREE_DECIMAL.ordinal()] = 4;
    }
}
