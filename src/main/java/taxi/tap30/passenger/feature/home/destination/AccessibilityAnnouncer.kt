/*
 * Has the view announce the address from an address UI state to accessibility services.
 */
package taxi.tap30.passenger.feature.home.destination

import address.AddressViewModel
import android.view.View
import kotlin.jvm.internal.Lambda

class AccessibilityAnnouncer(private val view: View?) : Lambda<Unit>(1), Function1<AddressViewModel.UiState, Unit> {
    override operator fun invoke(it: AddressViewModel.UiState) {
        // A null address or a null view skips the announcement, so nothing is spoken.
        it.address
                ?.let { address ->
                    view?.announceForAccessibility(address)
                }
    }
}
