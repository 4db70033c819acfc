package nearby.api

import androidx.annotation.Keep

/**
 * Nearby response
 *
 * The response of getting nearby services.
 */
@Keep
data class NearbyResponseDto(
    /**
     * Venue
     *
     * The information of a venue around the origin.
     * @see NearbyVenue
     */
    val venue: NearbyVenue?,
    /**
     * Place
     *
     * The information of the place around the origin.
     * @see NearbyPlace
     */
    val place: NearbyPlace?,
    /**
     * Drivers
     *
     * The drivers near the selected point.
     * @see NearbyDriver
     */
    val drivers: List<NearbyDriver>,
    /**
     * Nearest street
     *
     * The information of the street around the origin.
     * @see NearestStreet
     */
    val nearestStreet: NearestStreet?,
)
