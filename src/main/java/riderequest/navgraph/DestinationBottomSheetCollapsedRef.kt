/*
 * Adapts the view model's destinationBottomSheetCollapsed into a (Boolean) -> Unit callback that
 * passes the flag straight through.
 */
package riderequest.navgraph

import app.riderequest.RideRequestSelectLocationViewModel

class DestinationBottomSheetCollapsedRef(private val receiver: RideRequestSelectLocationViewModel) : (Boolean) -> Unit {
	override fun invoke(isCollapsed: Boolean) {
		receiver.destinationBottomSheetCollapsed(isCollapsed)
	}
}
