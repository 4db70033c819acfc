/*
 * Converts a RoutesRequest into its serializable form, always with the car profile, no middle
 * destinations and an alternative route requested.
 */
package app.domain.enums

import model.toLatLngDto
import navigation.reroute2.RoutesRequest

fun RoutesRequest.toRoutesRequestDto(): RoutesRequestDto {
    // When both avoid flags are true, the low-emission exclusion wins; when neither is true, the
    // exclusion is null.
    return RoutesRequestDto(
        profile = ProfileType.PROFILE_ENUM_CAR,
        this.origin.toLatLngDto(),
        this.destination.toLatLngDto(),
        emptyList(),
        this.avoidOddEvenZone.takeIf { it == true }?.let { ExclusionType.EXCLUSION_ENUM_LOW_EMISSION_ZONE }
            ?: this.avoidTrafficZone.takeIf { it == true }?.let { ExclusionType.EXCLUSION_ENUM_LIMITED_TRAFFIC_ZONE },
        this.bearing,
        true,
        this.reason.toRouteReasonDto(),
        this.tripId
    )
}
