/*
 * Registers a bottom sheet destination that shows the waiting-time sheet for the ride returned by
 * getRide, and draws nothing when that getter returns null.
 */
package ride.route

import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.material.bottomSheet
import destination.Location
import taxi.tap30.passenger.domain.entity.Ride
import ride.waitingtime.WaitingTimeBottomSheet

fun NavGraphBuilder.waitingTimeRoute(
    getRide: () -> Ride?,
    onDismiss: () -> Unit,
) = bottomSheet(Location.WaitingTime.navigationName()) {
    val ride = getRide() ?: return@bottomSheet
    WaitingTimeBottomSheet(ride, onDismiss)
}
