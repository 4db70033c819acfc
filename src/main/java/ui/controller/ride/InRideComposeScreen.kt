package ui.controller.ride

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import payment.directdebit.ActionExecutor
import app.designsystem.extension.LocalActivity
import app.designsystem.extension.getActivity
import app.map5.RideMapViewModel
import app.map5.MapView2
import app.map5.ScreenStateHolder
import app.navigator.SollafenNavigator
import app.ride.navigation.LocalSollafenNavigator
import app.ride.navigation.navigateToChat
import app.ride.ui3.RideViewModel
import app.statusbar.ChangeStatusBarStyle
import feedback.ShowUpViewModel
import app.view.util.openMessagingApp
import app.chat.di.PassengerChatPreviewViewModel
import app.chat.di.shouldShowPreview
import com.zalrerex.cartographer.LatLng
import compose.extension.LaunchOnResume
import compose.extension.LaunchOnce
import compose.extension.state
import inappalert.InAppAlertViewModel
import inride.InRideDestinationViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import cartography.map.MapController2 as CameraRequest
import cartography.map.CameraUpdate.Companion as CameraUpdateFactory
import ride.map.camera.RideMapCameraViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import passenger.inridenavigation.InRideNavigationViewModel
import passenger.safety.ui.SafetyViewModel2
import app.map.route.PickupRouteViewModel
import app.events2.BooleanClaim
import app.map.route.RouteOverlay
import ride.cancellation.RideCancellationViewModel
import ride.map.RideMapSetupInitializer
import ridemap.RideMapPresenter as MapStateManager
import app.sollania.ui.ShakeDetector
import ride.ui.stickers.NoisyNetworkAlert
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.discount.DiscountSourceArgs
import taxi.tap30.passenger.domain.entity.DeliveryContact
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.entity.numbermask.RideMessagingType
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.domain.util.deeplink.EditSearchRequest
import taxi.tap30.passenger.domain.util.deeplink.EditRideDestinationsNto
import app.ride.components.CheckToShowRideOrSafety
import app.ride.components.DisposeInRideScreen
import app.ride.components.HandleRideNavigation
import app.ride.components.RideMapLayer
import app.ride.components.ObserveDestinationViewModel
import app.ride.components.ObserveInRideCancellation
import app.ride.components.UpdateRideMap
import app.ride.components.updateSosEnabled
import ui.shareride.ShareRideViewModel

@Composable
fun InRideComposeScreen() {
    val inAppAlertVm: InAppAlertViewModel = koinViewModel()
    val pickupRouteVm: PickupRouteViewModel = koinViewModel()
    val destinationVm: InRideDestinationViewModel = koinViewModel()

    val actionExecutor: ActionExecutor = koinInject()
    val ratingAlert: BooleanClaim = koinInject()
    val mapInitializer: RideMapSetupInitializer = koinInject()

    val cancellationVm: RideCancellationViewModel = koinViewModel()
    val rideNavigationVm: InRideNavigationViewModel = koinViewModel()

    // These view models are scoped to the hosting activity.
    val mapVm: RideMapViewModel =
        koinViewModel(viewModelStoreOwner = LocalContext.current.getActivity() as ComponentActivity)
    val safetyVm: SafetyViewModel2 =
        koinViewModel(viewModelStoreOwner = LocalContext.current.getActivity() as ComponentActivity)
    // remember keeps one ShakeDetector across recompositions, so the SOS observer and the nav
    // graph share the same instance.
    val sosCollector = remember { ShakeDetector() }
    val mapStateHolder: ScreenStateHolder =
        koinViewModel(viewModelStoreOwner = LocalContext.current.getActivity() as ComponentActivity)
    val showUpVm: ShowUpViewModel = koinViewModel()
    val cameraVm: RideMapCameraViewModel = koinViewModel()
    val navigator = LocalSollafenNavigator.current
    // Starts as null, a third state besides true and false. The same holder is passed to
    // RideMapLayer and DisposeInRideScreen.
    val rideMapState = remember { mutableStateOf<RouteOverlay?>(null) }
    // With no activity this returns before the status bar, effects and nav graph run, but the view
    // models above are already resolved.
    val activity3 = LocalActivity.current ?: return
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    ChangeStatusBarStyle(android.R.color.transparent)

    // Activity-scoped like the view models above, so the instance is shared with other composables
    // in the same activity and outlives this screen.
    val passengerChatVm: PassengerChatPreviewViewModel =
        koinViewModel(viewModelStoreOwner = LocalContext.current.getActivity() as ComponentActivity)
    val shareRideVm: ShareRideViewModel = koinViewModel()
    val rideVm: RideViewModel =
        koinViewModel(viewModelStoreOwner = LocalContext.current.getActivity() as ComponentActivity)
    // No lifecycle runs the view model's start (which follows the ride), so the screen does.
    LaunchOnce { rideVm.onCreate() }
    // Nor the share view model's, which loads the ride's share text.
    LaunchOnce { shareRideVm.onCreate() }
    val mapStateManager = remember { MapStateManager(context) }
    // True once the chat has been opened from this screen. The polling loop and the resume handler
    // check it, so a pending preview opens the chat only once until the flag is cleared.
    val state4 = remember { mutableStateOf(false) }

    // The observer is registered a single time, and LiveData drops it when lifecycleOwner is
    // destroyed.
    LaunchOnce {
        safetyVm.stateLiveData().observe(lifecycleOwner) { updateSosEnabled(sosCollector, context, safetyVm) }
    }
    ObserveDestinationViewModel(destinationVm, navigator)
    UpdateRideMap(mapVm, mapStateManager)
    HandleRideNavigation(rideNavigationVm, navigator, rideVm)
    CheckToShowRideOrSafety(safetyVm, rideVm, mapStateManager, sosCollector, mapVm, context)
    LaunchOnce {
        checkChatOrMessageEnabled(passengerChatVm, state4, navigator)
    }
    // Each resume clears the chat-opened flag so a preview still pending after returning can open
    // the chat again. It then waits one 300 ms interval before checking.
    LaunchOnResume {
        actionExecutor.execute()
        state4.value = false
        delay(300L)
        if (passengerChatVm.currentState.shouldShowPreview() && !state4.value) {
            openChatFromRide(passengerChatVm, state4, navigator)
        }
    }
    ObserveInRideCancellation(cancellationVm, inAppAlertVm, context, rideVm, navigator)
    val rideState = rideVm.state()
    val onDestinationPickFromMap: (LatLng) -> Unit = { latLng ->
        onMapLocationSelected(mapStateManager, latLng)
    }
    RideMapLayer(mapInitializer, activity3, mapStateManager, rideVm, cameraVm, pickupRouteVm, rideMapState)

    // The ride lambda reads rideState.value when invoked, so the nav graph sees the current active
    // ride rather than the value from this composition.
    InRideScreenNavGraph(
        { readRideState(rideState).activeRide.data },
        sosCollector,
        { openMainMenu(navigator) },
        { goBackFromRide(activity3) },
        { shareRideTextWhenLoaded(shareRideVm, context) },
        { openRidePayment(navigator) },
        { index, isDestinationEdit -> editDestination(rideVm, navigator, index, isDestinationEdit) },
        { handleRideMessagingAction(passengerChatVm, activity3, state4, navigator) },
        onDestinationPickFromMap,
        Modifier.fillMaxSize(),
        { openDiscountList(navigator) },
    )
    NoisyNetworkAlert()
    DisposeInRideScreen(mapStateHolder, ratingAlert, mapStateManager, rideMapState)
}

private fun readRideState(state: State<RideViewModel.RideViewModelStateModel>): RideViewModel.RideViewModelStateModel = state.value

// Polls every 300 ms while active and opens the chat once a preview should be shown.
private suspend fun checkChatOrMessageEnabled(
    passengerChatVm: PassengerChatPreviewViewModel,
    state: MutableState<Boolean>,
    navigator: SollafenNavigator,
) {
    // coroutineScope suspends until the launched loop ends, which happens only on cancellation, so
    // the caller stays suspended for as long as the loop runs.
    coroutineScope {
        launch {
            while (isActive) {
                delay(300L)
                if (passengerChatVm.currentState.shouldShowPreview() && !state.value) {
                    openChatFromRide(passengerChatVm, state, navigator)
                }
            }
        }
    }
}

private fun openChatFromRide(
    passengerChatVm: PassengerChatPreviewViewModel,
    state: MutableState<Boolean>,
    navigator: SollafenNavigator,
    forceOpen: Boolean = false,
) {
    // The flag is set before the ride check, so a null ride also stops further automatic attempts.
    state.value = true
    val data = passengerChatVm.currentState.ride.data ?: return
    navigateToChat(data, navigator, forceOpen)
}

/**
 * Sms needs an activity. With a null activity, or with None, the tap does nothing.
 */
private fun handleRideMessaging(passengerChatVm: PassengerChatPreviewViewModel, activity: Activity?, state: MutableState<Boolean>, navigator: SollafenNavigator) {
    when (val rideMessagingType = passengerChatVm.currentState.rideMessagingType) {
        is RideMessagingType.Chat -> openChatFromRide(passengerChatVm, state, navigator)
        is RideMessagingType.Sms -> {
            if (activity != null) {
                activity.openMessagingApp(rideMessagingType.phoneNumber.phoneNumber)
            }
        }
        RideMessagingType.None -> Unit
    }
}

/**
 * Example with destinations [A, B, C] and index 1: editing gives location B and editIndex 1, while
 * adding gives location C and editIndex -1. When editing, index must be in range, and when adding,
 * destinations must not be empty, or the list access throws.
 */
private fun openEditDestination(index: Int, isDestinationEdit: Boolean, rideVm: RideViewModel, navigator: SollafenNavigator) {
    val data = rideVm.currentState.activeRide.data ?: return
    val location: LatLng = if (isDestinationEdit) {
        data.destinations[index].location.toLatLng()
    } else {
        data.destinations.last().location.toLatLng()
    }
    val deliveryRequestDetails = data.deliveryRequestDetails
    val receivers: List<DeliveryContact>? = deliveryRequestDetails?.receivers
    // getOrNull yields no receiver when there are no delivery details or index is past the end of
    // the list.
    val receiver: DeliveryContact? = receivers?.getOrNull(index)
    val editIndex = if (isDestinationEdit) index else -1
    val request = EditSearchRequest(location, receiver, isDestinationEdit, editIndex)
    val origin = data.origin.location.toLatLng()
    val destinationLocations = data.destinations.map { it.location }.toLatLng()
    val destinationLatLngs = data.destinations.map { it.location.toLatLng() }
    // With [A, B, C] and index 1 this is [A, C].
    val otherDestinations = destinationLatLngs.filterIndexed { position, _ -> position != index }
    val nto = EditRideDestinationsNto(request, location, origin, destinationLocations, otherDestinations)
    navigator.navigateToScreen(SollafenScreen.Ride.EditDestination(nto))
}

private fun shareRideText(s: String, context: Context) {
    // A plain-text send wrapped in a chooser titled by share_ride_with_friends, so the user always
    // picks the target app.
    val intent = Intent("android.intent.action.SEND")
    intent.type = "text/plain"
    intent.putExtra("android.intent.extra.TEXT", s)
    context.startActivity(Intent.createChooser(intent, context.resources.getString(R.string.share_ride_with_friends)))
}

private fun onMapLocationSelected(mapStateManager: MapStateManager, latLng: LatLng) {
    mapStateManager.deferredOnInitialized { _, map -> moveCameraToLocation(latLng, mapStateManager, map) }
    mapStateManager.myLocationClicked()
}

private fun moveCameraToLocation(lng: LatLng, viewHolder: MapView2, it: CameraRequest) {
    // Animates to the picked point at zoom level 17.
    it.camera.animate(CameraUpdateFactory.newLatLngZoom(lng, 17.0f, 0.0f))
}

private fun openMainMenu(navigator: SollafenNavigator) {
    navigator.navigateToScreen(SollafenScreen.Menu.MainPage)
}

private fun goBackFromRide(activity: Activity) {
    activity.onBackPressed()
}

private fun shareRideTextWhenLoaded(shareRideVm: ShareRideViewModel, context: Context) {
    shareRideVm.currentState.shareRideText.onLoad { shareRideTextNow(context, it) }
}

private fun shareRideTextNow(context: Context, shareRideText: String) {
    shareRideText(shareRideText, context)
}

private fun openRidePayment(navigator: SollafenNavigator) {
    navigator.navigateToScreen(SollafenScreen.Ride.RidePayment)
}

private fun editDestination(rideVm: RideViewModel, navigator: SollafenNavigator, index: Int, isDestinationEdit: Boolean) {
    openEditDestination(index, isDestinationEdit, rideVm, navigator)
}

private fun handleRideMessagingAction(passengerChatVm: PassengerChatPreviewViewModel, activity: Activity, state: MutableState<Boolean>, navigator: SollafenNavigator) {
    handleRideMessaging(passengerChatVm, activity, state, navigator)
}

private fun openDiscountList(navigator: SollafenNavigator) {
    navigator.navigateToScreen(SollafenScreen.General.DiscountList(DiscountSourceArgs.GallaRo, true))
}
