/*
 * Exposes the store's shared flow of favorite-add results unchanged, so every caller observes the
 * same stream.
 */
package app.favorite2

import app.resource.Resource
import app.favorites.state.FavoriteAddResultStore
import kotlinx.coroutines.flow.SharedFlow

class FavoriteAddResultProvider(
    private val favoriteAddResultStatusDataStore: FavoriteAddResultStore
) {
    fun execute(): SharedFlow<Resource<Unit>> =
        favoriteAddResultStatusDataStore.favoriteAddResult

}
