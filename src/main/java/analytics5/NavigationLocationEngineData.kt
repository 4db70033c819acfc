/*
 * Serializable snapshot of location-engine state for a trip: raw and matched locations, remaining
 * geometry as text, an optional forced matching radius and a matching mode.
 */
package analytics5

import app.analytics9.AnalyticsLocation as Location2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The last three locations default to null, so decoding accepts input that omits them.
 */
@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.location.NavigationLocationEngineData")
data class NavigationLocationEngineData(
    val tripId: String,
    val rawLocation: Location2?,
    val matchedLocation: Location2?,
    val remainingGeometry: String,
    val forceMatchingRadiusMeters: Int?,
    val matchingMode: NavigationLocationEngineMatchingMode,
    val gpsLocation: Location2? = null,
    val welriLin: Location2? = null,
    val networkLocation: Location2? = null,
)
