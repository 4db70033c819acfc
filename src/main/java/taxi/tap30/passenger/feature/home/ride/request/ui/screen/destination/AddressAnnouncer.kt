/*
 * Announces a selected place's address through Android accessibility when invoked as a PlaceItem
 * callback.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import android.view.View
import placeselection.PlaceSelection.PlaceItem

class AddressAnnouncer(private val view: View) : (PlaceItem) -> Unit {
    override fun invoke(item: PlaceItem) {
        // A null address announces nothing.
        item.address?.let { view.announceForAccessibility(it) }
    }
}
