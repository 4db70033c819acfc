/*
 * Sets the screen's loading state back to true whether a camera animation finishes or is
 * cancelled.
 */
package taxi.tap30.passenger.feature.home.origin

import maps.CameraAnimationListener

class CameraAnimationCallback(private val screen: SelectOriginScreen) : CameraAnimationListener {

    override fun onFinish() {
        screen.loadingState.value = true
    }

    override fun onCancel() {
        screen.loadingState.value = true
    }
}
