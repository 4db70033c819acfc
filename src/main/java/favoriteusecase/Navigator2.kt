package favoriteusecase

import app.bellaza.favorite.domain.Favorite
import domain.FavoritesRepository2

/**
 * Saves a new favorite; the result holds it with the id the store gave it.
 */
class Navigator2(private val repository: FavoritesRepository2) {
    suspend fun execute(favorite: Favorite): Result<Favorite> = repository.addFavorite(favorite)
}
