/*
 * Waits 300 ms in the calling coroutine, then animates the camera to a point at zoom 17; the scope
 * argument is not used.
 */
package taxi.tap30.passenger.feature.home.origin

import com.zalrerex.cartographer.LatLng
import maps.CameraUpdateFactory
import maps.MapHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AnimateCameraToLocation(private val mapHandle: MapHandle, private val latLng: LatLng) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // delay suspends without blocking, and if the caller is cancelled during the wait, the
        // animation never starts.
        delay(300)
        mapHandle.camera.animate(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
    }
}
