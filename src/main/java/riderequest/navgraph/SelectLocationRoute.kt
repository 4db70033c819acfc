/*
 * Builds the ride-request select-location screen for the destination step, taking its inputs from
 * Compose State holders and view models handed in at construction. Each screen callback is one of
 * three kinds: a function object remembered and keyed on the object it calls, a constructor
 * callback passed through unchanged, or a lambda that calls a private companion helper. The
 * helpers move the screen to the destination state, hand back presses to the activity, and decide
 * whether back is handled. They also return to the ride-request route and record analytics events
 * before any view-model call.
 */
package riderequest.navgraph

import android.app.Activity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zalrerex.cartographer.LatLng
import actionlogger.UiInteractionLogger
import app.locationtrouble.ui.LocationTroubleNavigationViewModel
import app.location7.AbstractNearbyViewModel
import app.entrance.VenueEntranceController
import app.ride.request.PickerLogger
import app.ride.request.ScreenState
import app.mappins.SelectLocationMapPinsViewModel
import app.selectlocation.VenueUiModel
import app.riderequest.RideRequestSelectLocationScreen
import app.riderequest.RideRequestSelectLocationViewModel
import app.rfo.RideForOthersViewModel
import routes.RouteNames
import walking.ui.WalkingViewModel
import riderequest.viewmodel.RideRequestSearchViewModel
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.UiInteractionEventType
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.UiInteractionLogData
import taxi.tap30.passenger.domain.util.deeplink.RideRequestNto

/**
 * Holds everything the screen needs: the State fields are read each time invoke composes, while
 * the view models, logger and callbacks are captured by the callbacks passed to the screen.
 */
internal class SelectLocationRoute(
    private val viewModel: RideRequestSelectLocationViewModel,
    private val searchViewModel: RideRequestSearchViewModel,
    private val locationTroubleViewModel: LocationTroubleNavigationViewModel,
    private val venueEntranceController: VenueEntranceController,
    private val mapPinsViewModel: SelectLocationMapPinsViewModel,
    private val walkingViewModel: WalkingViewModel,
    private val onLocationSelected: (LatLng) -> Unit,
    private val activity: Activity?,
    private val onBack: () -> Unit,
    private val onLocationConfirmed: (LatLng, Boolean) -> Unit,
    private val rideRequestNto: RideRequestNto?,
    private val navController: NavHostController,
    private val userActionLogger: UiInteractionLogger,
    private val rideForOthersViewModel: RideForOthersViewModel,
    private val flagState: State<Boolean>,
    private val nullableFlagState: State<Boolean?>,
    private val addressTextState: MutableState<String>,
    private val rideForOthersState: State<RideForOthersViewModel.RideForOthersState>,
    private val venueState: State<VenueUiModel>,
    private val viewModelState: State<RideRequestSelectLocationViewModel.ViewModelState>,
    private val nearbyState: State<AbstractNearbyViewModel.NearbyState>
) {
    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Remembered per view model so that recompositions pass the same back-press object rather
        // than building a new one each time.
        val function = remember(viewModel) { SecondaryBackPressedRef(viewModel) }
        // hasFlag is true only when the value read from the nullable state is exactly true, so a
        // null value counts as false. onMapLocationSelected and onDoneClicked both receive the
        // same onLocationSelected callback.
        RideRequestSelectLocationScreen(
            selectLocation = mapPinsViewModel,
            search = searchViewModel,
            pickerLogger = PickerLogger.Destination,
            screenState = ScreenState.Destination,
            goldenSpots = walkingViewModel,
            hasFlag = readFlagFromState(nullableFlagState) == true,
            isRfoEnabled = readNullableFlag(flagState),
            addressText = readAddressText(addressTextState),
            venue = readPendingState(venueState),
            onDestinationClicked = { updateScreenStateToDestination(viewModel) },
            onMapLocationSelected = onLocationSelected,
            onBackPressed = function,
            onGpsToggleClick = { onBackPressed(activity) },
            onDoneClicked = onLocationSelected,
            onLocationSelected = remember(searchViewModel) { SecondarySearchItemClickRef(searchViewModel) },
            onLocationMethodSelected = remember(viewModel) { SecondaryLocationMethodRef(viewModel) },
            onLocationStatusRageClicked = remember(locationTroubleViewModel) { SecondaryLocationStatusRageClickedRef(locationTroubleViewModel) },
            onLocateUserClicked = onBack,
            onAddressConfirmed = onLocationConfirmed,
            onSelectEntranceClicked = remember(venueEntranceController) { SecondarySelectEntranceRef(venueEntranceController) },
            canHandleBack = { shouldHandleBack(rideRequestNto, viewModel) },
            appService = viewModel.appServiceType,
            rfoState = readVmState(rideForOthersState),
            city = readVenueState(nearbyState).city,
            disabledFavoriteLocations = readScreenState(viewModelState).disabledFavoriteLocations,
            onBackArrowClicked = { popAndNavigateToRoute(navController) },
            onBottomSheetCollapse = remember(viewModel) { SecondaryBottomSheetCollapsedRef(viewModel) },
            onRideForOthersClicked = { logChangeRiderClicked(userActionLogger, rideForOthersViewModel) },
            onFilterClicked = { logDestinationMenuClicked(userActionLogger) },
        )
    }
    companion object {
        private fun updateScreenStateToDestination(viewModel: RideRequestSelectLocationViewModel) {
            viewModel.updateScreenState(ScreenState.Destination)
        }

        /**
         * When activity is null the safe call skips the back press and nothing happens.
         */
        private fun onBackPressed(activity: Activity?) {
            activity?.onBackPressed()
        }

        /**
         * Back is handled only if the deep-link request allows it and the view model agrees. A
         * null request counts as allowing it, so null with canHandleBack true gives true. A
         * request whose shouldHandleBack is false gives false without asking the view model.
         */
        private fun shouldHandleBack(
            rideRequestNto: RideRequestNto?,
            viewModel: RideRequestSelectLocationViewModel
        ): Boolean = (rideRequestNto?.shouldHandleBack ?: true) && viewModel.canHandleBack()

        /**
         * Pops the top entry before pushing the ride-request route, so this screen is not left
         * underneath it.
         */
        private fun popAndNavigateToRoute(navController: NavHostController) {
            navController.popBackStack()
            navController.navigate(RouteNames.RideRequestRoute.route())
        }

        /**
         * Records only the event type, with no further data attached.
         */
        private fun logDestinationMenuClicked(userActionLogger: UiInteractionLogger) {
            userActionLogger.log(
                UiInteractionLogData(UiInteractionEventType.DESTINATION_MENU_CLICKED),
            )
        }

        /**
         * Logs the click before calling the view model, so the event is recorded even if
         * onChangeRiderClicked throws.
         */
        private fun logChangeRiderClicked(
            userActionLogger: UiInteractionLogger,
            rideForOthersViewModel: RideForOthersViewModel
        ) {
            userActionLogger.log(
                UiInteractionLogData(
                    UiInteractionEventType.DESTINATION_RFO_CLICKED,
                ),
            )
            rideForOthersViewModel.onChangeRiderClicked()
        }
    }
}
