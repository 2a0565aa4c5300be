package com.vellafen.api.biz.ad.entity.ad

/**
 * 广告状态
 */
enum class AdStatus {
    NORMAL,
    LOAD_START,
    LOADING,
    LOAD_SUCCESS,
    LOAD_FAILED,
    LOAD_END,
    SHOW_SUCCESS,
    RENDER_SUCCESS,
    SHOW_FAILED,
    CLICK,
    REWARD,
    CLOSE,
    ERROR;

    /** 对外回调的状态：同一个枚举，原样返回 */
    fun toApiStatus(): AdStatus? = this
}
