/*
 * Builds the in-ride Compose screen and the helpers its callbacks call. InRideComposeScreen takes
 * view models from Koin, several of them bound to the host activity's ViewModelStore so they are
 * shared beyond this screen. It starts observers and effects, draws the map layer and the in-ride
 * nav graph, and hands the graph lambdas that reach the private helpers below. One
 * alreadyOpenedChat flag ties the chat paths together: openChat sets it, each resume clears it,
 * and both the polling loop and the resume check skip opening the chat while it is set. Messaging
 * picks in-app chat or SMS from the chat view model's state.
 */
package inride.nav

import activeride.ActiveRideViewModel
import app.designsystem.extension.LocalActivity
import activityutil.getActivity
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
import com.zalrerex.cartographer.LatLng
import compose.extension.LaunchOnResume
import compose.extension.LaunchOnce
import compose.extension.state
import app.inride.InRideDestinationViewModel
import app.map5.RideMapViewModel
import bottomsheetscaffold.PreviewViewModel
import ridemap.RidePreview
import app.ride.components.CheckToShowRideOrSafety
import app.ride.components.DisposeInRideScreen
import app.ride.components.HandleRideNavigation
import app.ride.components.RideMapLayer
import app.ride.components.ObserveDestinationViewModel
import app.ride.components.ObserveInRideCancellation
import app.ride.components.UpdateRideMap
import app.ride.components.updateSosEnabled
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import mapcamera.CameraUpdateFactory
import mapcontroller.RideMapController
import mapstate.MapStateViewModel
import app.view.util.openMessagingApp
import app.ride.navigation.LocalSollafenNavigator
import app.ride.navigation.navigateToChat
import app.navigation.routes4.ScreenNavigator
import networkalert.NoisyNetworkAlert
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope
import org.koin.compose.koinInject
import permission.PermissionHelper
import app.ride.ui3.RideViewModel
import ride.chat.viewmodel.RideChatViewModel
import app.chat.di.shouldShowPreview
import ridecoordinator.RideCoordinatorViewModel
import rideevents.RideEventsViewModel
import ridemapstate.RideMapSetupStateViewModel
import ridesafety.RideSafetyViewModel
import safety.RideSafetyStateHolder
import shareride.ShareRideViewModel
import sos.SosViewModel
import app.statusbar.ChangeStatusBarStyle
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.discount.DiscountSourceArgs
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.numbermask.RideMessagingType
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.domain.util.deeplink.EditSearchRequest
import taxi.tap30.passenger.domain.util.deeplink.EditRideDestinationsNto
import vpn.VpnWarningNoticeSingletons

/**
 * The flag is set before the ride is read, so even when no ride data exists and nothing opens, the
 * chat counts as opened until the next resume clears the flag.
 */
fun openChat(
    viewModel: RideChatViewModel,
    alreadyOpenedChat: MutableState<Boolean>,
    navigator: ScreenNavigator,
    hideBottomSheetNavigation: Boolean = false,
) {
    alreadyOpenedChat.value = true
    val ride = viewModel.currentState.ride.data ?: return
    navigateToChat(
        ride = ride,
        sollafenNavigator = navigator,
        hideBottomSheetNavigation = hideBottomSheetNavigation,
    )
}

fun openRideMessaging(
    viewModel: RideChatViewModel,
    activity: Activity?,
    alreadyOpenedChat: MutableState<Boolean>,
    navigator: ScreenNavigator,
) {
    // Chat goes through openChat and so also sets the flag; Sms opens the messaging app only when
    // activity is non-null; None does nothing.
    when (val type = viewModel.currentState.rideMessagingType) {
        is RideMessagingType.Chat -> openChat(viewModel, alreadyOpenedChat, navigator)
        is RideMessagingType.Sms -> activity?.openMessagingApp(type.phoneNumber)
        RideMessagingType.None -> Unit
    }
}

fun openEditDestinations(
    destinationIndex: Int,
    isDestinationClicked: Boolean,
    activeRideViewModel: ActiveRideViewModel,
    navigator: ScreenNavigator,
) {
    // Without active ride data no edit screen is opened.
    val data = activeRideViewModel.currentState.activeRide.data ?: return
    // The pin goes on the clicked destination, or on the last destination when something other
    // than a destination was clicked.
    val mapPinLocation = (
        if (isDestinationClicked) {
            // destinationIndex must be a valid index into destinations here, and last() below
            // needs at least one destination.
            data.destinations[destinationIndex].location
        } else {
            data.destinations.last().location
        }
        ).toLatLng()
    val receivers = data.deliveryRequestDetails?.receivers
    // getOrNull gives a null receiver when there are no delivery details or fewer receivers than
    // the index.
    val receiver = receivers?.getOrNull(destinationIndex)
    navigator.navigateToScreen(
        SollafenScreen.Ride.EditDestination(
            request = EditRideDestinationsNto(
                searchRequest = EditSearchRequest(
                    editLocation = mapPinLocation,
                    receiver = receiver,
                    isDestination = isDestinationClicked,
                    destinationIndex = if (isDestinationClicked) destinationIndex else -1,
                ),
                mapPinPoint = mapPinLocation,
                origin = data.origin.location.toLatLng(),
                selectedDestinations = data.destinations.map { it.location }.toLatLng(),
                destinationsExceptEditDestination = data.destinations.map { it.location.toLatLng() }
                    .filterIndexed { index, _ -> index != destinationIndex },
            ),
        ),
    )
}

fun shareText(
    shareText: String,
    context: Context,
) {
    // Sends the text as a plain-text ACTION_SEND, wrapped in a chooser titled with the
    // share_ride_via string, so the user picks the target app.
    val sendIntent = Intent(Intent.ACTION_SEND).also {
        it.type = "text/plain"
        it.putExtra(Intent.EXTRA_TEXT, shareText)
    }
    val chooser = Intent.createChooser(sendIntent, context.resources.getString(R.string.share_ride_via))
    context.startActivity(chooser)
}
@Composable
fun InRideComposeScreen() {
    val rideCoordinatorViewModel = koinViewModel<RideCoordinatorViewModel>()
    val mapStateViewModel = koinViewModel<MapStateViewModel>()
    val inRideDestinationViewModel = koinViewModel<InRideDestinationViewModel>()
    val permissionHelper = koinInject<PermissionHelper>()
    val vpnWarningNoticeSingletons = koinInject<VpnWarningNoticeSingletons>()
    val rideViewModel = koinViewModel<RideViewModel>()
    val rideEventsViewModel = koinViewModel<RideEventsViewModel>()
    // Activity-scoped view models are shared with the rest of the activity
    val rideMapViewModel = koinViewModel<RideMapViewModel>(
        scope = currentKoinScope(),
        viewModelStoreOwner = LocalContext.current.getActivity() as ComponentActivity,
    )
    val sosViewModel = koinViewModel<SosViewModel>(
        scope = currentKoinScope(),
        viewModelStoreOwner = LocalContext.current.getActivity() as ComponentActivity,
    )
    // Remembered, so it lives only as long as this composition; it is shared by the SOS observer,
    // CheckToShowRideOrSafety and the nav graph.
    val rideSafetyState = remember { RideSafetyStateHolder() }
    val previewViewModel = koinViewModel<PreviewViewModel>(
        scope = currentKoinScope(),
        viewModelStoreOwner = LocalContext.current.getActivity() as ComponentActivity,
    )
    val rideChatCoordinator = koinViewModel<RideSafetyViewModel>()
    val rideMapSetupStateViewModel = koinViewModel<RideMapSetupStateViewModel>()
    val navigator = LocalSollafenNavigator.current
    // The selected preview starts empty and is shared by the map layer and the dispose step.
    val mapSelection: MutableState<RidePreview?> = remember { mutableStateOf(null) }
    // Nothing is shown until the screen is attached to an activity
    val activity = LocalActivity.current ?: return
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    ChangeStatusBarStyle(android.R.color.transparent)
    val rideChatViewModel = koinViewModel<RideChatViewModel>(
        scope = currentKoinScope(),
        viewModelStoreOwner = LocalContext.current.getActivity() as ComponentActivity,
    )
    val shareRideViewModel = koinViewModel<ShareRideViewModel>()
    val activeRideViewModel = koinViewModel<ActiveRideViewModel>(
        scope = currentKoinScope(),
        viewModelStoreOwner = LocalContext.current.getActivity() as ComponentActivity,
    )
    // Remembered so the same controller is kept across recompositions and handed to the map,
    // navigation and dispose steps.
    val mapController = remember { RideMapController(context) }
    val alreadyOpenedChat: MutableState<Boolean> = remember { mutableStateOf(false) }

    // The observer is registered only once and is tied to lifecycleOwner; every SOS state emission
    // recomputes whether SOS is enabled.
    LaunchOnce {
        sosViewModel.stateLiveData().observe(lifecycleOwner) {
            updateSosEnabled(rideSafetyState, context, sosViewModel)
        }
    }

    ObserveDestinationViewModel(inRideDestinationViewModel, navigator)

    UpdateRideMap(rideMapViewModel, mapController)

    HandleRideNavigation(rideEventsViewModel, navigator, activeRideViewModel)

    CheckToShowRideOrSafety(sosViewModel, activeRideViewModel, mapController, rideSafetyState, rideMapViewModel, context)

    // Starts the polling loop only once for this composition.
    LaunchOnce {
        checkChatOrMessageEnabled(
            viewModel = rideChatViewModel,
            alreadyOpenedChat = alreadyOpenedChat,
            navigator = navigator,
        )
    }

    // Each resume clears the flag so the chat can open again after the user returns from it; after
    // a 300 ms wait it opens only if the preview is due and nothing opened it in the meantime.
    LaunchOnResume {
        alreadyOpenedChat.value = false
        delay(300)
        if (shouldShowPreview(rideChatViewModel.currentState) && !alreadyOpenedChat.value) {
            openChat(rideChatViewModel, alreadyOpenedChat, navigator)
        }
    }

    ObserveInRideCancellation(rideViewModel, rideCoordinatorViewModel, context, activeRideViewModel, navigator)

    // The State object is captured once, and rideDataProvider reads its value only when called, so
    // the nav graph gets the latest ride.
    val activeRideState = activeRideViewModel.state()

    RideMapLayer(vpnWarningNoticeSingletons, activity, mapController, activeRideViewModel, rideMapSetupStateViewModel, mapStateViewModel, mapSelection)

    InRideScreenNavGraph(
        rideDataProvider = { getActiveRideData(activeRideState) },
        rideSafetyState = rideSafetyState,
        navigateToMenu = { navigateToMenu(navigator) },
        goBack = { goBack(activity) },
        onConfirmShareRide = { loadAndShareRideText(shareRideViewModel, context) },
        onClickEditDestination = { index, isDestinationClicked ->
            editDestinationsCallback(
                activeRideViewModel,
                navigator,
                index,
                isDestinationClicked,
            )
        },
        onSendMessageClicked = { handleMessagingClick(rideChatViewModel, activity, alreadyOpenedChat, navigator) },
        onMapPinStatusClicked = { latLng -> centerMapOn(mapController, latLng) },
        modifier = Modifier.fillMaxSize(),
        onClickDiscount = { openDiscountList(navigator) },
    )

    NoisyNetworkAlert()

    // Receives the controller and the selection so it can release them when the screen leaves.
    DisposeInRideScreen(previewViewModel, permissionHelper, mapController, mapSelection)
}

private fun centerMapOn(
    mapController: RideMapController,
    latLng: LatLng,
) {
    // The camera move is deferred until the map has initialized, then animates to the point at
    // zoom 17.
    mapController.deferredOnInitialized { _, it ->
        it.camera.animate(CameraUpdateFactory.newLatLngZoom(latLng, 17f, 0f))
    }
    // Runs right away, not inside the deferred block.
    mapController.myLocationClicked()
}

/**
 * Reads the ride when called, not when the lambda was built; null while no active ride is loaded.
 */
private fun getActiveRideData(activeRideState: State<ActiveRideViewModel.State>): Ride? {
    return activeRideState.value.activeRide.data
}

private fun navigateToMenu(navigator: ScreenNavigator) {
    navigator.navigateToScreen(SollafenScreen.Menu.MainPage)
}

private fun goBack(activity: Activity) {
    // Hands the press to the activity's own back handling.
    activity.onBackPressed()
}

private fun loadAndShareRideText(
    shareRideViewModel: ShareRideViewModel,
    context: Context,
) {
    // Reads the current snapshot; text that has not loaded yet is not shared and no retry follows.
    val contents = shareRideViewModel.currentState
    contents.shareRideText.onLoad { shareRideText -> shareRideText(context, shareRideText) }
}

private fun shareRideText(
    context: Context,
    shareRideText: String,
) {
    shareText(shareRideText, context)
}

/**
 * Only reorders the arguments for openEditDestinations.
 */
private fun editDestinationsCallback(
    activeRideViewModel: ActiveRideViewModel,
    navigator: ScreenNavigator,
    index: Int,
    isDestinationClicked: Boolean,
) {
    openEditDestinations(index, isDestinationClicked, activeRideViewModel, navigator)
}

private fun handleMessagingClick(
    rideChatViewModel: RideChatViewModel,
    activity: Activity?,
    alreadyOpenedChat: MutableState<Boolean>,
    navigator: ScreenNavigator,
) {
    // Forwards to openRideMessaging, whose chat branch also sets the shared flag.
    openRideMessaging(rideChatViewModel, activity, alreadyOpenedChat, navigator)
}

private fun openDiscountList(navigator: ScreenNavigator) {
    // Opens the discount list marked as coming from an active ride.
    navigator.navigateToScreen(
        SollafenScreen.General.DiscountList(
            source = DiscountSourceArgs.GallaRo,
            isGallaRo = true,
        ),
    )
}

// Polls the ride state and opens the chat once the preview should be shown
private suspend fun checkChatOrMessageEnabled(
    viewModel: RideChatViewModel,
    alreadyOpenedChat: MutableState<Boolean>,
    navigator: ScreenNavigator,
) {
    // coroutineScope keeps the caller suspended while the loop runs, and the loop stops only when
    // the caller's scope is cancelled.
    coroutineScope {
        launch {
            while (isActive) {
                // Checks every 300 ms; once the chat opens, the flag stays set, so it does not
                // reopen until a resume clears it.
                delay(300)
                if (shouldShowPreview(viewModel.currentState) && !alreadyOpenedChat.value) {
                    openChat(viewModel, alreadyOpenedChat, navigator)
                }
            }
        }
    }
}
