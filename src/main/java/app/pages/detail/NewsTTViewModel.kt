/*
 * Builds news feed fragments from the DP SDK and starts that SDK once a title has been loaded.
 * loadTitle skips work when the initializer already reports success; otherwise a coroutine reads
 * the listener's status text, fetches a config title through the repository when that text is
 * non-empty, and passes the result to the initializer. createNewsFragment wraps fresh widget
 * params that all carry the same listener, which logs each feed event.
 */
package app.pages.detail

import androidx.fragment.app.Fragment

import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPNewsListener

import com.example.app.ui.base.ApiViewModel
import app.storage.core.AppContext
import fragment.DefaultName
import app.image.log.log
import fragment.RequestConfig
import app.news.data.NewsConfigRepository
import app.ad.view.DpSdkInitializer
import app.crypto.codec.ByteDecryptor as ByteDecoder
import app.crypto.codec.ByteDecryptor

class NewsTTViewModel : ApiViewModel() {

  /**
   * Built on first use, so it is created only when a non-empty status text reaches the repository
   * call.
   */
  private val repository by lazy { NewsConfigRepository() }

  /**
   * Written only inside loadTitle's coroutine, so readers see null until a fetch finishes.
   */
  var title: String? = null
    private set

  fun loadTitle() {
    // A null init result counts as false, so loading goes ahead; only a true value returns early.
    val isInitialized = DpSdkInitializer.instance.initResult.value ?: false
    if (isInitialized) {
      return
    }
    launch {
      val config = RequestConfig.instance.peekListener()?.statusText

      // Stays null when no config is available, even if a title was loaded before.
      var result: String? = null
      if (config.isNullOrEmpty()) {
        DefaultName.log(ByteDecoder.decrypt(byteArrayOf(), 7), ByteDecryptor.decrypt(byteArrayOf(), 58))
      } else {
        result = repository.getTTConfig(config)
        title = result
      }
      // Runs on both branches, so the initializer is called even when no title could be fetched.
      DpSdkInitializer.instance.init(context = AppContext.context, title = result)
    }
  }

  /**
   * Each call obtains new params but attaches the single shared listener.
   */
  fun createNewsParams(): DPWidgetNewsParams {
    val newParams = DPWidgetNewsParams.obtain()
    newParams.allowDetailShowLock(true)
    newParams.listener(listener)
    return newParams
  }

  fun createNewsFragment(mode: Int): Fragment {
    // Only mode 1 gives the single-tab feed; any other value, such as 0 or 2, gives the tabbed
    // feed.
    val fragment = if (mode == 1) {
      DPSdk.factory().createNewsOneTab(createNewsParams())
    } else {
      DPSdk.factory().createNewsTabs(createNewsParams())
    }

    return fragment.fragment
  }

  /**
   * Shared by every fragment this view model creates.
   */
  val listener: NewsListener = NewsListener()

  class NewsListener : IDPNewsListener() {

    // Each override calls super first, keeping the base listener's handling before logging.
    override fun onDPVideoPlay(data: Map<String, Any>?) {
      super.onDPVideoPlay(data)
      DefaultName.log(ByteDecryptor.decrypt(byteArrayOf(), 199), ByteDecryptor.decrypt(byteArrayOf(), 136))
    }

    override fun onDPNewsDetailEnter(data: Map<String, Any>?) {
      super.onDPNewsDetailEnter(data)
      DefaultName.log(ByteDecryptor.decrypt(byteArrayOf(), 79), ByteDecryptor.decrypt(byteArrayOf(), 106))
    }

    override fun onDPNewsDetailExit(data: Map<String, Any>?) {
      super.onDPNewsDetailExit(data)
      DefaultName.log(ByteDecryptor.decrypt(byteArrayOf(), 81), ByteDecryptor.decrypt(byteArrayOf(), 170))
    }

    override fun onDPRefreshFinish() {
      super.onDPRefreshFinish()
      DefaultName.log(ByteDecoder.decrypt(byteArrayOf(), 165), ByteDecryptor.decrypt(byteArrayOf(), 180))
    }

    override fun onDPNewsItemClick(data: Map<String, Any>?) {
      super.onDPNewsItemClick(data)
      DefaultName.log(ByteDecryptor.decrypt(byteArrayOf(), 144), ByteDecryptor.decrypt(byteArrayOf(), 255))
    }
  }

  companion object {
    init {
      // Decoded once at class load; the result is unused.
      ByteDecryptor.decrypt(byteArrayOf(), 245)
    }
  }
}
