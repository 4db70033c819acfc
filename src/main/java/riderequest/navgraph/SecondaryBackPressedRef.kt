/*
 * Exposes the view model's backPressed as a no-argument callback object that forwards each call.
 */
package riderequest.navgraph

import app.riderequest.RideRequestSelectLocationViewModel

class SecondaryBackPressedRef(private val receiver: RideRequestSelectLocationViewModel) : () -> Unit {
	override fun invoke() {
		receiver.backPressed()
	}
}
