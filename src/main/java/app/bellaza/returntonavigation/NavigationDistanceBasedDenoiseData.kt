package app.bellaza.returntonavigation

import app.analytics9.AnalyticsLocation as Location2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under a fixed analytics type name, so moving or renaming this class leaves its wire
 * identity unchanged.
 */
@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.routing.NavigationDistanceBasedDenoiseData")
data class NavigationDistanceBasedDenoiseData(
    /**
     * Represents selected point on route location.
     */
    val selectedOnRouteLocation: Location2,
    /**
     * Represents off route location.
     */
    val offRouteLocation: Location2,
    val distanceInMeters: Double,
    val maxDistanceThresholdInMeters: Double,
    /** Id of the trip. */
    val tripId: String,
)
