/*
 * Wraps the view model's setLocationMethod as a (LocationSource) -> Unit value and forwards each
 * source unchanged.
 */
package riderequest.navgraph

import app.ride.analytics.LocationSource
import app.riderequest.RideRequestSelectLocationViewModel

class SecondaryLocationMethodRef(private val receiver: RideRequestSelectLocationViewModel) : (LocationSource) -> Unit {
	override fun invoke(locationMethod: LocationSource) {
		receiver.setLocationMethod(locationMethod)
	}
}
