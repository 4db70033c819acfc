/*
 * Runs the destination-first part of the home screen as a fragment whose whole UI is a Compose
 * navigation host that switches among a search screen, two pick-on-map screens and a GPS dialog.
 * The view model's destinationFirstStep drives navigation: the start route is chosen from the
 * current step, and an observer started through LaunchOnce navigates whenever the step changes,
 * handing off to the ride preview on the Ride step. The map state and ride preview view model are
 * shared with the activity, while the map containers are injected against this fragment. The map
 * routes rely on mapMarkerHandler, which is only assigned in onViewCreated.
 */
package taxi.tap30.passenger.feature.home.destinationFirst

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import compose.extension.LaunchOnce
import compose.extension.fullWidthDialog
import compose.extension.state
import destination.DestinationFirstStep
import app.location5.LocationMode
import findonmap.FindOnMapScreen
import gps.GPSAlertModalBottomSheet
import mapkit.EdgePadding
import mapoverlay.MapPinContainerLike
import navigation.navigateAsSingleTop
import nearby.container.NearbyContainer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.state3.RideState
import ridepreview.gotoRidePreview
import search.SearchState
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.data.featuretoggle.FeatureToggles
import taxi.tap30.passenger.feature.home.map.HomeMapState
import ridepreview.viewmodel.RidePreviewViewModel
import taxi.tap30.passenger.ride.request.map.container.FavoriteMarkerMapContainer
import taxi.tap30.passenger.ride.request.map.container.MapPinContainer
import theme.PassengerNewTheme

/**
 * layoutId only feeds getLayoutId; onCreateView below returns a ComposeView rather than inflating
 * that layout.
 */
class DestinationFirstNavGraph(private val layoutId: Int = -1) : BaseFragment() {

    override fun getLayoutId(): Int = layoutId

    private val viewModel: DestinationFirstViewModel by viewModel()

    private val gpsViewModel by viewModel<GpsViewModel>()

    private val mapState: HomeMapState by activityViewModel()

    private val ridePreviewViewModel: RidePreviewViewModel by activityViewModel()

    /**
     * The nearby container gets the map's camera-idle LiveData as a Flow, so it can react each
     * time the camera settles.
     */
    private val nearbyContainer: NearbyContainer by inject {
        parametersOf(this, mapState.cameraIdled.asFlow())
    }
    private val favoriteMarkerMapContainer: FavoriteMarkerMapContainer by inject {
        parametersOf(this)
    }
    /**
     * Created per view because the view lifecycle owner exists only once the view is created and
     * changes with every view; assigned in onViewCreated, through loadMapData.
     */
    private lateinit var mapMarkerHandler: DestinationFirstMapMarkerHandler
    /**
     * mapOverlayContainer is declared further down, but because both are lazy injections it is
     * resolved on first access here, not in declaration order.
     */
    private val mapPinContainer: MapPinContainer by inject {
        parametersOf(this, mapOverlayContainer)
    }
    /**
     * This RideState is built from the shared map state with an empty extra list; searchState is
     * built from it and is later attached to nearbyContainer as a controller.
     */
    private val rideRequestViewModel: RideState by inject {
        parametersOf(mapState, emptyList<Any>())
    }
    private val searchState: SearchState by inject {
        parametersOf(rideRequestViewModel)
    }
    private val mapOverlayContainer: MapPinContainerLike by inject()

    /**
     * Applied to the map in onViewCreated; with the all-zero default the map gets no padding
     * unless a caller changes it first.
     */
    var currentMapPadding: EdgePadding = EdgePadding(0, 0, 0, 0)

    /**
     * The view model is told about the back press first; the result still comes from the base
     * fragment.
     */
    override fun onBackPressed(): Boolean {
        viewModel.navGraphOnBackPressed()
        return super.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                val mainState by viewModel.state()
                val gpsState by gpsViewModel.state()

                PassengerNewTheme {
                    val navController = rememberNavController()
                    // gpsState is checked once, on first composition, so a GPS state that changes
                    // later does not open the dialog again here.
                    LaunchOnce {
                        if (gpsState.shouldShowGPSModal) {
                            navController.navigate(DestinationFirstRoute.Gps.routName())
                        }
                    }
                    observeOnNextStep(navController)
                    NavHost(
                        navController = navController,
                        startDestination = getStartDestination()
                    ) {
                        // Dismissing the GPS sheet with its negative action pops the dialog off
                        // the inner back stack.
                        fullWidthDialog(DestinationFirstRoute.Gps.routName()) {
                            GPSAlertModalBottomSheet(
                                onNegativeClick = { navController.popBackStack() }
                            )
                        }
                        composable(DestinationFirstRoute.Search.routName()) {
                            SearchFirstScreen(
                                uiState = mainState,
                                eventHandler = viewModel::setEvent,
                                onOriginChangeClick = {
                                        mode->
                                    when(mode) {
                                        LocationMode.Origin -> viewModel.focusedOnOrigin()
                                        LocationMode.Destination -> viewModel.focusedOnDestination()
                                        else -> Unit
                                    }
                                },
                                onBackNavClick = { activity?.onBackPressed() }
                            )
                        }
                        composable(DestinationFirstRoute.DestinationOnMap.routName()) {
                            LaunchOnce {
                                // Reads a snapshot of currentState once on entry; if no origin has
                                // been determined yet, no origin marker is drawn.
                                viewModel.currentState.determinedOrigin?.position?.let { position ->
                                    mapMarkerHandler.showOriginMarker(position)
                                }
                            }
                            // The same handler is passed for both back callbacks of
                            // FindOnMapScreen; markers are cleared before the view model handles
                            // the back step, so stale markers don't stay on the map.
                            val onBack: () -> Unit = {
                                mapMarkerHandler.clearMarkers()
                                viewModel.backHandle(LocationMode.Destination)
                            }
                            FindOnMapScreen(
                                LocationMode.Destination,
                                mapState,
                                favoriteMarkerMapContainer,
                                nearbyContainer,
                                mapPinContainer,
                                { locationTitle ->
                                    viewModel.setDestinationData(mapState.currentLocation(), locationTitle)
                                },
                                onBack,
                                onBack
                            )
                        }
                        composable(DestinationFirstRoute.OriginOnMap.routName()) {
                            LaunchOnce {
                                // Mirrors the destination route: the already chosen destination,
                                // if any, is shown as a one-element marker list while the origin
                                // is picked.
                                viewModel.currentState.determinedDestination?.position?.let { position ->
                                    mapMarkerHandler.showDestinationMarker(listOf(position))
                                }
                            }
                            val onBack: () -> Unit = {
                                mapMarkerHandler.clearMarkers()
                                viewModel.backHandle(LocationMode.Origin)
                            }
                            FindOnMapScreen(
                                LocationMode.Origin,
                                mapState,
                                favoriteMarkerMapContainer,
                                nearbyContainer,
                                mapPinContainer,
                                { locationTitle ->
                                    viewModel.setOriginData(mapState.currentLocation(), locationTitle)
                                },
                                onBack,
                                onBack
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun getStartDestination(): String = when (viewModel.currentState.destinationFirstStep) {
        is DestinationFirstStep.DestinationOnMap -> DestinationFirstRoute.DestinationOnMap.routName()
        is DestinationFirstStep.Ride -> DestinationFirstRoute.DestinationOnMap.routName()
        is DestinationFirstStep.Search -> DestinationFirstRoute.Search.routName()
        is DestinationFirstStep.OriginOnMap -> DestinationFirstRoute.OriginOnMap.routName()
    }

    // True when the search screen is already the top entry of the back stack.
    private fun isDestinationOnTop(navController: NavHostController) = navController.backQueue.lastOrNull()
        ?.destination
        ?.route == DestinationFirstRoute.Search.routName()

    /**
     * Registers the step observer against viewLifecycleOwner, so observation stops when the view
     * is destroyed; LaunchOnce keeps recomposition from adding more observers.
     */
    @Composable
    private fun observeOnNextStep(
        navController: NavHostController
    ) {
        val focusManager = LocalFocusManager.current
        LaunchOnce {
        viewModel.observe(viewLifecycleOwner) { state ->
            when {
                state.destinationFirstStep is DestinationFirstStep.Search -> {
                    // Skips navigation when search is already on top, avoiding duplicate entries;
                    // otherwise popUpTo the start route inclusive clears the inner back stack so
                    // search ends up as its only entry. With no start route, the builder returns
                    // early and navigation happens without popping.
                    if (!isDestinationOnTop(navController)) {
                        navController.navigate(route = DestinationFirstRoute.Search.routName()) {
                            popUpTo(navController.graph.startDestinationRoute ?: return@navigate) {
                                inclusive = true
                            }
                        }
                    }
                }
                state.destinationFirstStep is DestinationFirstStep.OriginOnMap -> navController.navigateAsSingleTop(DestinationFirstRoute.OriginOnMap.routName())
                state.destinationFirstStep is DestinationFirstStep.DestinationOnMap -> navController.navigateAsSingleTop(DestinationFirstRoute.DestinationOnMap.routName())
                state.destinationFirstStep is DestinationFirstStep.Ride -> {
                    // Focus is dropped from any focused field before the screen is left for the
                    // ride preview.
                    focusManager.clearFocus()
                    // Uses the fragment's own navigation controller, not the inner Compose one,
                    // because the ride preview lies outside this graph; the returned parameters
                    // reach the shared ride preview view model only while the TorvaVexPerformance
                    // toggle is enabled.
                    gotoRidePreview(findNavController(), state.determinedOrigin, state.determinedDestination) {
                        if (FeatureToggle.TorvaVexPerformance.enabled) {
                            ridePreviewViewModel.setRequestParamsAndSelectedRideService(it)
                        }
                    }
                }
            }
        }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first: it switches the shared map into destination-first mode and creates the
        // marker handler the map routes use.
        loadMapData()
        lifecycle.addObserver(favoriteMarkerMapContainer)
        // The controller is added before the container starts observing the lifecycle, so it is in
        // place for the container's lifecycle callbacks.
        nearbyContainer.addController(searchState)
        lifecycle.addObserver(nearbyContainer)
        setPadding(currentMapPadding)
    }

    private fun loadMapData() {
        mapState.applyState { HomeMapState.HomeMapMode.DestinationFirst }
        mapMarkerHandler = DestinationFirstMapMarkerHandler(requireContext(), viewLifecycleOwner, mapState)
        // Marker setup runs as a coroutine, so it can still be in progress when onViewCreated
        // returns.
        launch {
            mapMarkerHandler.create()
        }
    }

    /**
     * Exposes the activity-scoped map state to code holding this fragment.
     */
    fun getMapState(): HomeMapState = mapState

    fun getViewModel(): DestinationFirstViewModel = viewModel

    /**
     * View models created by this fragment receive no default creation extras.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Forwards the four edges to the map; currentMapPadding is not updated, so a later
     * onViewCreated reapplies the stored value instead.
     */
    fun setPadding(padding: EdgePadding) {
        mapState.applyOnMap { setPadding(padding.left, padding.top, padding.right, padding.bottom) }
    }
}
