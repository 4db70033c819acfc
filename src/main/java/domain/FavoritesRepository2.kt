package domain

import app.bellaza.favorite.domain.Favorite
import kotlinx.coroutines.flow.Flow

/**
 * The saved places, as the favorite screens see them.
 */
interface FavoritesRepository2 {
    suspend fun addFavorite(favorite: Favorite): Result<Favorite>

    suspend fun editFavorite(favorite: Favorite): Result<Unit>

    fun getFavoritesFlow(): Flow<List<Favorite>>

    suspend fun removeFavorite(id: Long): Result<Unit>
}
