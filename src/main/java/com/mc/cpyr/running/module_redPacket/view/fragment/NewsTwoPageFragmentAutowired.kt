/*
 * Copies the three route arguments into a NewsTwoPageFragment: each key's string is read from the
 * target's arguments bundle and assigned to title, webUrl and extJs in turn.
 */
package com.mc.cpyr.running.module_redPacket.view.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import app.crypto.codec.ByteDecryptor as StringDecoder

open class `NewsTwoPageFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Any target other than NewsTwoPageFragment throws ClassCastException, and a missing
        // arguments bundle fails at the !!; an absent key yields null.
        val substitute = target as NewsTwoPageFragment
        substitute.title = substitute.arguments!!.getString(
            StringDecoder.decode(byteArrayOf(), 210)
        )
        substitute.webUrl = substitute.arguments!!.getString(
            StringDecoder.decode(byteArrayOf(), 101)
        )
        substitute.extJs = substitute.arguments!!.getString(
            StringDecoder.decode(byteArrayOf(), 68)
        )
    }
}
