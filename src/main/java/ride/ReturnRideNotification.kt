/*
 * Carries a return ride notice's origin and destination points and three optional texts.
 */
package ride

import com.zalrerex.cartographer.LatLng

data class ReturnRideNotification(
    val origin: LatLng,
    val destination: LatLng,
    val title: String?,
    val description: String?,
    val settingsHint: String?
)
