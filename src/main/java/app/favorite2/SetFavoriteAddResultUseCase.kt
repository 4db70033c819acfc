/*
 * Forwards the Resource<Unit> result of adding a favorite to the store that holds it.
 */
package app.favorite2

import app.favorites.state.FavoriteAddResultStore
import app.resource.Resource

class SetFavoriteAddResultUseCase(
    private val favoriteAddResultStatusDataStore: FavoriteAddResultStore
) {
    suspend fun execute(result: Resource<Unit>) {
        favoriteAddResultStatusDataStore.setFavoriteAddResult(result)
    }
}
