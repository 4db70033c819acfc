/*
 * Adapts a cache-backed favorites store to the domain repository. Favorites are converted to cache
 * DTOs on the way in, and cache DTOs back to domain favorites on the way out. Edit and remove
 * return the cache's Result unchanged. The flow is wrapped so that each emitted list is converted
 * as it passes through.
 */
package repository4

import domain.FavoritesRepository2
import m5.FavoriteCacheDto
import m5.toFavorite
import m5.toFavoriteCacheDto
import m5.toFavorites
import app.favorites2.FavoritesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.bellaza.favorite.domain.Favorite as Favorite2

open class FavoriteRepositoryImp(
    private val favoriteCache: FavoritesRepository,
) : FavoritesRepository2 {
    override suspend fun addFavorite(favorite: Favorite2): Result<Favorite2> {
        val favCashDto = favorite.toFavoriteCacheDto()

        val result = favoriteCache.addFavorite(favCashDto)
        // A cache failure is returned early, so the getOrThrow below runs only on a success.
        result.exceptionOrNull()?.let { return Result.failure(it) }

        return Result.success(result.getOrThrow().toFavorite())
    }

    override suspend fun editFavorite(favorite: Favorite2): Result<Unit> {
        val favCashDto = favorite.toFavoriteCacheDto()

        val result = favoriteCache.editFavorite(favCashDto)
        return result

    }

    override fun getFavoritesFlow(): Flow<List<Favorite2>> {
        return FavoritesFlow(upstream = favoriteCache.getFavoritesFlow())
    }

    override suspend fun removeFavorite(id: Long): Result<Unit> {
        val result = favoriteCache.removeFavorite(id)
        return result
    }

    class FavoritesFlow(private val upstream: Flow<List<FavoriteCacheDto>>): Flow<List<Favorite2>> {
        class FavoritesFlowCollector (private val downstream: FlowCollector<List<Favorite2>>): FlowCollector<List<FavoriteCacheDto>> {
            override suspend fun emit(value: List<FavoriteCacheDto>) {
                downstream.emit(value.toFavorites())
            }
        }

        /**
         * Each collect call collects upstream through a new FavoritesFlowCollector, which maps
         * every list with toFavorites before passing it to the caller's collector.
         */
        override suspend fun collect(collector: FlowCollector<List<Favorite2>>) {
            upstream.collect(FavoritesFlowCollector(downstream = collector))
        }
    }
}
