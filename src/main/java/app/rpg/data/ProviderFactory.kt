/*
 * Supplier object: each invocation returns ServiceProvider.getService() typed as RedPackApi.
 */
package app.rpg.data

import app.redpack.api.RedPackApi
import app.redpack.api.ServiceProvider

object ProviderFactory : () -> RedPackApi {
    override fun invoke() = ServiceProvider.getService()
}
