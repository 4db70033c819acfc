package app.favorites.state

import taxi.tap30.passenger.domain.util.deeplink.AddFavoriteData

/**
 * Keeps the data of a favorite to add (e.g. from a deep link) until the add-favorite flow reads it.
 */
class AddFavoriteDataInMemoryDataStore {

    private var data: AddFavoriteData = AddFavoriteData()

    fun setData(data: AddFavoriteData) {
        this.data = data
    }

    /**
     * Returns the stored data and clears it, so a value is handed out once; empty data when none is stored.
     */
    fun getDataAndClear(): AddFavoriteData {
        val current = data
        data = AddFavoriteData()
        return current
    }
}
