/*
 * Reads the camera center from the destination params and converts it to a screen point. When the
 * params ask for animated centering, it lifts that point. It then converts the point back to
 * coordinates and hands it to the map as an AnimateCameraToCoordinates step.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import android.graphics.Point
import hm0.DestinationMapConfig
import kotlin.jvm.internal.Ref
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng

internal class CameraCenterAnimationCoroutine(private val screen: SelectNewDestinationScreen) {
    suspend fun animateCamera() {
        val shouldAnimate = Ref.BooleanRef()
        // Both reads use !!, so params must be set first or a NullPointerException is thrown.
        val cameraCenter = this.screen.getDestinationParamsViewModel().params!!.cameraCenter?.toLatLng()
        shouldAnimate.element = this.screen.getDestinationParamsViewModel().params!!.shouldCameraCenterAnimate
        if (cameraCenter == null) return
        val mapStateManager = this.screen.mapStateManager
        var targetScreenLocation: Point = this.screen.mapStateManager.coordinatesToScreen(cameraCenter)
        if (shouldAnimate.element) {
            // Subtracting moves the point up. For example, (400, 900) with a shift of 100 becomes
            // (400, 800).
            targetScreenLocation = Point(
                targetScreenLocation.x,
                targetScreenLocation.y - DestinationMapConfig.destinationDiffDistance
            )
        }
        val targetCoordinates: Coordinates = mapStateManager.screenLocationToCoordinates(targetScreenLocation)
        screen.mapStateManager.applyOnMap(AnimateCameraToCoordinates(shouldAnimate, targetCoordinates, this.screen))
    }

}
