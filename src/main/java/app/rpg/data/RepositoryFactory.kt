/*
 * Supplier object: each invocation constructs and returns a new RpgRepository.
 */
package app.rpg.data

object RepositoryFactory : () -> RpgRepository {
    override fun invoke() = RpgRepository()
}
