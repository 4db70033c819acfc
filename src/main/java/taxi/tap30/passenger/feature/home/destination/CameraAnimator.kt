/*
 * Moves the map camera to fixed coordinates over 500 milliseconds and picks the zoom from a shared
 * boolean flag.
 */
package taxi.tap30.passenger.feature.home.destination

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import cartography.map.CameraUpdate
import cartography.map.MapController2 as MapController
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng

class CameraAnimator(private val shouldAnimate: Ref.BooleanRef, private val coordinates: Coordinates) : Lambda<Unit>(1), Function1<MapController, Unit> {
    override operator fun invoke(map: MapController) {
        // The flag is read when the map applies this lambda, not when it is built, so later
        // changes to the shared reference are seen.
        when (shouldAnimate.element) {
            // When no animation is requested, the closer zoom of 17 is used, with an extra 0
            // argument.
            false -> {
                map.camera.animate(
                        CameraUpdate.newLatLngZoom(coordinates.toLatLng(),
                                17f, 0f),
                        500)
            }
            else -> {
                // When the flag is set, the wider zoom of 15 is used.
                map.camera.animate(
                        CameraUpdate.newLatLngZoom(coordinates.toLatLng(),
                                15f),
                        500)
            }
        }
    }
}
