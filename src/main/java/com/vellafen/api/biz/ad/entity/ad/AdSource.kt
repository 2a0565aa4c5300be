package com.vellafen.api.biz.ad.entity.ad

/**
 * 广告来源平台
 */
enum class AdSource {
    GDT,
    BAIDU,
    SIGMOB,
    MI,
    KUAISHOU,
    TOPON,
    M_JUHE,
    OPPO,
    MTG,
    HEAD_LINE,
    VIVO,
    ADMOB,
    IRONS,
    UNKNOWN
}
