package nearby.api

import androidx.annotation.Keep

/**
 * Place
 *
 * The information of the place around the origin.
 */
@Keep
data class NearbyPlace(
    /**
     * Address
     *
     * The place address.
     */
    val address: String,
    /**
     * Short address
     *
     * The place short address.
     */
    val shortAddress: String,
    /**
     * City
     *
     * The city of place.
     */
    val city: String?,
    /**
     * Local Address
     *
     * The partial address of the venue.
     */
    val localAddress: String?
)
