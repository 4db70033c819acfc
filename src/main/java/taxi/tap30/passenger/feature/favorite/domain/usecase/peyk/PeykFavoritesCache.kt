/*
 * Persists the last list of Peyk favorite locations through GsonPref under the "PeykFavoriteCache"
 * key. setCache wraps the list in PeykFavoriteCachedList before storing it, and getCache unwraps
 * it, returning null when the preference yields its null default.
 */
package taxi.tap30.passenger.feature.favorite.domain.usecase.peyk

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.Gson
import taxi.tap30.PeykSmartLocation
import taxi.tap30.passenger.data.preferences.GsonPref

@StabilityInferred(parameters = 0)
class PeykFavoritesCache(

    gson: Gson,

    ) {


    @Keep
    @StabilityInferred(parameters = 0)
    data class PeykFavoriteCachedList(val list: List<PeykSmartLocation>)


    private var cachedList: PeykFavoriteCachedList? by GsonPref<PeykFavoriteCachedList?>(
        gson,
        "PeykFavoriteCache",
        null,
        PeykFavoriteCachedList::class.java as Class<PeykFavoriteCachedList?>
    )


    fun getCache(): List<PeykSmartLocation>? = cachedList?.list

    fun setCache(favoriteList: List<PeykSmartLocation>) {
        // Each call replaces the whole stored list.
        cachedList = PeykFavoriteCachedList(favoriteList)
    }


}
