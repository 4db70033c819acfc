/*
 * Invoking the action builds bounds from the two points, then animates the camera to frame them,
 * inset by the start, top, end and bottom padding.
 */
package taxi.tap30.passenger.feature.home.ridepreview.main.map

import cartography.map.Padding
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.LatLngBounds
import cartography.map.CameraUpdate as CameraUpdateFactory
import cartography.map.MapController2 as MapController

/**
 * A map controller action that fits both points in view, inside the given padding.
 */
class AnimateToBoundsAction(
    private val from: LatLng,
    private val to: LatLng,
    private val duration: Long,
    private val start: Int,
    private val top: Int,
    private val end: Int,
    private val bottom: Int
) : (MapController) -> Unit {
    override fun invoke(applyOnMap: MapController) {
        val bounds = LatLngBounds.Builder().including(from).including(to).build()
        // The camera call takes an Int, so the Long duration is narrowed with toInt, which keeps
        // only its low 32 bits.
        applyOnMap.camera.animate(
            CameraUpdateFactory.newLatLngBounds(bounds, Padding(start, top, end, bottom)),
            duration.toInt()
        )
    }
}
