/*
 * Builds a listener that announces each state's address through the view's accessibility; a null
 * address announces nothing.
 */
package taxi.tap30.passenger.feature.home.destination

import android.view.View
import nearbyview.NearbyViewModel

internal fun SelectNewDestinationScreen.AnnounceAddress(addressView: View): Function1<NearbyViewModel.AddressState, Unit> {
    return { it ->
        it.address?.also(addressView::announceForAccessibility)
        Unit
    }
}
