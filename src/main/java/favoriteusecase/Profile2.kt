package favoriteusecase

import domain.FavoritesRepository2

/**
 * Removes the favorite with the given id.
 */
class Profile2(private val repository: FavoritesRepository2) {
    suspend fun execute(id: Long): Result<Unit> = repository.removeFavorite(id)
}
