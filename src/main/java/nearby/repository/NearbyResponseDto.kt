/*
 * Groups one nearby lookup result, where only the driver list is non-null.
 */
package nearby.repository

import androidx.annotation.Keep

@Keep
data class NearbyResponseDto(
    val venue: NearbyVenue?,
    val place: NearbyPlace?,
    val drivers: List<NearbyDriver>,
    val nearestStreet: NearestStreet?
)
