package app.favorites2

import m5.FavoriteCacheDto

import kotlin.Result
import kotlin.Unit

import kotlinx.coroutines.flow.Flow

interface FavoritesRepository {
    fun getFavoritesFlow(): Flow<List<FavoriteCacheDto>>

    /**
     * These suspending calls report success or failure through Result. Removal identifies a
     * favorite only by its numeric id.
     */
    suspend fun addFavorite(favorite: FavoriteCacheDto): Result<FavoriteCacheDto>

    suspend fun editFavorite(favorite: FavoriteCacheDto): Result<Unit>

    suspend fun removeFavorite(id: Long): Result<Unit>
}
