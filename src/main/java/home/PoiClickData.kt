/*
 * Serializable click payload of a POI's uid, name, nullable category and location, encoded as a
 * nested AnalyticsLocation.
 */
package home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.analytics9.AnalyticsLocation as Location

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.home.PoiClickData")
data class PoiClickData(val poiUid: String, val name: String, val category: String?,  val location: Location)
