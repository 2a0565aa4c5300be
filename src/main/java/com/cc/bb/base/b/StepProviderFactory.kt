/*
 * Resolves StepProvider from the ARouter route /common/step/provider on every call. A null or
 * other-typed result makes the cast throw.
 */
package com.cc.bb.base.b

import com.alibaba.android.arouter.launcher.ARouter
import app.playback.model.StepProvider

object StepProviderFactory : () -> StepProvider {
    override fun invoke(): StepProvider {
        return ARouter.getInstance().build("/common/step/provider").navigation() as StepProvider
    }
}
