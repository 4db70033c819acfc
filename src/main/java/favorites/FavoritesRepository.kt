package favorites

import app.lang.Result2
import app.lang.Unit

import favorites.model.Favorite2

import kotlinx.coroutines.flow.Flow

/**
 * Each mutation reports a Result2 through its continuation. getFavoritesFlow emits the whole list.
 */
interface FavoritesRepository {
    val favoritesFlow: Flow<List<Favorite2>>

    suspend fun addFavorite(favorite2: Favorite2): Result2<Favorite2>

    suspend fun editFavorite(favorite2: Favorite2): Result2<Unit>

    /**
     * Removal goes by id alone.
     */
    suspend fun removeFavorite(id: Long): Result2<Unit>
}
