package app.map3

import android.content.Context
import app.android.ext.distanceInMeters
import app.android.ext.triggerHapticFeedback
import map.control.MapController as MapStateManager
import app.mappins.SelectLocationMapPinsViewModel
import cartography.map.AnimationCallback
import cartography.map.CameraUpdate
import cartography.map.MapController2 as MapController
import com.zalrerex.cartographer.LatLng

/**
 * Animates the map camera to a specific location with shake feedback.
 *
 * Automatically decides between animation and shake based on distance:
 * if the map is already at the target, it optionally shakes in place.
 *
 * @param latLng Target location
 * @param shouldShake Whether to shake in place when the map is already at the target
 * @param context Context for haptic feedback
 */
fun animateMapToLocationWithShake(
    selectLocationMapPinsViewModel: SelectLocationMapPinsViewModel,
    mapStateManager: MapStateManager,
    latLng: LatLng,
    shouldShake: Boolean,
    context: Context,
) {
    val currentLocation = mapStateManager.currentLocation()
    when {
        // Shake in place if very close to target
        currentLocation.distanceInMeters(latLng) < 0.1 -> {
            if (shouldShake) {
                mapStateManager.shakeInCurrentLocation(latLng)
                context.triggerHapticFeedback(30L)
            }
        }

        // Animate to new location
        else -> {
            // A null zoom falls back to 17f in animateAndRecordLocation.
            forceAnimateMapToLocation(
                selectLocationMapPinsViewModel = selectLocationMapPinsViewModel,
                mapStateManager = mapStateManager,
                latLng = latLng,
                zoom = null
            )
        }
    }
}

fun MapStateManager.shakeInCurrentLocation(location: LatLng) {
    applyOnMap {
        animateWithShakeCallback(
            latLng = location,
            durationMs = 150,
            mapController = this
        )
    }
}

fun forceAnimateMapToLocation(
    selectLocationMapPinsViewModel: SelectLocationMapPinsViewModel,
    mapStateManager: MapStateManager,
    latLng: LatLng,
    zoom: Float?,
) {
    mapStateManager.applyOnMap {
        animateAndRecordLocation(
            latLng = latLng,
            zoom = zoom,
            selectLocationPinsViewModel = selectLocationMapPinsViewModel,
            mapController = this
        )
    }
}

/**
 * A shake is two legs of durationMs each: out to zoom 16.8, then back to 17.0, so 150 ms gives
 * about 300 ms in total.
 */
private fun animateWithShakeCallback(latLng: LatLng, durationMs: Int, mapController: MapController) {
    mapController.camera.animate(
        CameraUpdate.newLatLngZoom(latLng, 16.8f, 0f),
        durationMs,
        object : AnimationCallback {
            // A cancelled first leg skips the zoom-back, so the camera stays at 16.8.
            override fun onCancel() {
                // Animation cancelled
            }

            override fun onFinish() {
                // After the shake, zoom back in on the location
                mapController.camera.animate(CameraUpdate.newLatLngZoom(latLng, 17.0f, 0f), durationMs)
            }
        }
    )
}

private fun animateAndRecordLocation(latLng: LatLng, zoom: Float?, selectLocationPinsViewModel: SelectLocationMapPinsViewModel, mapController: MapController) {
    // Fixed 500 ms move; the location is recorded as soon as the animation starts, not when it
    // finishes or is cancelled.
    mapController.camera.animate(CameraUpdate.newLatLngZoom(latLng, zoom ?: 17f, 0f), 500)
    selectLocationPinsViewModel.updateLastStuckLocation(latLng)
}
