/*
 * Bundles optional ride-request inputs (camera, origin, destinations, editable destination, ride
 * options) into one Serializable value that is passed as a whole.
 */
package taxi.tap30.passenger.domain.util.deeplink

import androidx.annotation.Keep
import com.zalrerex.cartographer.LatLng
import java.io.Serializable

/**
 * All fields have defaults: nulls mean unset, waitingTime falls back to 0 and shouldHandleBack to
 * true.
 */
@Keep
data class RideRequestNto(val camera: LatLng? = null,
                          val selectedOrigin: LatLng? = null,
                          val selectedDestinations: List<LatLng>? = null,
                          val editableDestination: LatLng? = null,
                          val waitingTime: Int = 0,
                          val needTrunk: Boolean? = null,
                          val silentMode: Boolean? = null,
                          val shouldHandleBack: Boolean = true) : Serializable
