/*
 * Runs a social login flow bound to a LifecycleOwner and keeps a persisted logged-in flag in MMKV.
 * fetchRecord first asks GameApi for a stored record, then either starts login2 or hands the
 * parsed record (or -105) to the callback, depending on forceLogin. A successful login2 continues
 * into updateUserInfo2, which fills an AccessTokenInfo from the SocialResult map, stores the flag,
 * reports 200 and passes the info to uploadRecord for binding through GameApi. The callback is
 * shared state: fetchRecord sets it, the async login steps read it, and ON_DESTROY clears it.
 */
package com.mc.cpyr.wxsdk

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.tencent.mmkv.MMKV
import com.vimedia.social.SocialManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.lang.ref.WeakReference
import java.util.HashMap
import com.mc.cpyr.wxsdk.ApiProvider
import app.common.log.LogConfig.Logger
import lib.base.framework.common.net.api.GameApi
import app.rxbus.RxBus
import app.wechat.model.AccessTokenInfo
import lib.social.callback.SocialCallback
import lib.social.callback.SocialResult
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

class WXManager(context: Context, lifecycleOwner: LifecycleOwner) : LifecycleObserver {

    companion object {
        /**
         * Shared by every WXManager; within this class it is set only in the constructor from the
         * stored flag, so later setLoggedIn calls do not change it.
         */
        val loginState: MutableLiveData<Boolean> = MutableLiveData()

        /**
         * A getter, so the Logger tag is resolved again on every use rather than cached.
         */
        private val LOG_TAG: Logger.Printer
            get() = Logger.tag(ByteDecryptor.decrypt(byteArrayOf(), 162))

        init {
            // the decoded values are not used
            StringDecoder.decode(byteArrayOf(), 143)
            StringDecoder.decode(byteArrayOf(), 231)
        }
    }

    /**
     * Lazy initialisation lets this read lifecycleOwner, which is declared further down and would
     * not be initialised yet during property setup.
     */
    private val api by lazy { ApiProvider(this.lifecycleOwner) }
    /**
     * GsonProvider is itself a () -> Gson, so it can serve directly as the lazy initializer.
     */
    private val gson by lazy(GsonProvider)
    private val storage: MMKV = MMKV.defaultMMKV()
    /**
     * Only the most recent fetchRecord caller receives login results, because each call overwrites
     * this field.
     */
    private var callback: ResultCallback? = null
    /**
     * Weak so a pending login callback does not keep the Context alive; once it is collected the
     * toast is skipped.
     */
    private val contextRef = WeakReference<Context>(context)
    private val lifecycleOwner = lifecycleOwner

    init {
        // Seeds the LiveData before registering, so observers see the stored flag at once.
        loginState.value = isLoggedIn()
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private fun login2() {
        SocialManager.getInstance().login(1, object : SocialCallback {
            override fun onResult(result: SocialResult?) {
                LOG_TAG.d(StringDecoder.decode(byteArrayOf(), 114) + result + "]")
                // status 1 means the login went through
                if (result != null && result.status == 1) {
                    updateUserInfo2()
                } else {
                    val resultInfo = result?.result
                    LOG_TAG.d(StringDecoder.decode(byteArrayOf(), 82) + resultInfo + "]")
                    if (result != null) {
                        contextRef.get()?.apply {
                            Toast.makeText(this, result.result, Toast.LENGTH_SHORT).show()
                        }
                    }
                    // Reports -104 for any failed login, including a null result, which shows no
                    // toast.
                    callback?.onResult(-104, null)
                }
            }
        })
    }

    private fun updateUserInfo2() {
        // Created before the async call and filled in inside the callback once the user info
        // arrives.
        val tokenInfo = AccessTokenInfo()
        SocialManager.getInstance().updateUserInfo(1, object : SocialCallback {
            override fun onResult(result: SocialResult?) {
                if (result != null) {
                    val strMap = HashMap<String, String>()
                    // fillMap copies the result into strMap; any key missing from it leaves the
                    // matching field null.
                    result.fillMap(strMap)
                    LOG_TAG.i(StringDecoder.decode(byteArrayOf(), 238) + strMap.keys + "]")
                    tokenInfo.accessToken = strMap[StringDecoder.decode(byteArrayOf(), 84)]
                    tokenInfo.openId = strMap[StringDecoder.decode(byteArrayOf(), 123)]
                    tokenInfo.unionId = strMap[StringDecoder.decode(byteArrayOf(), 152)]
                    tokenInfo.headImgUrl = strMap[StringDecoder.decode(byteArrayOf(), 44)]
                    tokenInfo.nickname = strMap[StringDecoder.decode(byteArrayOf(), 45)]
                    try {
                        // A missing entry yields null through ?.; only a non-numeric value throws
                        // and falls back to 1.
                        tokenInfo.sex = strMap[ByteDecryptor.decrypt(byteArrayOf(), 205)]?.toInt()
                    } catch (e: Exception) {
                        tokenInfo.sex = 1
                    }
                    tokenInfo.country = strMap[StringDecoder.decode(byteArrayOf(), 165)]
                    tokenInfo.province = strMap[ByteDecryptor.decrypt(byteArrayOf(), 193)]
                    tokenInfo.city = strMap[StringDecoder.decode(byteArrayOf(), 105)]
                    // Order matters: the flag is stored first, then the caller gets 200 with the
                    // filled info, and only then does the upload start.
                    setLoggedIn(true)
                    callback?.onResult(200, tokenInfo)
                    uploadRecord(tokenInfo)
                } else {
                    LOG_TAG.e(StringDecoder.decode(byteArrayOf(), 110))
                }
            }
        })
    }

    fun isLoggedIn(): Boolean {
        // Returns false if the key was never written.
        return storage.decodeBool(StringDecoder.decode(byteArrayOf(), 207), false)
    }

    private fun setLoggedIn(logged: Boolean) {
        storage.encode(ByteDecryptor.decrypt(byteArrayOf(), 110), logged)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Clearing callback stops login results that are still pending from reaching a destroyed
        // caller.
        LOG_TAG.d(ByteDecryptor.decrypt(byteArrayOf(), 116))
        RxBus.getInstance().unregister(this)
        callback = null
    }

    /**
     * Codes seen here: 200 on success, -104 for a failed login, -105 when no record is available
     * and forceLogin is false.
     */
    fun interface ResultCallback {
        fun onResult(code: Int, info: AccessTokenInfo?)
    }

    /**
     * With forceLogin true (the default), every outcome of the record request, errors included,
     * leads to login2, so the caller's result comes only from the login.
     */
    fun fetchRecord(cb: ResultCallback?, forceLogin: Boolean = true) {
        callback = cb
        GameApi.defaultService()
            .WXGetUserInfo(StringDecoder.decode(byteArrayOf(), 226))
            .subscribeOn(api.ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { info ->
                    if (info.length > 0) {
                        // Parse failures are handled like an empty body or a network error.
                        try {
                            val userInfo = gson.fromJson(info, AccessTokenInfo::class.java)
                            if (forceLogin) {
                                login2()
                            } else {
                                cb?.onResult(200, userInfo)
                            }
                        } catch (e: Exception) {
                            LOG_TAG.e("${ByteDecryptor.decrypt(byteArrayOf(), 75)}${e.message}")
                            if (forceLogin) {
                                login2()
                            } else {
                                cb?.onResult(-105, null)
                            }
                        }
                    } else {
                        LOG_TAG.d(StringDecoder.decode(byteArrayOf(), 31))
                        if (forceLogin) {
                            login2()
                        } else {
                            cb?.onResult(-105, null)
                        }
                    }
                },
                { error ->
                    LOG_TAG.e("${StringDecoder.decode(byteArrayOf(), 183)}${error.message}")
                    if (forceLogin) {
                        login2()
                    } else {
                        cb?.onResult(-105, null)
                    }
                }
            )
    }

    private fun uploadRecord(info: AccessTokenInfo) {
        setLoggedIn(true)
        // No upload happens unless both tokens are present.
        if (info.accessToken == null || info.refreshToken == null) return
        // createdTime is set only while it is still 0, for example on the first upload, while
        // updateTime is refreshed on every call.
        if (info.createdTime == 0L) {
            info.createdTime = System.currentTimeMillis()
        }
        info.updateTime = System.currentTimeMillis()
        // This try covers only toJson and building the request; request failures arrive in
        // onError, and with no observeOn, both handlers run on the io scheduler.
        try {
            val jsonStr = gson.toJson(info)
            GameApi.defaultService()
                .WXBindUserInfo(ByteDecryptor.decrypt(byteArrayOf(), 165), jsonStr)
                .subscribeOn(api.ioScheduler)
                .subscribeBy(onError = { e ->
                    LOG_TAG.e("${StringDecoder.decode(byteArrayOf(), 214)}${e.message}")
                }, onSuccess = {
                    LOG_TAG.d(ByteDecryptor.decrypt(byteArrayOf(), 86))
                })
        } catch (e: Exception) {
            LOG_TAG.e("${StringDecoder.decode(byteArrayOf(), 214)}${e.message}")
        }
    }

}
