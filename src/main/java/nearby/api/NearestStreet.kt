package nearby.api

import androidx.annotation.Keep
import com.zalrerex.cartographer.LatLng
import taxi.tap30.api.CoordinatesDto

/**
 * Nearest street
 *
 * The point on the street nearest to the origin.
 */
@Keep
data class NearestStreet(
    /**
     * Location
     *
     * The coordinates of the nearest point on the street.
     */
    val location: CoordinatesDto,
) {
    fun latLng(): LatLng = LatLng(location.latitude.toDouble(), location.longitude.toDouble())
}
