/*
 * Holds one navigation maneuver record as a kotlinx.serialization data class, with trip and
 * maneuver ids, raw and map-matched positions, instruction details, and remaining distance with
 * its unit.
 */
package app.bellaza.returntonavigation

import app.analytics9.AnalyticsLocation as Location2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the serialized type name to this string rather than this class's own package
 * path, so encoders and decoders must use this exact name.
 */
@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.routing.NavigationManeuverData")
data class NavigationManeuverData(
    val id: String,
    val tripId: String,
    val navigationType: NavigationType,

    val rawLocation: Location2?,
    val matchedLocation: Location2?,

    val text: String?,
    val type: String?,
    val degrees: Float?,
    val modifier: String?,
    val exit: Int?,

    val remainingDistance: Float,
    val remainingDistanceUnit: RemainingDistanceUnit
)
