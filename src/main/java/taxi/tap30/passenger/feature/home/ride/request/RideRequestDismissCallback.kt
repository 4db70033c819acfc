/*
 * Shows the origin pin again once a map animation ends, whether it finishes or is cancelled.
 */
package taxi.tap30.passenger.feature.home.ride.request

import cartography.map.AnimationCallback

internal class RideRequestDismissCallback(private val screen: RideRequestScreen): AnimationCallback {
	override fun onCancel() {
		screen. _isOriginPinVisible.value = true
	}

	override fun onFinish() {
		screen. _isOriginPinVisible.value = true
	}

}
