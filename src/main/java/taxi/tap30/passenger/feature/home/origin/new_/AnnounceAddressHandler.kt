/*
 * Announces the address of each received state for accessibility; a null address or a null view
 * makes the call do nothing.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import android.view.View
import address.AddressModel

class AnnounceAddressHandler(val view: View?) : (AddressModel.State) -> Unit {
    override fun invoke(it: AddressModel.State) {
        it.address?.let {
            view?.announceForAccessibility(it)
        }
    }
}
