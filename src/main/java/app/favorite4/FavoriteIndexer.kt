package app.favorite4

import app.favorite.FavoriteLocationRepository

/**
 * Records that the favorite with this id was picked, so the most used favorites come first.
 */
class FavoriteIndexer(private val favoriteLocationRepository: FavoriteLocationRepository) {
    fun execute(favoriteId: Int) {
        favoriteLocationRepository.favoriteSelected(favoriteId)
    }
}
