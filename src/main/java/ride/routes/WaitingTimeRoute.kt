/*
 * Registers a bottom-sheet destination that shows the waiting-time sheet for the ride the lambda
 * returns, and shows no content when it returns null.
 */
package ride.routes

import androidx.navigation.NavGraphBuilder
import app.ride.ui3.InRideDestination
import com.google.accompanist.navigation.material.bottomSheet
import ride.waitingtime.WaitingTimeBottomSheet
import taxi.tap30.passenger.domain.entity.Ride

fun NavGraphBuilder.waitingTimeRoute(getRide: () -> Ride?, onDismiss: () -> Unit) {
   bottomSheet(InRideDestination.WaitingTimeBottomSheetDestination.navigationName()) {
      val ride = getRide() ?: return@bottomSheet

      WaitingTimeBottomSheet(ride, onDismiss)
   }
}
