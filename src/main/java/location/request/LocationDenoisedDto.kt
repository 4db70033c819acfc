/*
 * Serializable coordinates nested inside InHouseLocation. Only altitude may be null.
 */
package location.request

import kotlinx.serialization.Serializable

@Serializable
data class LocationDenoisedDto(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double?
) {

    /**
     * A missing altitude prints as altitude=null.
     */
    override fun toString(): String {
        return "LocationDenoisedDto(" +
            "latitude=$latitude, " +
            "longitude=$longitude, " +
            "altitude=$altitude)"
    }
}
