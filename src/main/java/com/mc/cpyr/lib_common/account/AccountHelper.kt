/*
 * Reads the login flag from the default MMKV store; unset means false.
 */
package com.mc.cpyr.lib_common.account

import com.tencent.mmkv.MMKV

/**
 * The signed-in state of the user, kept in MMKV.
 */
object AccountHelper {

    const val KEY_LOGIN = "account_login"

    fun isLogin(): Boolean = MMKV.defaultMMKV().decodeBool(KEY_LOGIN, false)
}
