/*
 * Hosts the home screen: a map, its markers and a nested navigation host whose start screen
 * depends on a pending ride-locations deep link. In onCreate the deep link is read from
 * DeepLinkDataStore, and onViewCreated writes it back to the store before reading it again to pick
 * the graph. With no destinations the graph starts at the ride request screen with no arguments,
 * with destinations but no origin it starts there with the destinations, and with both it starts
 * at ride preview. The map state manager is attached when this screen builds its own map fragment
 * and is detached in onDestroyView. The ride request telemetry moment starts whenever the graph
 * opens on the ride request screen and ends on a late-cancellation state with a ride id or on any
 * rating action.
 */
package taxi.tap30.passenger.feature.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import passenger.ridepreview.viewmodel.AppViewModel
import passenger.ridepreview.viewmodel.OriginScreenViewModel
import taxi.tap30.passenger.extension.viewBound
import feature.home.cancellation.LateCancellationViewModel
import checks.isNotNull
import deeplink.DeepLinkDataStore
import deeplink.DeepLinkDefinition
import app.favorite5.FavoriteViewModel
import app.datetime.format.collectFlowOnStarted
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.map5.MapFragmentBuilder
import app.map5.MapFragmentProvider
import app.map5.MapStateManagerViewModel
import app.map5.ScreenStateHolder
import cartography.map.CameraUpdateFactory
import maps.MapController
import home.map.marker.HomeMapMarkerHandler
import app.navigation.routes4.DirectionsNavigator
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ride.rating.RatingAction
import ridepreviewscreen.RidePreviewFragmentArgs
import app.riderequest.RideRequestScreenArgs
import sollafen.maps.view.MapFragment
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.RidePreviewRequestData
import taxi.tap30.passenger.datastore.RidePreviewServiceKey
import taxi.tap30.passenger.domain.entity.mapToGateway
import taxi.tap30.passenger.domain.entity.setupPassengerMap
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.RideRequestNto
import app.home.binding.HomeScreenBinding
import app.telemetry.EmbraceMoment
import app.telemetry.EmbraceMomentTracker

class HomeScreen : BaseFragment(), DirectionsNavigator {
    override val layoutId: Int = R.layout.home_screen
    /**
     * Always false, because it only reads the constant topMarginEnabled.
     */
    override val applyTopMargin: Boolean get() = topMarginEnabled
    private val topMarginEnabled = false

    val viewBinding: HomeScreenBinding by viewBound { HomeScreenBinding.bind(it) }

    /**
     * Set in onCreate and written back to the store in every onViewCreated, so a recreated view
     * still sees the deep link the fragment was created with.
     */
    private var pendingDeepLink: DeepLinkDefinition.RideLocationsSelected? = null

    /**
     * Resolved from the Koin scope on first use, which is the first line of work in onCreate.
     */
    private val deepLinkDataStore: DeepLinkDataStore by lazy {
        getKoinScope().get<DeepLinkDataStore>()
    }

    private val mapScreenStateHolder: ScreenStateHolder by activityViewModel()

    internal val mapStateManager: MapStateManagerViewModel by activityViewModel()

    private val homeViewModel: HomeViewModel by activityViewModel()

    val favoriteViewModel: FavoriteViewModel by activityViewModel()

    val appViewModel: AppViewModel by activityViewModel()

    val lateCancellationViewModel: LateCancellationViewModel by viewModel()

    val originScreenViewModel: OriginScreenViewModel by activityViewModel()

    private fun initializeMap() {
        // Reuses the map fragment the activity provides and builds one in childFragmentManager
        // only when findMapFragment returns null.
        val mapFragment = findMapFragment() ?: createMapFragment()
        mapFragment.onInitialized { centerCamera() }
    }

    /**
     * A new handler is built on each view creation and bound to viewLifecycleOwner, so it follows
     * the current view.
     */
    fun initializeMapMarkers() {
        HomeMapMarkerHandler(
            mapContext = requireContext(),
            viewLifecycleOwner = viewLifecycleOwner,
            screenStateHolder = mapScreenStateHolder,
            mapStateManagerViewModel = mapStateManager,
            homeViewModel = homeViewModel,
            originScreenViewModel = originScreenViewModel
        ).initialize()
    }

    /**
     * Centers on homeViewModel.initialLocation at zoom 15. An activity-provided map animates over
     * 500, while a map this screen built jumps there at once.
     */
    private fun MapController.centerCamera() {
        val cameraUpdate = CameraUpdateFactory
            .newLatLngZoom(homeViewModel.initialLocation, 15f, 0f)

        when {
            hasMapFragment() -> {
                camera.animate(cameraUpdate, 500)
            }

            else ->
                camera.move(cameraUpdate)
        }
    }

    /**
     * True only when the activity is a MapFragmentProvider that returns a non-null fragment.
     */
    fun hasMapFragment() =
        findMapFragment().isNotNull()

    fun startRideRequestMoment() {
        EmbraceMomentTracker.startEvent(EmbraceMoment.OpenRideRequestMoment)
    }

    fun endRideRequestMoment() {
        EmbraceMomentTracker.endEvent(EmbraceMoment.OpenRideRequestMoment)
    }

    /**
     * Reports the deep link to the store as handled. onViewCreated calls this only on the ride
     * preview path.
     */
    fun handleDeepLink(deepLink: DeepLinkDefinition.RideLocationsSelected) {
        deepLinkDataStore.deepLinkHandled(deepLink)
    }

    fun createMapFragment(): MapFragment =
        MapFragmentBuilder(requireContext(), childFragmentManager, viewBinding.mapContainerView)
            .setEnableMapTouchHandler(true)
            .setOnTouchListener(::mapTouchChanged)
            .build()
            .also {
                // The style is applied before the map is attached to the manager. Attachment is
                // scoped to viewLifecycleOwner and undone by detach in onDestroyView.
                it.setupPassengerMap(mapStyle = mapStateManager.mapStyle)

                mapStateManager.attachTo(it, viewLifecycleOwner)

                viewLifecycleOwner.lifecycleScope.launch {
                    // collectLatest reapplies the traffic setting for each config emission and
                    // stops when the view lifecycle ends.
                    mapStateManager.mapConfigFlow.collectLatest { config ->
                        mapStateManager.applyOnMap { map ->
                            map.setTrafficEnabled(config.isTrafficEnabled)
                        }
                    }
                }
            }

    private fun mapTouchChanged(touched: Boolean) {
        mapStateManager.mapTouchChanged(touched)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The safe cast turns any other deep link type into null.
        pendingDeepLink = deepLinkDataStore.currentDeepLink() as? DeepLinkDefinition.RideLocationsSelected
        // Subscribes to the screen flow and discards each value for as long as the fragment's
        // lifecycleScope lives.
        lifecycleScope.launch {
            mapScreenStateHolder.screen.collect()
        }

        // Both observers have empty handlers and are tied to the fragment, not the view.
        homeViewModel.observe(this, ::onStateChanged)
        favoriteViewModel.observe(this, ::onFavoriteStateChanged)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next onViewCreated attaches the manager again only if it builds a new map fragment.
        mapStateManager.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectFlowOnStarted(lateCancellationViewModel.stateFlow()) {
            // Null states are skipped. A state carrying a ride id closes the ride request moment.
            it ?: return@collectFlowOnStarted

            if (it.rideId != null) endRideRequestMoment()
        }

        // Runs before currentDeepLink() is read below, so the graph choice uses the deep link
        // captured in onCreate.
        pendingDeepLink?.let { deepLink ->
            deepLinkDataStore.setDeepLink(deepLink)
        }

        homeViewModel.observeHomeDestination()
        initializeMap()
        initializeMapMarkers()
        collectFlowOnStarted(homeViewModel.homeDestinationEvent) {
            // Every non-null rating action ends the ride request moment the same way. null does
            // nothing.
            when (it) {
                is RatingAction.RateById -> {
                    endRideRequestMoment()
                }

                is RatingAction.Skip -> {
                    endRideRequestMoment()
                }

                RatingAction.Dismiss -> {
                    endRideRequestMoment()
                }

                null -> {}
            }
        }

        appViewModel.observe(viewLifecycleOwner, ::onAppStateChanged)

        // The layout must contain a NavHostFragment under this id, or the cast throws.
        val navFragment = childFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment
        val startRequestRideNav = navFragment.navController
        val graph = startRequestRideNav.navInflater.inflate(R.navigation.ride_request_nav_graph)
        val deepLink = deepLinkDataStore.currentDeepLink()

        // Example: origin set with one destination makes both flags true. No origin with one
        // destination makes only hasDestinationsOnly true. Any origin with zero destinations makes
        // both false.
        val hasDeepLink =
            deepLink is DeepLinkDefinition.RideLocationsSelected && deepLink.origin != null && deepLink.destinations.isNotEmpty()

        val hasDestinationsOnly =
            deepLink is DeepLinkDefinition.RideLocationsSelected && deepLink.destinations.isNotEmpty()

        // hasDeepLink implies hasDestinationsOnly, so this branch is taken exactly when there is
        // no RideLocationsSelected deep link with destinations.
        when {
            // Without usable deep link destinations the graph starts at the ride request screen
            !hasDeepLink && !hasDestinationsOnly -> {
                startRideRequestMoment()
                graph.setStartDestination(R.id.rideRequestScreen)
                startRequestRideNav.setGraph(graph, null)
            }

            else -> {
                // The cast holds here because reaching this branch requires hasDestinationsOnly,
                // which checks the type.
                setupDeepLinkGraph(
                    graph = graph,
                    controller = startRequestRideNav,
                    deepLink = deepLink as DeepLinkDefinition.RideLocationsSelected
                )

                // A destinations-only deep link is not reported as handled here.
                if (hasDeepLink) handleDeepLink(deepLink)
            }
        }
    }

    override fun navigate(navDirections: NavDirections) {
        // When a ride cannot be requested, the directions are dropped without navigating.
        if (appViewModel.canRequestRide()) {
            (childFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment)
                .navController.navigate(navDirections)
        }
    }

    /**
     * Returns null when the activity does not implement MapFragmentProvider.
     */
    fun findMapFragment(): MapFragment? {
        val mapFragment = (activity as? MapFragmentProvider)?.requireMapFragment
        return mapFragment
    }

    private fun onStateChanged(@Suppress("UNUSED_PARAMETER") state: HomeViewModel.State) {}

    private fun onFavoriteStateChanged(@Suppress("UNUSED_PARAMETER") state: FavoriteViewModel.FavoriteViewState) {}

    private fun onAppStateChanged(@Suppress("UNUSED_PARAMETER") state: AppViewModel.AppState) {}

    /**
     * Builds the ride preview request from the deep link's origin, destinations, service, waiting
     * time and options, plus the current app service type.
     */
    fun setupRidePreviewGraph(
        graph: NavGraph,
        controller: NavController,
        deepLink: DeepLinkDefinition.RideLocationsSelected
    ) {
        // The origin is non-null here because setupDeepLinkGraph routes only non-null origins to
        // this method. Called directly with a null origin, the !! throws.
        graph.setStartDestination(R.id.ride_preview_redesign_view)
        val data = RidePreviewRequestData(
            origin = deepLink.origin!!.toLatLng(),
            destinations = deepLink.destinations.map { it.toLatLng() },
            selectedService = deepLink.serviceKeySelected?.let { RidePreviewServiceKey(it) },
            waitingTime = deepLink.waitingTime,
            false,
            appServiceType = homeViewModel.currentState.appServiceType.mapToGateway(),
            needTrunk = deepLink.needTrunk,
            silentMode = deepLink.silentMode
        )
        // Only the ride preview moment is started here. It is not ended in this screen.
        EmbraceMomentTracker.startEvent(EmbraceMoment.OpenRidePreviewMoment)
        controller.setGraph(graph, RidePreviewFragmentArgs(data).toBundle())
    }

    fun setupRideRequestGraph(
        graph: NavGraph,
        controller: NavController,
        deepLink: DeepLinkDefinition.RideLocationsSelected
    ) {
        // The ride request screen receives the deep link destinations with origin forced to null.
        startRideRequestMoment()
        graph.setStartDestination(R.id.rideRequestScreen)
        controller.setGraph(
            graph,
            RideRequestScreenArgs(
                data = RideRequestNto(
                    destinations = deepLink.destinations,
                    origin = null
                )
            ).toBundle()
        )
    }

    fun setupDeepLinkGraph(
        graph: NavGraph,
        controller: NavController,
        deepLink: DeepLinkDefinition.RideLocationsSelected
    ) {
        // The origin alone decides between the ride request screen and ride preview. Destinations
        // are already known to be non-empty when onViewCreated calls this.
        when (deepLink.origin) {
            null -> {
                setupRideRequestGraph(graph, controller, deepLink)
            }

            else -> {
                setupRidePreviewGraph(graph, controller, deepLink)
            }
        }
    }
}
