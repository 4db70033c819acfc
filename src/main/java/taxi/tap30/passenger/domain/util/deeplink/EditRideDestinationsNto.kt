/*
 * Serializable holder for editing ride destinations, pairing a nested search request with camera,
 * origin and selected versus other destination points.
 */
package taxi.tap30.passenger.domain.util.deeplink

import androidx.annotation.Keep
import com.zalrerex.cartographer.LatLng
import java.io.Serializable

@Keep
data class EditRideDestinationsNto(
    val request: EditSearchRequest,
    val camera: LatLng,
    val origin: LatLng,
    val selectedDestinations: List<LatLng>,
    val otherDestinations: List<LatLng>,
) : Serializable
