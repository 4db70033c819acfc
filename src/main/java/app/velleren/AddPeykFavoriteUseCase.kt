/*
 * Adds a location as a favorite through the repository. It then appends the returned entry to a
 * copy of the data store's current list. The full list goes to UpdatePeykFavoritesUseCase, which
 * refreshes both the data store and the cache.
 */
package app.velleren

import app.favorite.PeykFavoriteRepository
import app.favorites.state.FavoriteListDataStore
import taxi.tap30.PeykSmartLocation

class AddPeykFavoriteUseCase(
    peykFavoriteRespository: PeykFavoriteRepository,
    peykFavoritesDataStore: FavoriteListDataStore,
    peykUpdateFavorites: UpdatePeykFavoritesUseCase
) : LocationResolver {
    private val favoriteRepository = peykFavoriteRespository
    private val favoritesDataStore = peykFavoritesDataStore
    private val updateFavorites = peykUpdateFavorites
    override suspend fun execute(location: PeykSmartLocation): PeykSmartLocation {
        // The repository's result, not the input, is appended and returned, so callers and the
        // list see the same object.
        val addedFavorite = favoriteRepository.addPeykFavorite(location)
        val fullFavoritesList = favoritesDataStore.favoriteList().value.toMutableList().apply {
            add(addedFavorite)
        }
        updateFavorites.execute(fullFavoritesList)
        return addedFavorite
    }
}
