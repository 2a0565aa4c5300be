package app.scenes.trigger.home

import app.deeplink.pool.CountLimitRecorder

object StoreFactory : () -> CountLimitRecorder {
    override fun invoke(): CountLimitRecorder = CountLimitRecorder(
        CountLimitRepository(),
        CountLimitLogger(),
        HEnv.settings
    )
}
