/*
 * Flattens a domain location-time's nested location into this flat DTO and copies time unchanged.
 */
package crowdsourcing.dto

import crowdsourcing.CrowdsourcingLocationTime

fun CrowdsourcingLocationTime.toCrowdsourcingItemLocationTimeDto() =
    CrowdsourcingLocationTimeDto(
        latitude = location.latitude,
        longitude = location.longitude,
        time = time,
    )
