/*
 * Keeps the last list of peyk favorite locations in a GsonCache-backed property: setCache wraps
 * the list and assigns it, and getCache unwraps whatever the delegate returns, or null.
 */
package taxi.tap30.passenger.feature.favorite.usecase.peyk

import androidx.annotation.Keep
import cache.GsonCache
import com.google.gson.Gson
import taxi.tap30.PeykSmartLocation

class PeykFavoritesCache(
    gson: Gson,
) {

    private val cache = GsonCache(
        gson,
        "PeykFavoriteCache",
        null,
        PeykFavoriteCachedList::class.java,
    )

    private var cachedList: PeykFavoriteCachedList? by cache

    fun setCache(favoriteList: List<PeykSmartLocation>) {
        cachedList = PeykFavoriteCachedList(favoriteList)
    }

    fun getCache(): List<PeykSmartLocation>? = cachedList?.list

    @Keep
    data class PeykFavoriteCachedList(val list: List<PeykSmartLocation>)
}
