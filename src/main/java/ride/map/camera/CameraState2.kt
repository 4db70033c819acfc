/*
 * The camera either locks onto bounds points or follows a user touch, and the companion holds the
 * relock delay in milliseconds.
 */
package ride.map.camera

import com.zalrerex.cartographer.LatLng

sealed class CameraState2 {
    data class Locked(val bounds: List<LatLng>) : CameraState2()
    data class InUserInteraction(val currentLocation: LatLng) : CameraState2()

    companion object {
        const val userInteractionToLockedDelay = 6000L;
    }
}
