/*
 * Builds the origin-picking screen of the ride request flow by wiring view models, navigation
 * controllers and loggers into the callbacks of RideRequestSelectLocationScreen. The constructor
 * keeps the dependencies and a set of Compose State holders. invoke reads their current values
 * during composition, so the screen recomposes when any of them changes. User actions leave the
 * screen in three ways: method references into the view models, analytics logging, or navigation
 * on navController for the location flow and previewNavController for ride previews.
 */
package riderequest.navgraph

import android.app.Activity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.location7.NearbyState
import app.locationtrouble.ui.LocationTroubleNavigationViewModel
import app.ride.request.PickerLogger
import app.ride.request.ScreenState
import app.riderequest.RideRequestSelectLocationScreen
import app.riderequest.RideRequestSelectLocationViewModel
import app.rfo.RideForOthersViewModel
import app.mappins.SelectLocationMapPinsViewModel
import app.selectlocation.VenueUiModel
import app.entrance.VenueEntranceController
import analytics4.log
import com.zalrerex.cartographer.LatLng
import walking.ui.WalkingViewModel
import home.analytics.HomeEvents
import riderequest.viewmodel.RideRequestSearchViewModel
import ride.preview.RidePreviewNavigator
import routes.RouteNames
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.UiInteractionEventType
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.UiInteractionLogData
import taxi.tap30.passenger.domain.util.deeplink.RideRequestNto
import actionlogger.UiInteractionLogger

/**
 * The State parameters are read through .value only inside invoke, so callers must pass holders
 * that outlive recomposition for updates to reach the screen. addressText is a MutableState, but
 * this class only reads it.
 */
class RideRequestNavGraphContent(
	private val viewModel: RideRequestSelectLocationViewModel,
	private val searchViewModel: RideRequestSearchViewModel,
	private val locationTroubleViewModel: LocationTroubleNavigationViewModel,
	private val venueEntranceController: VenueEntranceController,
	private val mapPinsViewModel: SelectLocationMapPinsViewModel,
	private val walkingViewModel: WalkingViewModel,
	private val onLocationSelected: (LatLng) -> Unit,
	private val activity: Activity?,
	private val onBack: () -> Unit,
	private val onCameraIdle: (LatLng, Boolean) -> Unit,
	private val rideRequestNto: RideRequestNto?,
	private val navController: NavHostController,
	private val previewNavController: NavHostController,
	private val logger: UiInteractionLogger,
	private val rfoViewModel: RideForOthersViewModel,
	private val viewModelState: State<RideRequestSelectLocationViewModel.ViewModelState>,
	private val isSheetExpanded: State<Boolean>,
	private val isAcceptEnabled: State<Boolean?>,
	private val addressText: MutableState<String?>,
	private val rfoState: State<RideForOthersViewModel.RideForOthersState>,
	private val venueState: State<VenueUiModel?>,
	private val nearbyState: State<NearbyState>,
) {

	/**
	 * Matches the shape of a Navigation Compose destination body, taking the animated scope and
	 * back stack entry. An instance can therefore be called like a function from the graph's
	 * content block.
	 */
	@Composable
	operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
		// The screen is fixed to the origin step through ScreenState.Origin and
		// PickerLogger.Origin. A null isAcceptEnabled counts as disabled because of the == true
		// check. Map picks and search results share onLocationSelected. onLocationClick pops the
		// current entry before navigating to RideRequestRoute, so the route replaces this screen
		// instead of stacking on it. A ride suggestion is first recorded in the view model and
		// logged, and only then opened on the preview controller together with the deep link data.
		// The app bar back does nothing when activity is null, and onMenuClick only logs.
		RideRequestSelectLocationScreen(
			mapPinsViewModel = mapPinsViewModel,
			searchViewModel = searchViewModel,
			logger = PickerLogger.Origin,
			screenState = ScreenState.Origin,
			walkingViewModel = walkingViewModel,
			isAcceptEnabled = isAcceptEnabled.value == true,
			isSheetExpanded = isSheetExpanded.value,
			addressText = addressText.value,
			venueUiModel = venueState.value,
			searchViewToBeCollapsed = { viewModel.updateScreenState(ScreenState.Origin) },
			onLocationSelected = onLocationSelected,
			onBackPressed = viewModel::backPressed,
			onAppbarBackClicked = { activity?.onBackPressed() },
			onSearchResultSelected = onLocationSelected,
			onSearchItemClick = searchViewModel::onSearchItemClick,
			setUserSelectOption = viewModel::setLocationMethod,
			onOriginErrorMessageClicked = locationTroubleViewModel::locationStatusRageClicked,
			onPopupDismiss = onBack,
			onCameraIdle = onCameraIdle,
			selectEntrance = venueEntranceController::selectEntrance,
			// Back is handled here only if the deep link allows it and the view model can take it
			deepLinkHandleBackPressed = {
				(rideRequestNto == null || rideRequestNto.shouldHandleBack) && viewModel.canHandleBack()
			},
			appServiceType = viewModel.appServiceType,
			rfoUiModel = rfoState.value,
			rideSuggestionFabUiModel = viewModelState.value.dalraTo,
			city = nearbyState.value.city,
			disabledFavoriteLocations = viewModelState.value.disabledFavoriteLocations,
			onLocationClick = {
				navController.popBackStack()
				navController.navigate(RouteNames.RideRequestRoute.route())
			},
			onChooseRidePreviewClick = {
				val torvaVex = previewNavController
				viewModel.rideSuggestionClicked(it)
				log(HomeEvents.originRideSuggestionClickedEvent)
				RidePreviewNavigator.navigateToPreview(torvaVex, rideRequestNto, it)
			},
			onChooseRidePreviewVisibilityChange = { it ->
				log(HomeEvents.homeOriginBottomSheetCollapsed)
			},
			onChangeRiderClick = {
				logger.log(
					UiInteractionLogData(
						type = UiInteractionEventType.ORIGIN_RFO_CLICKED
					)
				)
				rfoViewModel.onChangeRiderClicked()
			},
			onMenuClick = {
				logger.log(
					UiInteractionLogData(
						type = UiInteractionEventType.ORIGIN_MENU_CLICKED
					)
				)
			},
		)
	}
}
