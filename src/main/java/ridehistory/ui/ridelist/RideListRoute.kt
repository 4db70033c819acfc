/*
 * Registers the ride-list destination in a navigation graph and connects its screen to a
 * ride-history view model and a caller-supplied prebook view model. On first composition it logs a
 * page-seen event and starts both view models. On each recomposition it reads their state,
 * converts it into lists for RideListScreen, and passes them along with callbacks. A boolean left
 * in the current back stack entry's saved state triggers a prebook refresh. Click callbacks log
 * analytics before navigating or forwarding to the caller's handlers.
 */
package ridehistory.ui.ridelist

import analytics4.AnalyticsEventLogger
import analytics4.log
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import triphistory.rideHistoryPageSeenEvent
import triphistory.tripListScrollEvent
import app.ride.navigation.LocalSollafenNavigator as localSollafenNavigator
import app.ride.ui2.RideHistoryMoreOptionsUiModel
import app.ridehistory.toNewRideHistoryItems
import app.theme2.LocalNavigation as localNavigation
import compose.extension.LaunchOnce
import compose.extension.state
import kotlinx.collections.immutable.persistentListOf
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import prebook.ui.PreBookViewModel
import ride.history.RideHistoryRoute
import ridehistory.PrebookRideViewModel
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.util.SollafenScreen

internal fun NavGraphBuilder.rideListRoute(
    getPrebookViewModel: () -> PreBookViewModel,
    onItemClick: (RideId) -> Unit,
    onMoreOptionsClick: (RideHistoryMoreOptionsUiModel) -> Unit,
    onCancelPrebookedRideClick: (id: String) -> Unit,
    onBackPressed: () -> Unit,
    onCancelPrebookClick: (service: String, rideId: String) -> Unit,
) {
    composable(RideHistoryRoute.RideListRoute.route()) {
        // koinViewModel resolves from the current ViewModelStoreOwner, which inside a composable
        // destination is its back stack entry, so this instance lives as long as the entry does.
        val rideHistoryViewModel : PrebookRideViewModel = koinViewModel()
        val preBookViewModel = getPrebookViewModel()
        val navigator = localSollafenNavigator.current
        val preBookState = preBookViewModel.state().value
        val viewState = rideHistoryViewModel.state().value

        // The list is rebuilt only when the data key changes; when the data is null, the screen
        // receives null prebooks.
        val preBookList = remember(preBookState.preBookingList.data) {
            preBookState.preBookingList.data?.let { persistentListOf(*it.toTypedArray()) }
        }

        val navController = localNavigation.current
        LaunchOnce {
            log(rideHistoryPageSeenEvent)
            // No lifecycle runs the view models' start (the first page, the prebook list), so the route does.
            rideHistoryViewModel.onCreate()
            preBookViewModel.onCreate()
        }
        // getLiveData creates the entry when the key is absent, so this is null only when there is
        // no current back stack entry, and then nothing is observed.
        val cancelResult = navController.currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>("prebook_canceled_result")
        if (cancelResult != null) {
            val lifecycleOwner = LocalLifecycleOwner.current
            // Refreshes the prebook request once a cancellation result arrives, then consumes the result.
            val observer = remember(rideHistoryViewModel, navController) {
                Observer<Boolean> { canceled ->
                    if (canceled == true) {
                        rideHistoryViewModel.getPrebookRequest()
                        navController.currentBackStackEntry?.savedStateHandle
                            ?.remove<Boolean>("prebook_canceled_result")
                    }
                }
            }
            DisposableEffect(cancelResult, lifecycleOwner, observer) {
                // Observing with the lifecycle owner delivers values only while it is at least
                // started; onDispose detaches the observer when the effect leaves.
                cancelResult.observe(lifecycleOwner, observer)
                onDispose { cancelResult.removeObserver(observer) }
            }
        }

        val analyticsEventLogger = koinInject<AnalyticsEventLogger>()
        val prebookRequest = viewState.prebookRequest
        val rideHistoryItems = viewState.toNewRideHistoryItems()
        // Every bottom-of-list signal logs a scroll event, even when the request that follows
        // loads nothing new.
        val onLoadMore: () -> Unit = {
            log(tripListScrollEvent)
            rideHistoryViewModel.loadMore()
        }
        // For example, tapping the last card logs "ride_history_list_last_ride_clicked", while any
        // other card logs "trip_card_click".
        val onRideClick = { rideId: RideId, isLastItem: Boolean ->
            analyticsEventLogger.execute(
                if (isLastItem) "ride_history_list_last_ride_clicked"
                else "trip_card_click",
                mapOf(
                    "rideId" to rideId
                )
            )
            onItemClick(rideId)
        }
        val onReportProblemClick = {
            analyticsEventLogger.execute("report_problem_from_list_click")
            navigator.navigateToScreen(SollafenScreen.Menu.Support)
        }
        // Retry reuses loadMore without logging the scroll event.
        val onRetry: () -> Unit = { rideHistoryViewModel.loadMore() }
        // The view model is notified first. The caller is called only when request data exists,
        // using the viewState captured in this composition. The trailing Unit gives the lambda the
        // type () -> Unit.
        val onCancelPrebookClickLambda = {
            rideHistoryViewModel.onCancelPrebookClick()
            viewState.prebookRequest.data?.let {
                onCancelPrebookClick(it.service, it.id)
            }
            Unit
        }
        RideListScreen(
            prebookRequest = prebookRequest,
            prebooks = preBookList,
            loadableRideHistoryItems = rideHistoryItems,
            onScrollReachedBottom = onLoadMore,
            onItemClick = onRideClick,
            onReportIssueClick = onReportProblemClick,
            onCancelPrebookedRideClick = onCancelPrebookedRideClick,
            onMoreOptionsClick = onMoreOptionsClick,
            onRetryClick = onRetry,
            onBackPressed = onBackPressed,
            onCancelPrebookClick = onCancelPrebookClickLambda,
        )
    }
}
