/*
 * Serializable record of a selected search result: a result item's fields plus the tripId.
 */
package j1

import app.analytics9.AnalyticsLocation as Location2
import kotlinx.serialization.Serializable

@Serializable
data class SelectSearchItemData(
    val tripId: String,
    val title: String,
    val description: String,
    val location: Location2,
    val poiUid: String?,
)
