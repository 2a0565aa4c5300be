/*
 * Shows one ad placement full screen and reports its outcome to a single caller-supplied callback
 * held in the companion object. startActivity stores the callback and launches the activity with
 * Params; parseIntent reads the Params back and showAd asks AdLoader for a placement request tied
 * to the ad container. Status updates go to the callback as they arrive. ERROR and CLOSE are
 * instead cached and the activity finishes, so onDestroy delivers the final result and clears the
 * callback, which allows the next launch.
 */
package com.vellafen.api.biz.ad

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.android.bbctsuwm.zictsapple.R
import app.ad.loader.AdLoader
import app.ad.container.ViewGroupContainer
import app.ad.display.AdResult
import app.ad.request.AdRequest
import app.sdk.core.databinding.ActivityAdBinding
import app.core.model.Consumer
import com.example.app.ui.base.AppViewModel
import com.example.app.ui.binding.BaseBindingActivity
import app.storage.core.LogChannel
import app.storage.core.StatusBarUtils
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.ad.request.AdStatusObserver

/**
 * 广告展示页面,全屏展示
 */
class AdActivity : BaseBindingActivity<ActivityAdBinding, AppViewModel>()
{
    /**
     * Filled from the intent; its shown flag is changed in place on success and read later in
     * onDestroy to pick the error message.
     */
    private var params: Params? = null
    /**
     * Becomes true after the first onResume, so any later resume finishes the screen.
     */
    private var resumed = false

    /** 缓存广告结束（错误、关闭）回调结果 */
    private var pendingResult: AdResult<AdRequest>? = null

    override fun getLayoutId() = R.layout.activity_ad

    override fun createViewModel() = ViewModelProvider(this)[AppViewModel::class.java]

    override fun initViews()
    {
        StatusBarUtils.setImmersiveMode(window) // 沉浸式状态栏
        actionBar?.hide()
        supportActionBar?.hide()

        if (params?.barVisible == false)
        {
            binding.loadingView.isGone = true // 隐藏加载中
        }
    }

    override fun initListeners()
    {
    }

    override fun parseIntent(savedInstanceState: Bundle?)
    {
        // The safe cast gives null when the extra is missing or of another type; showAd then logs
        // and finishes.
        params = intent.getParcelableExtra<Parcelable>(StringDecoder.decode(byteArrayOf(), 117)) as? Params

        showAd()
    }

    private fun showAd()
    {
        // Local copy so the nullable var property can be smart-cast in the lambdas below.
        val params = params
        val unitId = params?.unitId
        if (params == null || unitId.isNullOrEmpty())
        {
            LogChannel.logInfo(
                ByteDecryptor.decrypt(byteArrayOf(), 249),
                StringDecoder.decode(byteArrayOf(), 102) + params + ByteDecryptor.decrypt(byteArrayOf(), 200) + unitId + ByteDecryptor.decrypt(byteArrayOf(), 136)
            )
            finish()
            return
        }

        // 广告view容器
        val container = ViewGroupContainer(binding.adContainer)

        // The first lambda configures the request before it is sent; the trailing lambda receives
        // every status update.
        AdLoader.getInstance().createPlacementRequest(unitId, container,
            this, { request ->
                addPlacementParams(request, params)
            }) { out ->
            LogChannel.logInfo(ByteDecryptor.decrypt(byteArrayOf(), 196), StringDecoder.decode(byteArrayOf(), 32) + out)

            // Updates that arrive while finishing or after destruction are dropped, so the binding
            // and the callback are not touched.
            if (isFinishing || isDestroyed)
            {
                return@createPlacementRequest
            }

            when (out.status)
            {
                AdStatus.SHOW_SUCCESS -> // 展示成功才移除加载动画
                {
                    binding.loadingView.isGone = true
                    params.shown = true
                }
                // Terminal statuses are not forwarded here; they are stored so onDestroy hands
                // exactly one final result to the callback.
                AdStatus.ERROR, AdStatus.CLOSE -> // 错误、关闭 主动结束
                {
                    pendingResult = out
                    finish() // onDestroy 再触发回调
                    return@createPlacementRequest
                }
                else -> Unit
            }
            // SHOW_SUCCESS and any other non-terminal status reach the callback at once, so a
            // caller can receive several results per launch.
            resultCallback?.accept(out)
        }
    }

    /**
     * 设置请求监听和参数
     */
    private fun addPlacementParams(request: AdRequest, params: Params)
    {
        // 自定义事件监听
        request.setListener(AdStatusObserver())

        // 请求参数
        val placement = params.placement
        val extra = params.extra
        // The custom parameter is added only when both the key and the value are non-empty.
        if (placement.isNullOrEmpty() || extra.isNullOrEmpty())
        {
            return
        }
        request.addParam(placement, extra)
    }

    override fun onNewIntent(intent: Intent?)
    {
        super.onNewIntent(intent)
        parseIntent(null)
    }

    override fun onResume()
    {
        super.onResume()
        // For example, the first resume only sets the flag; if the user leaves and comes back, the
        // second resume finishes the activity and onDestroy reports the result.
        if (resumed) // onPause 回来的 finish
        {
            finish()
        }
        resumed = true
    }

    /**
     * onDestroy 才回调
     */
    override fun onDestroy()
    {
        super.onDestroy()
        // The callback is cleared before it is invoked, so the result is delivered once and
        // startActivity accepts a new launch.
        val callback = resultCallback ?: return
        resultCallback = null

        // With no cached terminal status, a synthetic ERROR is built whose message depends on
        // whether the ad was ever shown.
        val result = pendingResult ?: AdResult(
            AdRequest(params?.unitId ?: ""),
            AdStatus.ERROR,
            if (params?.shown == true) ByteDecryptor.decrypt(byteArrayOf(), 110) else StringDecoder.decode(byteArrayOf(), 160))

        callback.accept(result)
    }

    companion object
    {
        // Static slot shared by all instances; while it is set, new launches are rejected, and
        // onDestroy empties it.
        private var resultCallback: Consumer<AdResult<AdRequest>>? = null

        init
        {
            // 预先调用字符串解密
            ByteDecryptor.decrypt(byteArrayOf(), 184)
            ByteDecryptor.decrypt(byteArrayOf(), 229)
        }

        fun startActivity(
            context: Context,
            params: Params,
            callback: Consumer<AdResult<AdRequest>>?,
        )
        {
            // Another launch is still pending, so this caller gets an immediate ERROR and no
            // activity is started.
            if (resultCallback != null)
            {
                callback?.accept(
                    AdResult(AdRequest(""), AdStatus.ERROR, StringDecoder.decode(byteArrayOf(), 66))
                )
                return
            }
            resultCallback = callback

            val intent = Intent(context, AdActivity::class.java).apply {
                putExtra(ByteDecryptor.decrypt(byteArrayOf(), 170), params)
                // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
                if (context !is Activity)
                {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        }
    }

    /**
     * Only unitId is in the constructor, and equality and hashing use it alone, so two Params with
     * the same unit but different options compare equal.
     */
    data class Params(val unitId: String) : Parcelable
    {
        var placement: String? = null
        var extra: String? = null

        var shown = false
        var barVisible = true
        var skippable = true

        override fun equals(other: Any?): Boolean
        {
            if (this === other) return true
            if (other !is Params) return false

            if (unitId != other.unitId) return false
            return true
        }

        override fun hashCode(): Int
        {
            return unitId.hashCode()
        }


        override fun describeContents(): Int
        {
            return 0
        }

        // The write order must match createFromParcel exactly, and the booleans are stored as 1 or
        // 0 bytes.
        override fun writeToParcel(parcel: Parcel, flags: Int)
        {
            parcel.writeString(unitId)
            parcel.writeString(placement)
            parcel.writeString(extra)
            parcel.writeByte(if (shown) 1 else 0)
            parcel.writeByte(if (barVisible) 1 else 0)
            parcel.writeByte(if (skippable) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Params>
        {
            override fun createFromParcel(parcel: Parcel): Params
            {
                // The non-null assertion throws if the parcel holds a null unitId.
                return Params(parcel.readString()!!).apply {
                    placement = parcel.readString()
                    extra = parcel.readString()
                    shown = parcel.readByte() != 0.toByte()
                    barVisible = parcel.readByte() != 0.toByte()
                    skippable = parcel.readByte() != 0.toByte()
                }
            }

            override fun newArray(size: Int): Array<Params?>
            {
                return arrayOfNulls(size)
            }
        }
    }
}
