/*
 * Stores regular favorite locations through a GsonCache-delegated property, wrapped in a single
 * class; getCache yields null whenever the delegate holds no wrapper.
 */
package taxi.tap30.passenger.feature.favorite.usecase.regular

import androidx.annotation.Keep
import cache.GsonCache
import com.google.gson.Gson
import taxi.tap30.SmartLocation

class FavoriteCache(
    private val gson: Gson,
) {
    private val cache = GsonCache(
        gson,
        "FavoriteCache",
        null,
        FavoriteCachedList::class.java,
    )

    /**
     * Every read and write of this property goes through the GsonCache delegate rather than a
     * plain backing field.
     */
    private var cachedList: FavoriteCachedList? by cache

    fun setCache(favorites: List<SmartLocation>) {
        cachedList = FavoriteCachedList(favorites)
    }

    fun getCache(): List<SmartLocation>? = cachedList?.list

    @Keep
    data class FavoriteCachedList(val list: List<SmartLocation>)
}
