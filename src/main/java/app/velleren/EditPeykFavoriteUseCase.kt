/*
 * Saves an edited favorite through the repository. It then swaps that favorite into a copy of the
 * data store's current list, matching entries by id. The list goes to UpdatePeykFavoritesUseCase
 * so the data store and cache match.
 */
package app.velleren

import app.favorite.PeykFavoriteRepository
import app.favorites.state.FavoriteListDataStore
import taxi.tap30.PeykSmartLocation

class EditPeykFavoriteUseCase(
    repository: PeykFavoriteRepository,
    dataStore: FavoriteListDataStore,
    updateFavorite: UpdatePeykFavoritesUseCase
) : LocationRefiner {
    private val repository = repository
    private val dataStore = dataStore
    private val updateFavorite = updateFavorite
    override suspend fun execute(favorite: PeykSmartLocation): PeykSmartLocation {
        repository.editPeykFavorite(favorite)
        val fullFavoriteList = dataStore.favoriteList().value.toMutableList()
        // Every entry with a matching id is replaced, and setting by index while iterating is fine
        // because the size never changes. If no id matches, the list is written back unchanged.
        fullFavoriteList.forEachIndexed { index, smartLocation ->
            if (smartLocation.id == favorite.id)
                fullFavoriteList[index] = favorite
        }
        updateFavorite.execute(fullFavoriteList)
        return favorite
    }
}
