/*
 * Recenters the destination map on the camera center held in the view model's params and can shift
 * the target upward on screen before passing it to CameraAnimator. The center is converted to
 * screen pixels, moved there, and converted back to map coordinates, so the shift is measured in
 * pixels rather than degrees.
 */
package taxi.tap30.passenger.feature.home.destination

import android.graphics.Point
import dimens.MapDimensions
import kotlin.jvm.internal.Ref
import taxi.tap30.passenger.domain.entity.toLatLng

class CameraCenterUpdater(private val screen: SelectDestinationScreen) {
    suspend fun update() {
        val shouldAnimate = Ref.BooleanRef()
        // params is force-unwrapped, so calling this before params are set throws, while a null
        // cameraCenter ends the update with no camera move.
        val latLng = screen.destinationViewModel.params!!.cameraCenter?.toLatLng()
        shouldAnimate.element = screen.destinationViewModel.params!!.shouldCameraCenterAnimate
        latLng?.let { centerLatLng ->
            val mapState = screen.mapState
            val centerLocation = mapState.coordinatesToScreen(centerLatLng)
            // When animating, the target point is shifted up on the screen.
            val locationToAnimate = if (shouldAnimate.element) {
                // Subtracting from y moves the point toward the top of the screen, so a center at
                // (540, 900) with a distance of 100 becomes (540, 800).
                Point(centerLocation.x,
                        centerLocation.y - MapDimensions.destinationDiffDistance)
            } else {
                centerLocation
            }
            val coordinates = locationToAnimate.let { mapState.screenLocationToCoordinates(locationToAnimate) }
            // The same BooleanRef is passed on, and CameraAnimator reads it again to choose the
            // zoom.
            screen.mapState.applyOnMap(CameraAnimator(shouldAnimate, coordinates))
        }
    }
}
