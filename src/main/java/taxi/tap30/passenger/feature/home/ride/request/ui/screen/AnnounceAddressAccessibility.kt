/*
 * Announces the state's address to accessibility services through the given view on each invoke,
 * and does nothing when the address is null.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import android.view.View
import kotlin.jvm.functions.Function1
import app.errors2.RideRequestViewModel

private class AnnounceAddressAccessibility(
    private val view: View,
) : Function1<RideRequestViewModel.State, Unit> {
    override fun invoke(it: RideRequestViewModel.State) {
        val address = (it.address)
        if (address != null) {
            view.announceForAccessibility(address)
        }
    }
}
