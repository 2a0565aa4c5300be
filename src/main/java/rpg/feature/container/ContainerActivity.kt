/*
 * Hosts a page that shows content loaded by AdLoader, chosen from a page type carried in the
 * launching intent. initView must run first because it sets the binding that getContainerId and
 * loadPageFromIntent read. loadContentFragment then maps the intent value to a placement and asks
 * AdLoader to fill contentFrame. ContainerViewHolder inflates each item and exposes its views for
 * the loader to fill.
 */
package rpg.feature.container

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.loader.AdLoader
import app.ui.binder.ItemViewBinder
import app.ad.container.ViewGroupContainerFactory
import app.ad.display.AdDisplayInfo
import app.ad.display.AdResult
import app.ad.request.AdRequest
import app.core.model.Consumer
import app.crypto.codec.LayoutIds
import app.game.module.rpg.main.databinding.ContainerActivityBinding
import app.game.module.rpg.main.databinding.ContainerItemBinding
import app.statusbar.StatusBarUtils
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import app.crypto.codec.ByteDecryptor

@Route(path = "/rpg/activity/container")
class ContainerActivity : app.container3.ContainerActivity() {

    /**
     * Read by getContainerId and loadPageFromIntent, so both fail if called before initView
     * assigns it.
     */
    lateinit var binding: ContainerActivityBinding

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.containerActivity)
    }

    /**
     * Gives the base class the id of the frame it places fragments into.
     */
    override fun getContainerId(): Int = binding.containerFrame.id

    override fun loadContentFragment() {
        super.loadContentFragment()
        StatusBarUtils.setStatusBarLightMode(this, true)
        loadPageFromIntent()
    }

    // Chooses the placement by the page type passed in the intent.
    fun loadPageFromIntent() {
        // Both the extra key and the compared values come from ByteDecryptor calls. A missing
        // extra yields null, which matches no branch, so it falls to the else placement, as does
        // any unmatched value.
        val placementId = when (intent.getStringExtra(ByteDecryptor.ooOo0OoO(byteArrayOf(), 199))) {
            ByteDecryptor.ooOo0OoO(byteArrayOf(), 213) -> ByteDecryptor.ooOo0OoO(byteArrayOf(), 154)
            ByteDecryptor.ooOo0OoO(byteArrayOf(), 135) -> ByteDecryptor.ooOo0OoO(byteArrayOf(), 18)
            ByteDecryptor.ooOo0OoO(byteArrayOf(), 177) -> ByteDecryptor.ooOo0OoO(byteArrayOf(), 110)
            else -> ByteDecryptor.ooOo0OoO(byteArrayOf(), 172)
        }
        // Each call creates a new view holder and wraps contentFrame as the target container.
        AdLoader.getInstance()
            .load(
                placementId,
                ViewGroupContainerFactory.create(binding.contentFrame),
                this,
                ContainerViewHolder(),
                consumer = NoOpConsumer,
            )
    }

    private companion object {
        /**
         * Accepts every result and does nothing with it, so this activity never reacts to the load
         * outcome.
         */
        val NoOpConsumer = object : Consumer<AdResult<AdRequest>> {
            override fun accept(result: AdResult<AdRequest>) {
            }
        }
    }

    internal class ContainerViewHolder : ItemViewBinder() {

        /**
         * Assigned only in createRootView, so the view getters fail if called before it.
         */
        lateinit var binding: ContainerItemBinding

        override fun getIconView(): ImageView =
            binding.icon

        override fun getTitleView(): TextView =
            binding.title

        override fun getDescriptionView(): TextView =
            binding.description

        override fun getActionView(): View =
            binding.action

        override fun createRootView(
            context: Context,
            container: ViewGroup,
            info: AdDisplayInfo,
        ): View {
            // Passing false uses container for layout parameters without attaching, leaving the
            // returned root for the caller to add.
            binding = ContainerItemBinding.inflate(LayoutInflater.from(context), container, false)
            return binding.root
        }
    }
}
