/*
 * Registers a full-width dialog destination that shows the server-sent cancellation warning for a
 * ride and records which choice the user makes. Confirming sends the string value of the ride id
 * to the caller's cancel callback, and dismissing hands control back through onDismissClick. Both
 * choices are also logged on a FavoriteDestinationTracker resolved from the current Koin scope.
 */
package ride.route

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import cancellation3.ServerCancellationWarningModal
import destination.Location
import compose.extension.fullWidthDialog
import org.koin.compose.currentKoinScope
import taxi.tap30.passenger.domain.entity.CancellationWarning
import taxi.tap30.passenger.domain.entity.RideId
import tracking.FavoriteDestinationTracker

fun NavGraphBuilder.serverCancellationWarningRoute(
    getCancellationWarning: () -> CancellationWarning?,
    getRideId: () -> RideId?,
    onCancelRideClicked: (String) -> Unit,
    onDismissClick: () -> Unit
) = fullWidthDialog(Location.ServerCancellationWarning.navigationName()) {
    // A null warning or ride id makes the dialog content draw nothing, so the destination stays
    // open but empty.
    val cancellationWarning = getCancellationWarning() ?: return@fullWidthDialog
    val rideId = getRideId()?.value ?: return@fullWidthDialog

    // Resolve the tracker view model from the current Koin scope
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Fails with an IllegalStateException when this content is composed without a
    // ViewModelStoreOwner.
    val extras = defaultExtras(viewModelStoreOwner)
    val scope = currentKoinScope()
    val tracker = resolveViewModel(
        FavoriteDestinationTracker::class,
        viewModelStoreOwner.viewModelStore,
        null,
        extras,
        null,
        scope,
        null
    )

    ServerCancellationWarningModal(
        cancellationWarning,
        {
            tracker.logProceedRideCancellation()
            onCancelRideClicked(rideId)
        },
        {
            onDismissClick()
            tracker.logDismissRideCancellation()
        }
    )
}
