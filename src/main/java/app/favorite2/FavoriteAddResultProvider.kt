package app.favorite2

import app.resource.Resource
import app.favorites.state.FavoriteAddResultStore
import w40.n0_2

class FavoriteAddResultProvider(
    private val favoriteAddResultStatusDataStore: FavoriteAddResultStore
) {
    /**
     * Passes the store's add-result stream through without changing it.
     */
    fun execute(): n0_2<Resource<Unit>> =
        favoriteAddResultStatusDataStore.getFavoriteAddResult()

}
