package ridepreviewscreen

import app.designsystem.extension.LocalActivity
import app.designsystem.extension.getActivity
import actionlogger.MainEventLogger
import actionlogger.UiInteractionLogger
import android.content.Context
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import app.ssn.state.AuthorizationScreen
import com.google.accompanist.navigation.material.BottomSheetNavigator
import compose.extension.LaunchOnce
import compose.extension.state
import app.navigation.routes4.DeepLinkDestination
import app.ui.view.getDp
import app.navigation9.LocalHomeNavigation
import app.resource.Success
import app.ridepreview.mapping.createLocationPairs
import app.ride.ui.AddressWithLocationUiModel
import app.map5.MapStateManagerViewModel
import app.map5.ScreenStateHolder
import cartography.map.MapController2 as MapController
import navigation.WithNavigation
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import ridepreview.previewroute.PreviewServiceRouteViewModel
import app.rfo.RideForOthersViewModel
import lifecycle.LocationPairs
import taxi.tap30.passenger.feature.home.ridepreview.main.map.RidePreviewMapHandler
import lifecycle.rememberComposeLifecycleOwner
import ridepreview.RidePreview
import app.ride.ui.RidePreviewSubmitButtonData
import app.ridepreview.navigation.RidePreviewNavigator2 as RidePreviewNavigator
import app.navigation.routes4.RidePreviewNavigationStep
import app.map5.RideScreen
import ridepreview.previewsettings.RidePreviewSettingsActions
import app.ridepreview.sideeffects.HandleRequestParams
import app.ridepreview.sideeffects.HandleRidePreviewMapMarkers
import app.ridepreview.sideeffects.ObserveRidePreviewScreenVisibility
import ridepreview.viewmodel.RidePreviewViewModel
import app.errors2.RideRequestViewModel
import garnorel.RideRequestPresenter
import app.ride.navigation.LocalSollafenNavigator
import app.navigator.SollafenNavigator
import taxi.tap30.passenger.RidePreviewRequestData
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.UiInteractionEventType
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.UiInteractionLogData
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.feature.ridepreview.R
import app.ui.toast.LocalToast
import ui.snackbar.ToastController

/**
 * Composable screen content built around one RidePreviewRequestData, which supplies the origin,
 * destinations and request parameters used below.
 */
class RidePreviewNavGraphContent(
    private val data: RidePreviewRequestData,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {

        val context = LocalContext.current
        val activity = LocalActivity.current
        val controller = LocalHomeNavigation.current
        val view = LocalView.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val toast = LocalToast.current
        val navigator = LocalSollafenNavigator.current
        val analyticsReportManager = koinInject<MainEventLogger>()
        val uiInteractionLogger = koinInject<UiInteractionLogger>()
        // Scoped to the activity, not this destination, so other screens on the same activity
        // share this instance. The cast throws if the context's activity is not a
        // ComponentActivity.
        val screenStateHolder = koinViewModel<ScreenStateHolder>(
            viewModelStoreOwner = LocalContext.current.getActivity() as ComponentActivity
        )
        // Activity-scoped like screenStateHolder, so map state is shared beyond this graph.
        val mapStateManagerViewModel = koinViewModel<MapStateManagerViewModel>(
            viewModelStoreOwner = LocalContext.current.getActivity() as ComponentActivity
        )
        val ridePreviewViewModel = koinViewModel<RidePreviewViewModel>()
        val rideRequestViewModel = koinViewModel<RideRequestViewModel>()
        val rideForOther = koinViewModel<RideForOthersViewModel>()
        val rideForOtherState = rideForOther.state()
        val ridePreviewNavigator = koinInject<RidePreviewNavigator>()
        val authorizationScreen = koinInject<AuthorizationScreen>()
        // With skipHalfExpanded the sheet is only ever fully expanded or hidden, and it starts
        // hidden.
        val bottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )
        // Remembered so recomposition keeps one navigator bound to the same sheet state.
        val bottomSheetNavigator = remember {
            BottomSheetNavigator(bottomSheetState)
        }
        // Remembered without keys, so the presenter keeps the first view models, lifecycle owner
        // and activity it saw. activity!! throws if LocalActivity is null. The bound reference
        // reads the lazy toast value when the presenter is built, not on the first error.
        val rideRequestPresenter = remember {
            RideRequestPresenter(
                viewModel = rideRequestViewModel,
                ridePreviewViewModel = ridePreviewViewModel,
                ridePreviewNavigator = ridePreviewNavigator,
                sollafenNavigator = navigator,
                lifecycleOwner = lifecycleOwner,
                activity = activity!!,
                showError = { message -> toast.error(message) {} },
            )
        }

        val previewServiceRouteViewModel = koinViewModel<PreviewServiceRouteViewModel>()
        val composeLifecycleOwner: LifecycleOwner = rememberComposeLifecycleOwner()

        // The lambda reads the view model's current preview on every call, not a snapshot taken
        // here.
        val ridePreviewSettingsActions = remember {
            RidePreviewSettingsActions { getRidePreviewState(ridePreviewViewModel) }
        }
        // Marker locations come from a lambda, so each call rebuilds them from the view model's
        // latest state.
        val ridePreviewMapHandler = remember {
            RidePreviewMapHandler(
                context,
                composeLifecycleOwner,
                mapStateManagerViewModel,
                screenStateHolder,
                getLocationPairsForMarkers = {
                    buildLocationPairs(context, data, ridePreviewViewModel)
                },
                previewServiceRouteViewModel = previewServiceRouteViewModel,
                onOriginClicked = {
                    onOriginMarkerClicked(ridePreviewSettingsActions, controller, uiInteractionLogger)
                },
                onDestinationClicked = {
                    onDestinationMarkerClicked(uiInteractionLogger)
                },
            )
        }

        SetupRouteOnMap(
            mapStateManagerViewModel,
            previewServiceRouteViewModel,
            ridePreviewViewModel,
            ridePreviewMapHandler
        )
        ActionLogRidePreviewMap(
            mapStateManagerViewModel = mapStateManagerViewModel,
        )
        // invoke runs on every recomposition, so the shown event is logged inside LaunchOnce
        // rather than directly.
        LaunchOnce {
            PreviewShownLogger(analyticsReportManager)()
        }
        // Keyed on data, controller and navigator so the child gets the same lambda until one of
        // them changes.
        val navigateToRequestFlow = remember(data, controller, navigator) {
            {
                RidePreviewNavGraphContent.navigateToRequestFlow(data, controller, navigator)
            }
        }

        HandleRequestParams(
            argumentsData = data,
            ridePreviewViewModel = ridePreviewViewModel,
        )
        LaunchOnce {
            screenStateHolder.updateScreen(RideScreen.TorvaVex)
        }
        HandleRidePreviewMapMarkers(
            ridePreviewMapHandler = ridePreviewMapHandler,
            ridePreviewViewModel = ridePreviewViewModel,
            lifecycleOwner = composeLifecycleOwner,
        )
        ObserveRidePreviewScreenVisibility(
            ridePreviewViewModel = ridePreviewViewModel,
        )
        WithNavigation(
            navigator = bottomSheetNavigator,
        ) { navHostController ->
            RidePreviewNavHostContent(
                ridePreviewNavigator = ridePreviewNavigator,
                viewModel = ridePreviewViewModel,
                context = context,
                presenter = rideRequestPresenter,
                navController = controller,
                rideForOthersViewModel = rideForOther,
                mapStateManagerViewModel = mapStateManagerViewModel,
                appNavigator = navigator,
                mainEventLogger = analyticsReportManager,
                onComplete = navigateToRequestFlow,
                activity = activity!!,
                mapHandler = ridePreviewMapHandler,
                view = view,
                rideForOthersState = rideForOtherState,
                uiInteractionLogger = uiInteractionLogger,
                authorizationScreen = authorizationScreen,
            )(navHostController)
        }
    }

    companion object {

        fun applyMapPadding(
            mapStateManagerViewModel: MapStateManagerViewModel,
            ridePreviewMapHandler: RidePreviewMapHandler,
            view: View,
            topPadding: Int,
            bottomPadding: Int,
        ) {
            mapStateManagerViewModel.applyOnMap {
                applyPaddingToMap(
                    topPadding,
                    bottomPadding,
                    ridePreviewMapHandler,
                    view,
                    this
                )
            }
        }

        private fun applyPaddingToMap(
            topPadding: Int,
            bottomPadding: Int,
            ridePreviewMapHandler: RidePreviewMapHandler,
            view: View,
            mapController: MapController
        ) {
            // Side padding is fixed at 20dp. A negative bottom value such as -12 becomes 0, while
            // top is passed through unchanged.
            mapController.setPadding(
                left = getDp(20),
                top = topPadding,
                right = getDp(20),
                bottom = bottomPadding.coerceAtLeast(0)
            )
            // Runs after setPadding so the zoom is computed against the new padding.
            ridePreviewMapHandler.updateZoom(view)
        }

        /**
         * Shows a progress bar with an empty title and blocks taps until the button state is set
         * again.
         */
        fun disableRequestButton(navigator: RidePreviewNavigator) = with(navigator) {
            setButtonState(
                RidePreviewSubmitButtonData(
                    title = "",
                    isLoading = true,
                    isEnabled = false,
                )
            )
        }

        fun updateRequestButtonTitle(
            ridePreviewViewModel: RidePreviewViewModel,
            context: Context,
        ) {
            ridePreviewViewModel.updateRequestButtonData(
                label = resolveRequestTitle(
                    ridePreviewViewModel = ridePreviewViewModel,
                    context = context,
                )
            )
        }

        /**
         * Prebook always uses the fixed string resource. Any other service uses the selected
         * service's configured title, which is null when no service is selected or it has no
         * config.
         */
        private fun resolveRequestTitle(
            ridePreviewViewModel: RidePreviewViewModel,
            context: Context,
        ): String? {
            val currentState = ridePreviewViewModel.currentState
            return if (currentState.appServiceType == AppServiceType.Tile.Prebook) {
                context.getString(R.string.prebook_submit_date)
            } else {
                ridePreviewViewModel.getSelectedServiceUiModel()?.ridePreviewServiceConfig?.requestTitle
            }
        }

        fun getToastValue(toast: Lazy<ToastController>): ToastController = toast.value
        /**
         * True only when the current step is exactly the RideRequest step.
         */
        fun isFinalNavigationStep(navigator: RidePreviewNavigator): Boolean {
            return navigator.getRidePreviewNavigationCurrentStepValue() == RidePreviewNavigationStep.RideRequest
        }

        fun getUiState(
            rideForOtherState: State<RideForOthersViewModel.State>
        ): RideForOthersViewModel.State {
            return rideForOtherState.value
        }

        /**
         * Preview-derived fields are null until the matching data exists. Null drop-off entries
         * are removed, so the list holds only known locations.
         */
        fun buildLocationPairs(
            context: Context,
            data: RidePreviewRequestData,
            ridePreviewViewModel: RidePreviewViewModel,
        ): LocationPairs {
            return createLocationPairs(
                context = context,
                origin = data.origin,
                destinations = data.destinations,
                originAddress = ridePreviewViewModel.getSelectedServiceUiModel()?.pickUpLocation?.let { AddressWithLocationUiModel(it.address, it.location) },
                destinationAddresses = ridePreviewViewModel.getSelectedServiceUiModel()?.dropOffLocations?.filterNotNull()?.map { AddressWithLocationUiModel(it.address, it.location) },
                ridePreviewAvailable = ridePreviewViewModel.currentState.torvaVex is Success,
                type = ridePreviewViewModel.currentState.appServiceType,
                originShortAddress = ridePreviewViewModel.currentState.ridePreviewV2.data?.origin?.shortAddress,
                destinationShortAddresses = ridePreviewViewModel.currentState.ridePreviewV2.data?.destinations?.map { it.shortAddress }
            )
        }

        /**
         * Navigation to origin editing starts before the click is logged.
         */
        fun onOriginMarkerClicked(
            actions: RidePreviewSettingsActions,
            controller: NavHostController,
            logger: UiInteractionLogger,
        ) {
            actions.onEditOriginClicked(controller)
            logger.log(
                UiInteractionLogData(
                    type = UiInteractionEventType.PREVIEW_ORIGIN_MARKER_CLICKED,
                )
            )
        }

        fun onDestinationMarkerClicked(
            logger: UiInteractionLogger,
        ) {
            logger.log(
                UiInteractionLogData(
                    type = UiInteractionEventType.PREVIEW_DESTINATION_MARKER_CLICKED,
                )
            )
        }

        /**
         * The trailing lambda pops through SollafenNavigator, not through controller.
         */
        fun navigateToRequestFlow(
            data: RidePreviewRequestData,
            controller: NavHostController,
            navigator: SollafenNavigator,
        ) {
            handleBackFromOriginSearchPreview(data, controller) {
                popBackStack(navigator)
            }
        }

        fun getRidePreviewState(ridePreviewViewModel: RidePreviewViewModel): RidePreview? {
            return ridePreviewViewModel.getCurrentRidePreview()
        }

        fun popBackStack(navigator: SollafenNavigator) {
            navigator.navigateToScreen(SollafenScreen.General.PopBackStack)
        }
    }
}
