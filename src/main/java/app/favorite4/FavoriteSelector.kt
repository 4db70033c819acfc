/*
 * Passes the id of a chosen favorite to the location repository as the selection.
 */
package app.favorite4

import app.favorite.FavoriteLocationRepository

class FavoriteSelector(
    private val favoriteLocationRepository: FavoriteLocationRepository
) {
    fun execute(id: Int) {
        favoriteLocationRepository.favoriteSelected(id)
    }
}
