package app.favorite2

/**
 * Saves a favorite place and returns it as stored.
 */
interface AddFavoriteUseCase<T> {
    suspend fun execute(data: T): T
}
