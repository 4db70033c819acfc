package app.bellaza.returntonavigation

import kotlinx.serialization.Serializable
import app.analytics9.AnalyticsLocation as Location2

/**
 * Serializable with no default values; location is the only field that may be null.
 */
@Serializable
data class CrowdsourcingSelectedItemData(
    val tripId: String,
    val id: String,
    val title: String,
    val location: Location2?,
)
