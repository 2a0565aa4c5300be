/*
 * Supplies the four storage keys that SimpleCountRepository uses to record display times and show
 * counts, taking each key from a CallbackStrings getter.
 */
package app.deeplink.pool

import app.deeplink.pool.CountLimitRecorder.SimpleCountRepository
import app.deeplink.res.CallbackStrings

class AdCallbackImpl : SimpleCountRepository() {
    override fun getPreviousDisplayTimeKey(): String {
        return CallbackStrings.getTitle()
    }

    override fun getDailyShowCountKey(): String {
        return CallbackStrings.getText()
    }

    override fun getBaseSceneKey(): String {
        return CallbackStrings.getName()
    }

    override fun getTotalShowCountKey(): String {
        return CallbackStrings.getLabel()
    }
}
