/*
 * Passes each AddFavoriteData given to execute straight to the in-memory data store's setData,
 * with no checks.
 */
package app.favorite2

import app.favorites.state.AddFavoriteDataInMemoryDataStore
import taxi.tap30.passenger.domain.util.deeplink.AddFavoriteData

class AddFavoriteDataUseCase(
    private val addFavoriteDataInMemoryDataStore: AddFavoriteDataInMemoryDataStore
) {
    fun execute(data:AddFavoriteData){
        addFavoriteDataInMemoryDataStore.setData(data)
    }
}
