/*
 * Eight game modes; ModelTracker holds the one currently in front.
 */
package com.mc.cpyr.lib_common.utils

/**
 * The game mode that is current, as the reward dialogs and ad sources read it.
 */
enum class Model {
    CORNUCOPIA,
    LOTTERY,
    PHRASE,
    MINE,
    SCRATCH,
    CUSTOM,
    MODEL_A,
    MODEL_B
}
