/*
 * Reads the address from a place event and announces it through the view to accessibility
 * services; a null address or a null view makes the call do nothing.
 */
package taxi.tap30.passenger.feature.home.origin

import android.view.View
import placeevents.PlaceEvents

final class AccessibilityAnnouncer(private val view: View?) : (PlaceEvents.AddressEvent) -> Unit {
    override fun invoke(addressEvent: PlaceEvents.AddressEvent) {
        val address = addressEvent.address
        if (address != null) {
            view?.announceForAccessibility(address)
        }
    }
}
