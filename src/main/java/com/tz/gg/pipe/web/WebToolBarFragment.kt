/*
 * Shows a toolbar page that other code reaches through its ARouter path. It inflates its binding,
 * then once the activity exists looks up a web config service and lets it adjust this fragment. It
 * then copies the title field onto the toolbar and finishes the host activity on back navigation.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import app.crypto.codec.ByteDecryptor
import lib.common.base.core.ui.page.BaseBindingFragment
import app.base.lib.ui.core.fragment.router.ServiceRouter
import app.ui.cache.CacheManager as ServiceRegistry
import app.webview.controller.WebRouter
import app.feature.core.browser.databinding.WebToolBarBinding

@Route(path = "/pipe/sense/webToolbar")
class WebToolBarFragment : BaseBindingFragment<WebToolBarBinding>() {
    /**
     * Read only once, in onActivityCreated, so it must be assigned before then; later changes are
     * not shown.
     */
    var title: String = ""

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): WebToolBarBinding {
        // Passing false leaves attaching the view to the fragment framework.
        return WebToolBarBinding.inflate(inflater, group, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without the registered web config service the toolbar is left untouched
        val config = ServiceRouter.lookup(
            ServiceRegistry.getInstance(),
            ByteDecryptor.decryptBytes(
                byteArrayOf(),
                193
            )
        ) as WebRouter.WebConfig? ?: return
        // Runs before the title assignment below, so the title field replaces any toolbar title
        // set here.
        config.applyToToolbar(this)
        binding.toolbar.apply {
            this.title = this@WebToolBarFragment.title
        }
        binding.toolbar.setNavigationOnClickListener {
            // With no attached activity, the click does nothing.
            activity?.finish()
        }
    }
}
