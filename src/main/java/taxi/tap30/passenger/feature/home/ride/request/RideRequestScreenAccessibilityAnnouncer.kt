/*
 * Reads the address from each NearbyViewModel state it is handed and has the view announce it to
 * accessibility services; a state whose address is null is skipped without any announcement.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.view.View
import kotlin.jvm.internal.Lambda
import nearby.NearbyViewModel

class RideRequestScreenAccessibilityAnnouncer(
    private val view: View
) :
    Lambda<Unit>(1), Function1<NearbyViewModel.State, Unit> {
    override fun invoke(state: NearbyViewModel.State) {
        val address = state.address
        if (address != null) {
            view.announceForAccessibility(address)
        }
    }
}
