/*
 * Two suspend Retrofit POST calls that send the device id as the imei query parameter and return
 * the same Response envelope, whose data carries a Draw when present.
 */
package com.mc.cpyr.module_lottery.ui.data

import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The turntable endpoints of the server: the day's spins left, and one spin.
 */
interface LotteryApi {

    /** A spin's result code and the gold it paid, with the spins left and the gold paid so far. */
    class Draw(val code: Int = 0, val gold: Float = 0f, val remaining: Int = 0, val balance: Float = 0f)

    class Response(val code: Int = 0, val message: String? = null, val data: Draw? = null)

    @POST("lottery/config/v1")
    suspend fun config(@Query("imei") imei: String): Response

    @POST("lottery/draw/v1")
    suspend fun draw(@Query("imei") imei: String): Response
}
