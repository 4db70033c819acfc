/*
 * Holds one search result as an identifier, a title and coordinates.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import taxi.tap30.passenger.domain.entity.Coordinates

@Keep
data class SearchResultNto(
    val id: String,
    val location: Coordinates,
    val title: String
)
