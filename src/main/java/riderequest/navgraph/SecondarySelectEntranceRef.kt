/*
 * Forwards an entrance index to the venue entrance controller's selectEntrance through an (Int) ->
 * Unit callback.
 */
package riderequest.navgraph

import app.entrance.VenueEntranceController

class SecondarySelectEntranceRef(private val receiver: VenueEntranceController) : (Int) -> Unit {
	override fun invoke(entranceIndex: Int) {
		receiver.selectEntrance(entranceIndex)
	}
}
