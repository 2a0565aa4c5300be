/*
 * Routed fragment with a toolbar that hosts a web page fragment fetched from another route. Once
 * the activity exists it injects its arguments, titles the toolbar, forwards back clicks and
 * embeds the child with the URL and extra script.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import com.client.base.model.databinding.EmbedWebBinding
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

import com.platform.base.core.ui.fragment.BaseBindingFragment
import com.platform.base.core.ui.fragment.NavigationCallback
import app.ui.fragment.ViewCacheFragment

@Route(path = "/pipe/sense/web/embed")
class EmbedWebFragment : BaseBindingFragment<EmbedWebBinding>() {
    @JvmField
    @Autowired(name = "title",required = false)
    var title: String? = ""

    @JvmField
    @Autowired(name = "webUrl")
    var webUrl: String? = ""

    @JvmField
    @Autowired(name = "extJs",required = false)
    var extJs: String? = ""

    override fun createView(inflater : LayoutInflater,group : ViewGroup?) : EmbedWebBinding {
        return EmbedWebBinding.inflate(inflater,group,false)
    }


    override fun onActivityCreated(savedInstanceState : Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This must run before the lines below, which otherwise read the empty-string defaults for
        // title, URL and script.
        ARouter.getInstance().inject(this)
        binding.toolbar.title = title
        // Back clicks reach the host only if it implements NavigationCallback; otherwise nothing
        // happens.
        binding.toolbar.setNavigationOnClickListener {
           (activity as? NavigationCallback)?.onBack()
        }
        val fragment = ARouter.getInstance().build(ByteDecryptor.decode(byteArrayOf(), 157))
            .withString(ByteDecryptor.decode(byteArrayOf(), 190),webUrl)
            .withString(StringDecoder.decode(byteArrayOf(), 46),extJs).navigation()
        (fragment as ViewCacheFragment).let {
            childFragmentManager.beginTransaction().apply {
                add(binding.container.id,it,ByteDecryptor.decode(byteArrayOf(), 222))
                commitAllowingStateLoss()
            }
        }
    }
}
