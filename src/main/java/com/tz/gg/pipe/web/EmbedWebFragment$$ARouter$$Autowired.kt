/*
 * Copies title, webUrl and extJs from the fragment's arguments bundle into its fields when the
 * router injects it.
 */
package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

class `EmbedWebFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Casting throws for any other target, and arguments!! throws when no bundle was set; a
        // missing key stores null over the empty-string default.
        val substitute: EmbedWebFragment = target as EmbedWebFragment
        substitute.title = substitute.arguments!!.getString(ByteDecryptor.decode(byteArrayOf(), 13))
        substitute.webUrl = substitute.arguments!!.getString(StringDecoder.decode(byteArrayOf(), 165))
        substitute.extJs = substitute.arguments!!.getString(ByteDecryptor.decode(byteArrayOf(), 146))
    }
}
