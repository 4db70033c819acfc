/*
 * Serializable cache form of a search result, whose fixed serial name keeps the encoded type
 * identifier independent of the package.
 */
package search.cache

import app.latlng.cache.LatLngCacheDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.search.data.cache.model.SearchItemCacheDto")
data class SearchItemCacheDto(
    val location: LatLngCacheDto?,
    val title: String,
    val subtitle: String,
    val poiUid: String? = null
) {
    companion object {
        /**
         * Sample with a sample location, empty texts and no POI.
         */
        val mock = SearchItemCacheDto(LatLngCacheDto.mock, "","",null)
    }
}
