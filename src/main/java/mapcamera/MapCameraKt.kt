/*
 * Decides when a map camera should move: two points count as close only when both coordinates
 * differ by less than a tolerance, and the conditional animation keeps the current zoom.
 */
package mapcamera

import cartography.map.CameraUpdate as CameraUpdateFactory
import cartography.map.MapController2
import com.zalrerex.cartographer.LatLng

fun isWithinTolerance(current: Double, target: Double, tolerance: Double = 0.00004): Boolean {
    // The comparison is strict, so a difference exactly equal to the tolerance counts as not
    // close.
    return Math.abs(current - target) < tolerance
}

fun MapController2.conditionalAnimateTo(
    latLng: LatLng,
    condition: () -> Boolean
) {
    if (condition()) {
        this.camera.animate(
            CameraUpdateFactory.newLatLngZoom(
                latLng,
                this.cameraPosition.zoom
            ),
            500
        )
    }
}

fun LatLng.isNotCloseTo(latLng: LatLng): Boolean {
    return !(isWithinTolerance(this.latitude, latLng.latitude) &&
            isWithinTolerance(this.longitude, latLng.longitude))
}
