package app.favorite4

import account3.FavoritesRepository

/**
 * How many regular favorites the user has in the in-memory list.
 */
class FavoriteCountReader(private val favoriteDataStore: FavoritesRepository) {
    fun execute(): Int = favoriteDataStore.favorites().value.size
}
