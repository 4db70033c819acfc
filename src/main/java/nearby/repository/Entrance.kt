/*
 * Describes one entrance: optional id, coordinates, title and icon URL.
 */
package nearby.repository

import androidx.annotation.Keep
import taxi.tap30.api.CoordinatesDto

@Keep
data class Entrance(
    val id: String?,
    val location: CoordinatesDto,
    val title: String,
    val iconUrl: String,
)
