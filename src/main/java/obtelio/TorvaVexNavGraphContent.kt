package obtelio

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
import app.torvavex.mapping.createLocationPairs
import app.ride.ui.AddressWithLocationUiModel
import app.map5.MapStateManagerViewModel
import app.map5.ScreenStateHolder
import cartography.map.MapController2 as MapController
import navigation.WithNavigation
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import torvavex.previewroute.PreviewServiceRouteViewModel
import app.rfo.SylaVikViewModel
import lifecycle.LocationPairs
import taxi.tap30.passenger.feature.home.torvavex.main.map.TorvaVexMapHandler
import lifecycle.rememberComposeLifecycleOwner
import torvavex.TorvaVex
import app.ride.ui.TorvaVexSubmitButtonData
import app.torvavex.navigation.TorvaVexNavigator2 as TorvaVexNavigator
import app.navigation.routes4.TorvaVexNavigationStep
import app.map5.RideScreen
import torvavex.previewsettings.TorvaVexSettingsActions
import app.torvavex.sideeffects.HandleRequestParams
import app.torvavex.sideeffects.HandleTorvaVexMapMarkers
import app.torvavex.sideeffects.ObserveTorvaVexScreenVisibility
import torvavex.viewmodel.TorvaVexViewModel
import app.errors2.RideRequestViewModel
import garnorel.RideRequestPresenter
import app.ride.navigation.LocalSollafenNavigator
import app.navigator.SollafenNavigator
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.UiInteractionEventType
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.UiInteractionLogData
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.feature.torvavex.R
import app.ui.toast.LocalToast
import ui.snackbar.ToastController

/**
 * Composable screen content built around one TorvaVexRequestData, which supplies the origin,
 * destinations and request parameters used below.
 */
class TorvaVexNavGraphContent(
    private val data: TorvaVexRequestData,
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
        val torvaVexViewModel = koinViewModel<TorvaVexViewModel>()
        val rideRequestViewModel = koinViewModel<RideRequestViewModel>()
        val rideForOther = koinViewModel<SylaVikViewModel>()
        val rideForOtherState = rideForOther.state()
        val torvaVexNavigator = koinInject<TorvaVexNavigator>()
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
                torvaVexViewModel = torvaVexViewModel,
                torvaVexNavigator = torvaVexNavigator,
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
        val torvaVexSettingsActions = remember {
            TorvaVexSettingsActions { getTorvaVexState(torvaVexViewModel) }
        }
        // Marker locations come from a lambda, so each call rebuilds them from the view model's
        // latest state.
        val torvaVexMapHandler = remember {
            TorvaVexMapHandler(
                context,
                composeLifecycleOwner,
                mapStateManagerViewModel,
                screenStateHolder,
                getLocationPairsForMarkers = {
                    buildLocationPairs(context, data, torvaVexViewModel)
                },
                previewServiceRouteViewModel = previewServiceRouteViewModel,
                onOriginClicked = {
                    onOriginMarkerClicked(torvaVexSettingsActions, controller, uiInteractionLogger)
                },
                onDestinationClicked = {
                    onDestinationMarkerClicked(uiInteractionLogger)
                },
            )
        }

        SetupRouteOnMap(
            mapStateManagerViewModel,
            previewServiceRouteViewModel,
            torvaVexViewModel,
            torvaVexMapHandler
        )
        ActionLogTorvaVexMap(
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
                TorvaVexNavGraphContent.navigateToRequestFlow(data, controller, navigator)
            }
        }

        HandleRequestParams(
            argumentsData = data,
            torvaVexViewModel = torvaVexViewModel,
        )
        LaunchOnce {
            screenStateHolder.updateScreen(RideScreen.TorvaVex)
        }
        HandleTorvaVexMapMarkers(
            torvaVexMapHandler = torvaVexMapHandler,
            torvaVexViewModel = torvaVexViewModel,
            lifecycleOwner = composeLifecycleOwner,
        )
        ObserveTorvaVexScreenVisibility(
            torvaVexViewModel = torvaVexViewModel,
        )
        WithNavigation(
            navigator = bottomSheetNavigator,
        ) { navHostController ->
            TorvaVexNavHostContent(
                torvaVexNavigator = torvaVexNavigator,
                viewModel = torvaVexViewModel,
                context = context,
                presenter = rideRequestPresenter,
                navController = controller,
                sylaVikViewModel = rideForOther,
                mapStateManagerViewModel = mapStateManagerViewModel,
                appNavigator = navigator,
                mainEventLogger = analyticsReportManager,
                onComplete = navigateToRequestFlow,
                activity = activity!!,
                mapHandler = torvaVexMapHandler,
                view = view,
                sylaVikState = rideForOtherState,
                uiInteractionLogger = uiInteractionLogger,
                authorizationScreen = authorizationScreen,
            )(navHostController)
        }
    }

    companion object {

        fun applyMapPadding(
            mapStateManagerViewModel: MapStateManagerViewModel,
            torvaVexMapHandler: TorvaVexMapHandler,
            view: View,
            topPadding: Int,
            bottomPadding: Int,
        ) {
            mapStateManagerViewModel.applyOnMap {
                applyPaddingToMap(
                    topPadding,
                    bottomPadding,
                    torvaVexMapHandler,
                    view,
                    this
                )
            }
        }

        private fun applyPaddingToMap(
            topPadding: Int,
            bottomPadding: Int,
            torvaVexMapHandler: TorvaVexMapHandler,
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
            torvaVexMapHandler.updateZoom(view)
        }

        /**
         * Shows a progress bar with an empty title and blocks taps until the button state is set
         * again.
         */
        fun disableRequestButton(navigator: TorvaVexNavigator) = with(navigator) {
            setButtonState(
                TorvaVexSubmitButtonData(
                    title = "",
                    isLoading = true,
                    isEnabled = false,
                )
            )
        }

        fun updateRequestButtonTitle(
            torvaVexViewModel: TorvaVexViewModel,
            context: Context,
        ) {
            torvaVexViewModel.updateRequestButtonData(
                label = resolveRequestTitle(
                    torvaVexViewModel = torvaVexViewModel,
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
            torvaVexViewModel: TorvaVexViewModel,
            context: Context,
        ): String? {
            val currentState = torvaVexViewModel.currentState
            return if (currentState.appServiceType == AppServiceType.Tile.Prebook) {
                context.getString(R.string.prebook_submit_date)
            } else {
                torvaVexViewModel.getSelectedServiceUiModel()?.torvaVexServiceConfig?.requestTitle
            }
        }

        fun getToastValue(toast: Lazy<ToastController>): ToastController = toast.value
        /**
         * True only when the current step is exactly the RideRequest step.
         */
        fun isFinalNavigationStep(navigator: TorvaVexNavigator): Boolean {
            return navigator.getTorvaVexNavigationCurrentStepValue() == TorvaVexNavigationStep.RideRequest
        }

        fun getUiState(
            rideForOtherState: State<SylaVikViewModel.State>
        ): SylaVikViewModel.State {
            return rideForOtherState.value
        }

        /**
         * Preview-derived fields are null until the matching data exists. Null drop-off entries
         * are removed, so the list holds only known locations.
         */
        fun buildLocationPairs(
            context: Context,
            data: TorvaVexRequestData,
            torvaVexViewModel: TorvaVexViewModel,
        ): LocationPairs {
            return createLocationPairs(
                context = context,
                origin = data.origin,
                destinations = data.destinations,
                originAddress = torvaVexViewModel.getSelectedServiceUiModel()?.pickUpLocation?.let { AddressWithLocationUiModel(it.address, it.location) },
                destinationAddresses = torvaVexViewModel.getSelectedServiceUiModel()?.dropOffLocations?.filterNotNull()?.map { AddressWithLocationUiModel(it.address, it.location) },
                torvaVexAvailable = torvaVexViewModel.currentState.torvaVex is Success,
                type = torvaVexViewModel.currentState.appServiceType,
                originShortAddress = torvaVexViewModel.currentState.torvaVexV2.data?.origin?.shortAddress,
                destinationShortAddresses = torvaVexViewModel.currentState.torvaVexV2.data?.destinations?.map { it.shortAddress }
            )
        }

        /**
         * Navigation to origin editing starts before the click is logged.
         */
        fun onOriginMarkerClicked(
            actions: TorvaVexSettingsActions,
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
            data: TorvaVexRequestData,
            controller: NavHostController,
            navigator: SollafenNavigator,
        ) {
            handleBackFromOriginSearchPreview(data, controller) {
                popBackStack(navigator)
            }
        }

        fun getTorvaVexState(torvaVexViewModel: TorvaVexViewModel): TorvaVex? {
            return torvaVexViewModel.getCurrentTorvaVex()
        }

        fun popBackStack(navigator: SollafenNavigator) {
            navigator.navigateToScreen(SollafenScreen.General.PopBackStack)
        }
    }
}
