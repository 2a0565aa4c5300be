package app.rpg.data

object RepositoryFactory : () -> RPGRepository {
    override fun invoke() = RPGRepository()
}
