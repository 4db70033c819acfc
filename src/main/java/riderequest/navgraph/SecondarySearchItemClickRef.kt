/*
 * Wraps the search view model's onSearchItemClick as a (RideRequestSearchItem) -> Unit and hands
 * each clicked item straight over.
 */
package riderequest.navgraph

import app.ridepreview.map.RideRequestSearchItem
import riderequest.viewmodel.RideRequestSearchViewModel

class SecondarySearchItemClickRef(private val receiver: RideRequestSearchViewModel) : (RideRequestSearchItem) -> Unit {
	override fun invoke(item: RideRequestSearchItem) {
		receiver.onSearchItemClick(item)
	}
}
