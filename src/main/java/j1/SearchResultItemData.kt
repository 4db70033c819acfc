/*
 * Serializable form of one search result: title, description, an analytics location and an
 * optional poiUid.
 */
package j1

import app.analytics9.AnalyticsLocation as Location2
import kotlinx.serialization.Serializable

@Serializable
data class SearchResultItemData(
    val title: String,
    val description: String,
    val location: Location2,
    val poiUid: String?,
) {
    companion object {
        /**
         * Placeholder using empty strings, the location's mock and a null poiUid.
         */
        val mock =
            SearchResultItemData(
                title = "",
                description = "",
                location = Location2.mock,
                poiUid = null,
            )
    }
}
