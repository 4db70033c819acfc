package riderequest.navgraph

import app.obretor.ui.ObreTorNavigationViewModel

/**
 * Forwards to locationStatusRageClicked and can be used as a plain () -> Unit callback.
 */
class SecondaryLocationStatusRageClickedRef(private val receiver: ObreTorNavigationViewModel) : () -> Unit {
	override fun invoke() {
		receiver.locationStatusRageClicked()
	}
}
