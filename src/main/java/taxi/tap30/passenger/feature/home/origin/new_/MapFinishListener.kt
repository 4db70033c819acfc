/*
 * Shows the car icon again once a camera animation ends, whether it finishes or is cancelled.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import cartography.CameraAnimationListener

class MapFinishListener(
    private val screen: OriginScreen
) : CameraAnimationListener {
    override fun onCancel() {
        screen.carIconVisibility.value = true
    }

    override fun onFinish() {
        screen.carIconVisibility.value = true
    }
}
