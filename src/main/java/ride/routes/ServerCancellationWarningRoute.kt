/*
 * Registers a full-width dialog destination that shows the server's ride-cancellation warning. The
 * warning and ride id are read through lambdas each time the dialog content composes. Both buttons
 * log an analytics event as well as running the caller's callback.
 */
package ride.routes

import androidx.navigation.NavGraphBuilder
import app.ride.analytics.RideAnalyticViewModel
import app.ride.ui3.InRideDestination
import cancellation3.ServerCancellationWarningModal
import compose.extension.fullWidthDialog
import org.koin.androidx.compose.koinViewModel
import taxi.tap30.passenger.domain.entity.CancellationWarning
import taxi.tap30.passenger.domain.entity.RideId

fun NavGraphBuilder.serverCancellationWarningRoute(
   getCancellationWarning: () -> CancellationWarning?,
   getRideId: () -> RideId?,
   onCancelRideClicked: (rideId: String) -> Unit,
   onDismissClick: () -> Unit
) {
   fullWidthDialog(InRideDestination.CancellationWarningDestination.navigationName()) {
      // If either the warning or the ride id is missing, the dialog composes nothing instead of
      // showing a partial modal.
      val cancellationWarning = getCancellationWarning() ?: return@fullWidthDialog
      val rideId = getRideId()?.id ?: return@fullWidthDialog
      val inRideAnalyticViewModel: RideAnalyticViewModel = koinViewModel()

      // Cancelling logs the event before passing the ride id string on. Dismissing runs the
      // callback first and logs afterwards.
      ServerCancellationWarningModal(
         cancellationWarning = cancellationWarning,
         onCancelRideClicked = {
            inRideAnalyticViewModel.logProceedRideCancellation()
            onCancelRideClicked(rideId)
         },
         onDismissClick = {
            onDismissClick()
            inRideAnalyticViewModel.logDismissRideCancellation()
         }
      )
   }
}
