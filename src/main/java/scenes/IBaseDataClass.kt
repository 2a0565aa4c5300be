/*
 * All these constants equal 1, so a check such as type == CLEAN_POPUP matches every popup scene
 * alike. Telling one scene apart needs a value of its own.
 */
package scenes

/**
 * Scene types. Every popup scene is of [TYPE_POPUP]; the scenes name it under their own words.
 */
object IBaseDataClass {
    const val TYPE_POPUP = 1

    const val POPUP = TYPE_POPUP
    const val sceneType = TYPE_POPUP
    const val RAM_POPUP_SCENE_TYPE = TYPE_POPUP
    const val CLEAN_POPUP = TYPE_POPUP
    const val WECHAT_CLEAN = TYPE_POPUP
    const val RECHARGE_OUT_POPUP = TYPE_POPUP
    const val RECHARGE_OUT_COUNTDOWN = TYPE_POPUP
    const val SCENES_TYPE_POWER_REMINDER = TYPE_POPUP
}
