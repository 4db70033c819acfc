/*
 * Passes the repository's favorites flow through unchanged, with no filtering or sorting.
 */
package favoriteusecase

import app.bellaza.favorite.domain.Favorite
import domain.FavoritesRepository2
import kotlinx.coroutines.flow.Flow

class GetSavedFavoritesFlowUseCase(private val repository: FavoritesRepository2) {
    fun execute(): Flow<List<Favorite>> = repository.getFavoritesFlow()
}
