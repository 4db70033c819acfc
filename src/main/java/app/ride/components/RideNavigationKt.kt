/*
 * Turns ride notices from the in-ride navigation view model into screen changes. A composable
 * observes that view model's state, and each state's notice is mapped to a screen: rating, ride
 * request preview or driver search. After each emission, whether or not it navigated, the view
 * model is told that navigation completed. The request path rebuilds the preview from the active
 * ride in the ride view model's current state.
 */
package app.ride.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ride.ui3.RideNotice
import app.ride.ui3.RideViewModel
import compose.extension.LaunchOnce
import deeplink.DeepLinkDefinition
import kotlinx.coroutines.CoroutineScope
import app.navigator.SollafenNavigator
import passenger.inridenavigation.InRideNavigationViewModel
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideTag
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.SollafenScreen

@Composable
internal fun HandleRideNavigation(
    rideNavigationViewModel: InRideNavigationViewModel,
    sollafenNavigator: SollafenNavigator,
    rideViewModel: RideViewModel,
) {
    val owner = LocalLifecycleOwner.current
    // The lambda is remembered per view model, owner and navigator so LaunchOnce gets a stable
    // block; the LiveData observer is tied to the lifecycle owner.
    LaunchOnce(remember<suspend CoroutineScope.() -> Unit>(rideNavigationViewModel, owner, rideViewModel, sollafenNavigator) {
        {
            rideNavigationViewModel
                .stateLiveData()
                .observe(owner) {
                    handleNavigationEvent(
                        it.navigation,
                        rideViewModel,
                        rideNavigationViewModel,
                        sollafenNavigator
                    )
                }
        }
    })
}

private fun handleNavigationEvent(
    navigation: RideNotice?,
    rideViewModel: RideViewModel,
    rideNavigationViewModel: InRideNavigationViewModel,
    sollafenNavigator: SollafenNavigator,
) {
    when (navigation) {
        is RideNotice.Rating -> sollafenNavigator.navigateToScreen(
            SollafenScreen.Ride.RideToRatePopToSuperAppExclusive(
                rideId = navigation.ride.id.id
            )
        )
        is RideNotice.RideRequest -> navigateToRideRequest(rideViewModel, sollafenNavigator)
        is RideNotice.FindingDriver -> navigateToFindingDriver(
            rideViewModel,
            navigation.ride,
            sollafenNavigator
        )
        else -> {}
    }
    // Runs for every emission, including null or other notices that fall through the else branch
    // without navigating.
    rideNavigationViewModel.navigationCompleted()
}

fun navigateToFindingDriver(
    rideViewModel: RideViewModel,
    ride: Ride,
    sollafenNavigator: SollafenNavigator
) {
    val searchForDriverParent = SollafenScreen.Finding.MainPopUpToRootInclusive
    // A ride counts as prebooked when any tag is RideTag.Prebook; a null tag list counts as not
    // prebooked. Prebooked rides go to the request preview instead of the driver search.
    val prebook = ride.tags?.firstOrNull { it is RideTag.Prebook } != null
    if (prebook)
        navigateToRideRequest(rideViewModel, sollafenNavigator)
    else
        sollafenNavigator.navigateToScreen(
            screen = searchForDriverParent
        )
}

fun navigateToRideRequest(rideViewModel: RideViewModel,sollafenNavigator: SollafenNavigator) {
    // Precondition: currentState must be a RideViewModelStateModel, or the cast throws
    // ClassCastException.
    val state = rideViewModel.currentState as RideViewModel.RideViewModelStateModel
    state.activeRide.data?.let {
        val destination = SollafenScreen.Request.PreviewPopToSuperAppExclusive(selectedLocations = DeepLinkDefinition.createForRidePreview(
            origin = it.origin.location.toLatLng(),
            destination = it.destinations.map { location -> location.location.toLatLng() },
            serviceKeySelected = it.serviceKey,
            previousError = null,
            waitingTime = it.waitingTime,
            hasReturn = it.hasReturn,
            needTrunk = it.needTrunk,
            silentMode = it.silentMode
        ))
        sollafenNavigator.navigateToScreen(
            screen = destination
        )
    } ?: kotlin.run {
        sollafenNavigator.navigateToScreen(
            screen = SollafenScreen.Request.PreviewPopToSuperAppExclusive(null)
        )
    }
}
