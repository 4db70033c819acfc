package nearby.repository

import androidx.annotation.Keep
import taxi.tap30.api.CoordinatesDto

/**
 * The point on the street nearest to the origin.
 */
@Keep
data class NearestStreet(
    val location: CoordinatesDto,
)
