/*
 * Turns the location trouble view model's locationStatusRageClicked into a plain () -> Unit
 * callback.
 */
package riderequest.navgraph

import app.locationtrouble.ui.LocationTroubleNavigationViewModel

class SecondaryLocationStatusRageClickedRef(private val receiver: LocationTroubleNavigationViewModel) : () -> Unit {
	override fun invoke() {
		receiver.locationStatusRageClicked()
	}
}
