/*
 * Returns the add-favorite data by calling the in-memory store's getDataAndClear and passing its
 * result through unchanged.
 */
package app.favorite2

import app.favorites.state.AddFavoriteDataInMemoryDataStore
import taxi.tap30.passenger.domain.util.deeplink.AddFavoriteData

class FavoriteDataProvider(
    private val addFavoriteDataInMemoryDataStore: AddFavoriteDataInMemoryDataStore,
) {

    fun execute(): AddFavoriteData {
        return addFavoriteDataInMemoryDataStore.getDataAndClear()
    }
}
