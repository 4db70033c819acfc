/*
 * Persists the last list of regular favorite locations through GsonPref under the "FavoriteCache"
 * key, wrapped in FavoriteCachedList. getCache unwraps the stored wrapper and returns null when
 * the preference yields its null default.
 */
package taxi.tap30.passenger.feature.favorite.domain.usecase.regular

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.Gson
import taxi.tap30.SmartLocation
import taxi.tap30.passenger.data.preferences.GsonPref

@StabilityInferred(parameters = 0)
class FavoriteCache(

    private val gson: Gson,

    ) {


    @Keep
    @StabilityInferred(parameters = 0)
    data class FavoriteCachedList(val list: List<SmartLocation>)

    private var cachedList: FavoriteCachedList? by GsonPref<FavoriteCachedList?>(
        gson,
        "FavoriteCache",
        null,
        FavoriteCachedList::class.java as Class<FavoriteCachedList?>
    )


    fun getCache(): List<SmartLocation>? = cachedList?.list

    fun setCache(favorites: List<SmartLocation>) {
        // Each call overwrites the whole stored list.
        cachedList = FavoriteCachedList(favorites)
    }


}
