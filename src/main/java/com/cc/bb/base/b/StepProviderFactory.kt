package com.cc.bb.base.b

import lib.router.api.route.Router
import app.playback.model.StepProvider

/**
 * Resolves the step provider by route path; the cast throws if the route yields another type.
 */
object StepProviderFactory : () -> StepProvider {
    override fun invoke(): StepProvider {
        return Router.navigate("/common/step/provider") as StepProvider
    }
}
