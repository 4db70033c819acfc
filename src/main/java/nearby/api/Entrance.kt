package nearby.api

import androidx.annotation.Keep
import taxi.tap30.api.CoordinatesDto

/**
 * Entrance
 *
 * The entrances of the venue.
 */
@Keep
data class Entrance(
    /**
     * ID
     *
     * The venue entrance's ID.
     */
    val id: String?,
    /**
     * Location
     *
     * The coordinates of the destination venue's entrance.
     */
    val location: CoordinatesDto,
    /**
     * Title
     *
     * The destination venue or place's title.
     */
    val title: String,
    /**
     * Icon
     *
     * The destination's icon.
     */
    val iconUrl: String,
)
