package favoriteusecase

import app.bellaza.favorite.domain.Favorite
import domain.FavoritesRepository2

/**
 * Replaces a saved favorite with the edited one of the same id.
 */
class Settings2(private val repository: FavoritesRepository2) {
    suspend fun execute(favorite: Favorite): Result<Unit> = repository.editFavorite(favorite)
}
