package app.deeplink.pool

import ads.AdCallback
import app.deeplink.res.CallbackStrings

class AdCallbackImpl : AdCallback() {
    override fun getTitle(): String {
        return CallbackStrings.getTitle()
    }

    override fun getText(): String {
        return CallbackStrings.getText()
    }

    override fun getName(): String {
        return CallbackStrings.getName()
    }

    override fun getLabel(): String {
        return CallbackStrings.getLabel()
    }
}
