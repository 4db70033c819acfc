/*
 * Holds a route request in its serialized form, with origin, destination, waypoints and trip
 * options.
 */
package app.domain.enums

import model.LocationDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed, and excludeZoneDto and shouldHaveAlternative are written under the
 * keys exclude and alternative.
 */
@Serializable
@SerialName("app.bellaza.routing.data.api.route.model.RoutesRequestDto")
data class RoutesRequestDto(
    val profile: ProfileType,
    val origin: LocationDto,
    val destination: LocationDto,
    val middleDestinations: List<LocationDto>,
    @SerialName("exclude")
    val excludeZoneDto: ExclusionType?,
    val bearing: Int?,
    @SerialName("alternative")
    val shouldHaveAlternative: Boolean,
    val routeReason: RouteReasonDto,
    val tripId: String
)
