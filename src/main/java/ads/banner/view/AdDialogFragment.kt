/*
 * Shows an ad for one placement inside a dialog with a transparent background and wrap-content
 * height, or requests a load and closes at once when no ad is ready. newInstance stores the
 * placement id and an optional message in the arguments bundle, and the getters read them back on
 * every access. onCreateView inflates the binding whose card view onViewCreated passes to
 * AdManager as the ad container. The status callback then turns a successful show into navigation
 * events and a notice, and turns close or error into dismissal. onDestroyView calls
 * setLayoutHeight with MATCH_PARENT before the base teardown.
 */
package ads.banner.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ad.core.dialog.databinding.DialogAdBinding
import app.ad.dialog.holder.AdViewHolder
import app.logging.NoticeEmitter
import app.ad.loader.AdLoader
import app.common.lib.core.dialog.BaseDialogFragment
import app.common.log.LogConfig.Logger
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.crypto.codec.ByteDecryptor as TextDecoder
import app.proxy.core.timing.EventDispatcher
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 广告对话框Fragment
 */
class AdDialogFragment : BaseDialogFragment() {

    /**
     * requireArguments throws if no bundle was set, so build instances through newInstance; a
     * missing key reads as an empty string.
     */
    private val placementId: String
        get() = requireArguments().getString(KEY_PLACEMENT_ID, "")
    private val message: String
        get() = requireArguments().getString(KEY_MESSAGE, "")

    companion object {
        private const val KEY_PLACEMENT_ID = "placementId"
        private const val KEY_MESSAGE = "message"

        init {
            // 解码结果未使用
            StringDecoder.decode(byteArrayOf(), 132)
        }

        // The message defaults to empty, and onViewCreated then skips the extra navigate call for
        // it.
        fun newInstance(placementId: String, message: String = ""): AdDialogFragment {
            return AdDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_PLACEMENT_ID, placementId)
                    putString(KEY_MESSAGE, message)
                }
            }
        }
    }

    lateinit var binding: DialogAdBinding

    override fun getBackgroundDrawable(): Drawable = ColorDrawable(Color.TRANSPARENT)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAdBinding {
        // Kept in the field so onViewCreated, which runs after this method, can reach
        // binding.cardView.
        this.binding = DialogAdBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onDestroyView() {
        setLayoutHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 使用模块化的广告管理器显示广告
        if (AdLoader.instance.hasAd(placementId)) {
            // 有广告,显示
            AdManager.showAd(
                resId = placementId,
                container = binding.cardView,
                lifecycleOwner = viewLifecycleOwner,
                uiFactory = AdViewHolder()
            ) { status ->
                Logger.getLogger(StringDecoder.decode(byteArrayOf(), 232))
                    .log(StringDecoder.decode(byteArrayOf(), 75) + status)

                // Only these four statuses trigger any work; every other status is ignored.
                when (status) {
                    AdStatus.SHOW_SUCCESS -> {
                        EventDispatcher.navigate(TextDecoder.decode(byteArrayOf(), 248))
                        // An empty message means only the fixed navigation event above is
                        // dispatched.
                        if (message.isNotEmpty()) {
                            EventDispatcher.navigate(message)
                        }
                        NoticeEmitter.emitNotice51()
                    }
                    AdStatus.CLICK -> {
                        NoticeEmitter.emitNotice44()
                    }
                    AdStatus.CLOSE -> {
                        dismissAllowingStateLoss()
                    }
                    AdStatus.ERROR -> {
                        // An error closes the dialog the same way a user close does.
                        dismissAllowingStateLoss()
                    }
                    else -> {}
                }
            }
        } else {
            // 无广告,触发加载,并关闭
            AdLoader.instance.loadAd(placementId)
            // The dialog closes right after requesting the load, so this instance shows nothing;
            // dismissAllowingStateLoss does not throw if the state is already saved.
            dismissAllowingStateLoss()
        }
    }

    /**
     * WRAP_CONTENT applies while the view is alive.
     */
    override val layoutHeight: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT
}
