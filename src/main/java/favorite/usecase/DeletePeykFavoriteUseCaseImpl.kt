/*
 * Deletes one saved peyk favorite by id through the repository, then refreshes the favorites
 * through the update use case.
 */
package favorite.usecase

import app.favorite.PeykFavoriteRepository
import app.favorites.state.FavoriteListDataStore
import app.velleren.IndexedTask
import app.velleren.UpdatePeykFavoritesUseCase
import taxi.tap30.PeykSmartLocation

/**
 * Implementation of delete peyk favorite case
 */
class DeletePeykFavoriteUseCaseImpl(
    private val repo: PeykFavoriteRepository,
    private val dataStore: FavoriteListDataStore,
    private val updateFavorite: UpdatePeykFavoritesUseCase
) : IndexedTask {
    override suspend fun execute(id: Int) {
        repo.removePeykFavorite(id)
        // Every current entry except those with the deleted id is passed on; with no match the
        // list goes unchanged.
        updateFavorite.execute(dataStore
            .favoriteList()
            .value
            .filter { it.id != id })
    }
}
