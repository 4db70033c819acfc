package app.favorite.order

/**
 * How often each favorite (by index) was picked, so favorites can be listed most used first.
 */
interface FavoriteOrderCache {
    fun favoriteSelected(index: Int)

    fun getFavoriteOrdering(): List<Int>
}
