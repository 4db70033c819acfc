/*
 * Wires home-screen side effects in a composable. It resolves the late-cancellation view model
 * from the current ViewModelStoreOwner and Koin scope. It then starts two collections once, each
 * running while the given lifecycle is started. Rating events from the home view model go through
 * a fresh RideEventCollector per event. Late-cancellation state goes to a
 * CancellationNoticeCollector, and both collectors share the current navigator.
 */
package home.sideeffects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.datetime.format.collectFlowOnStarted
import app.ride.navigation.LocalSollafenNavigator
import app.telemetry.EmbraceMoment
import app.telemetry.EmbraceMomentTracker
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import compose.extension.LaunchOnce
import org.koin.compose.currentKoinScope
import feature.home.cancellation.LateCancellationViewModel
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.feature.home.HomeViewModel

@Composable
fun HandleHomeDestination(
    homeViewModel: HomeViewModel,
    lifecycle: LifecycleOwner,
    skipRating: Boolean,
) {
    val navigator = LocalSollafenNavigator.current
    // Fails fast with the given message if no owner is in the composition, since the view model
    // cannot be resolved without its store.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val extras = defaultExtras(viewModelStoreOwner)
    val scope = currentKoinScope()
    val lateCancellationViewModel: LateCancellationViewModel = resolveViewModel(
        LateCancellationViewModel::class,
        viewModelStoreOwner.viewModelStore,
        null,
        extras,
        null,
        scope,
        null,
    )

    // The collection outlives recompositions, so each event reads the flag as it is when it arrives.
    val currentSkipRating by rememberUpdatedState(skipRating)

    LaunchOnce {
        lifecycle.collectFlowOnStarted(
            homeViewModel.homeDestinationEvent,
            FlowCollector { event ->
                RideEventCollector(
                    skipRating = currentSkipRating,
                    navigator = navigator
                ).emit(event)
            }
        )
    }

    LaunchOnce {
        lifecycle.collectFlowOnStarted(
            lateCancellationViewModel.stateFlow(),
            CancellationNoticeCollector(
                navigator = navigator
            )
        )
    }
}

// Closes the tracked moment before navigating away from home.
fun endDestinationEvent() {
    EmbraceMomentTracker.endEvent(EmbraceMoment.OpenRideRequestMoment)
}
