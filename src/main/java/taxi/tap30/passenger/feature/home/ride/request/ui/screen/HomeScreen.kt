/*
 * Hosts a nested navigation host for the ride-request flow and either reuses the activity's map
 * fragment or builds its own in a child container. Once the view exists, it wires observers for
 * navigation events, home state, announcements and prebook availability. It then picks the nested
 * graph's start destination from the current deep link or the destination-first version, sets the
 * graph, and centres the map. On every resume it re-applies a pending ride-request deep link to
 * the same nested nav controller and may restart the app. Deep links are read through
 * DeepLinkManager and marked handled only in some branches.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import deeplinks.DeepLinkManager
import events.NavigateEvent
import homepage.HomePageViewModel
import homestate.RideRequestEvent
import homestate.RideRequestScreenViewModel
import app.ride.request.RideRequestState
import app.errors2.RideRequestViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import loadable.SuccessState
import mapcamera.CameraUpdate
import app.location.repository.LocationProvider
import app.map5.MapFragmentBuilder
import mapstate.MapFragmentHost
import mapstate.MapScreen
import mapstate.MapScreenStateHolder
import navigator.FindingDriverNavigator
import navigator.FragmentNavigator
import navigator.FullPageNavigator
import navigator.MainNavigator
import navigator.NavDestinations
import navigator.NavigatorHost
import navigator.RateNavigator
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import origin.OriginScreenArgs
import preview.RidePreviewArgs
import riderequest.RideRequestDependencies
import ridepreview.viewmodel.RidePreviewViewModel
import service.ServiceViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.OriginScreenParams
import taxi.tap30.passenger.RidePreviewRequestData
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.data.featuretoggle.FeatureToggles
import taxi.tap30.passenger.datastore.RidePreviewServiceKey
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.DestinationFirstVersion
import taxi.tap30.passenger.domain.entity.mapToGateway
import taxi.tap30.passenger.domain.entity.setupPassengerMap
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.DeepLink
import taxi.tap30.passenger.domain.util.deeplink.FragmentDestination
import taxi.tap30.passenger.feature.home.R
import app.home.binding.HomeScreenBinding
import taxi.tap30.passenger.feature.prebook.ui.PrebookViewModel
import sollafen.maps.core.legacy.MapFragment
import taxi.tap30.passenger.extension.viewBound

/** Root composite screen that coordinates map, ride request UI, preview, and finding-driver flows. */
class HomeScreen : BaseFragment(), NavigatorHost {

    override val applyTopMargin: Boolean = false

    override val layoutId: Int
        get() = R.layout.home_screen

    /**
     * Each property delegated to activityViewModel resolves the instance owned by the host
     * activity, so its state is shared with other screens of that activity and outlives this
     * fragment's view.
     */
    private val mapScreenStateHolder: MapScreenStateHolder by activityViewModel()
    internal val mapStateManager: LocationProvider by activityViewModel()
    private val homeViewModel: RideRequestViewModel by activityViewModel()
    private val serviceViewModel: ServiceViewModel by activityViewModel()
    private val homePageViewModel: HomePageViewModel by activityViewModel()
    /**
     * These lazy Koin lookups resolve on first access, not when the fragment is constructed.
     */
    private val deepLinkViewModel: FindingDriverNavigator by lazy { get() }
    internal val fullPageNavigator: FullPageNavigator by lazy { get() }
    private val findingDriverNavigator: DeepLinkManager by lazy { get() }
    private val rideStatusViewModel: RideRequestScreenViewModel by activityViewModel()

    private val mapController: PrebookViewModel by activityViewModel()
    private val ridePreviewViewModel: RidePreviewViewModel by activityViewModel()
    private val rideRequestState: RideRequestState by activityViewModel()
    /**
     * Built on each read because viewLifecycleOwner throws before the view exists and changes with
     * every view; it is read in onViewCreated.
     */
    private val rideRequestDependencies: RideRequestDependencies
        get() = RideRequestDependencies(
            requireContext(),
            viewLifecycleOwner,
            mapScreenStateHolder,
            mapStateManager,
            homeViewModel,
            rideRequestState,
        )
    private val prebookViewModel: RideRequestEvent by activityViewModel()
    private val viewBinding: HomeScreenBinding by viewBound(HomeScreenBinding::bind)

    private val rateNavigator: RateNavigator by lazy { get() }
    private val fragmentNavigator: FragmentNavigator by lazy { get() }
    private val mainNavigator: MainNavigator by lazy { get() }

    /**
     * Returns null when the host activity does not implement MapFragmentHost; that null means this
     * screen must build and own its map.
     */
    private fun findActivityMapFragment(): MapFragment? {
        return (activity as? MapFragmentHost)?.requireMapFragment
    }

    /**
     * Uses the activity map when there is one, else creates a map inside this screen's layout, and
     * moves the camera only after that map reports it is initialized.
     */
    private fun centerMapOnInitialLocation() {
        val activityMapFragment = findActivityMapFragment()

        val mapFragmentToCenter = activityMapFragment ?: createMapFragment()

        mapFragmentToCenter.onInitialized {
            // The update targets homeViewModel.initialLocation with the values 15.0f and 0.0f.
            val cameraUpdate = CameraUpdate.newLatLngZoom(
                homeViewModel.initialLocation,
                15.0f,
                0.0f,
            )

            // With the activity's map the camera animates with 500 as its duration argument; a map
            // built by this screen jumps straight to the position.
            if (isMapAttached()) {
                camera.animate(cameraUpdate, 500)
            } else {
                camera.move(cameraUpdate)
            }
        }
    }

    /**
     * Needs the view to exist, because it uses viewBinding.mapContainerView and
     * viewLifecycleOwner; it is only reached from centerMapOnInitialLocation at the end of
     * onViewCreated.
     */
    private fun createMapFragment(): MapFragment {
        val mapFragment = MapFragmentBuilder(requireContext(), childFragmentManager, viewBinding.mapContainerView)
            .setEnableMapTouchHandler(true)
            .setOnTouchListener { mapStateManager.mapTouchChanged(it) }
            .build()
        mapFragment.setupPassengerMap(requireContext(), mapStateManager.getMapStyle())
        // This attach is paired with the detach in onDestroyView, which also runs only when no
        // activity map exists.
        mapStateManager.attachTo(mapFragment, viewLifecycleOwner)
        viewLifecycleOwner.lifecycleScope.launch {
            mapStateManager.mapConfigFlow.collectLatest {
            }
        }
        return mapFragment
    }

    /**
     * Without an origin the graph starts at the origin screen, with only the destinations passed
     * along as Coordinates; with an origin it starts at ride_preview_view with full request data.
     * For example, a link with origin null and two destinations opens origin selection carrying
     * both points.
     */
    fun setDeepLinkGraph(
        graph: NavGraph,
        navController: NavController,
        it: DeepLink.RideRequest,
    ) {
        if (it.origin == null) {
            graph.setStartDestination(NavDestinations.originDestinationId())
            navController.setGraph(
                graph,
                OriginScreenArgs(
                    params = OriginScreenParams(
                        null,
                        it.destinations.map { c -> Coordinates(c.latitude, c.longitude) },
                        0,
                        false,
                    ),
                ).toBundle(),
            )
        } else {
            graph.setStartDestination(R.id.ride_preview_view)
            val requestData = RidePreviewRequestData(
                it.origin!!.toLatLng(),
                it.destinations.map { c -> c.toLatLng() },
                it.serviceKeySelected?.let { s -> RidePreviewServiceKey(s) },
                0,
                false,
                mapToGateway(homeViewModel.getCurrentState().appServiceType),
                it.shouldShowLegacyFlow,
            )
            // With the toggle on, the preview view model receives the request data before the
            // graph is set, not only through the bundle arguments.
            if (FeatureToggle.TorvaVexPerformance.enabled) {
                this@HomeScreen.ridePreviewViewModel.setRequestParamsAndSelectedRideService(
                    requestData,
                )
            }

            navController.setGraph(
                graph,
                RidePreviewArgs(
                    requestData,
                ).toBundle(),
            )
        }
    }

    /**
     * True only when the host activity supplies the map.
     */
    fun isMapAttached(): Boolean {
        return findActivityMapFragment() != null
    }

    fun observePrebookAvailability() {
        // observeHomeState calls this on every Prebook state emission; clearing this owner's
        // observers first keeps one observer instead of stacking one per emission, each of which
        // would show its own toast.
        mapController.isPrebookAvailableLiveEvent.removeObservers(viewLifecycleOwner)
        mapController.isPrebookAvailableLiveEvent.observe(viewLifecycleOwner) {
            // Only an emission equal to SuccessState(true) shows the toast and opens onboarding;
            // every other state is ignored.
            if (it == SuccessState(true)) {
                Toast.makeText(requireContext(), R.string.already_have_prebook, Toast.LENGTH_LONG).show()
                fragmentNavigator.showFragment(requireActivity(), FragmentDestination.Onboarding)
            }
        }
    }

    override fun navigate(navDirections: NavDirections) {
        // When canRequestRide is false the navigation request is dropped silently.
        if (rideStatusViewModel.canRequestRide()) {
            // The cast throws if the nested host is missing or of another type.
            val nestedNavHost = childFragmentManager.findFragmentById(
                R.id.home_nav_host_fragment,
            ) as NavHostFragment
            nestedNavHost.navController.navigate(navDirections)
        }
    }

    /**
     * Used to show the full-page announcement only while one of these three screens is current.
     */
    fun isOriginSelectionScreen(): Boolean {
        return when (mapScreenStateHolder.screen.value) {
            MapScreen.SelectOrigin,
            MapScreen.DestinationFirstV3,
            MapScreen.DestinationFirstV4,
            -> true

            else -> false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (FeatureToggle.TorvaVexPerformance.enabled) {
            ridePreviewViewModel.stateLiveData()
        }

        // These observers are tied to the fragment's own lifecycle, not the view's, so they
        // survive view recreation.
        lifecycleScope.launch {
            mapScreenStateHolder.screen
                .collect {
                }
        }
        homeViewModel.observe(this) {
        }
        serviceViewModel.observe(this) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Only detach map if we created it
        if (findActivityMapFragment() == null) {
            mapStateManager.detach()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after onViewCreated on first display, and again on every later resume.
        this@HomeScreen.handleDeepLink()

        if (homeViewModel.needsRestart()) {
            // The application context is passed so the restart does not depend on this activity.
            mainNavigator.restartApp(requireContext().applicationContext)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers registered here use viewLifecycleOwner and are removed when the view is
        // destroyed.
        homeViewModel.navigateToFindingDriverLiveData.observe(viewLifecycleOwner) {
            deepLinkViewModel.openFindingDriver(requireActivity())
        }
        homeViewModel.navigateProvider.observe(viewLifecycleOwner) {
            when (it) {
                is NavigateEvent.OpenRate -> rateNavigator.openRate(
                    requireActivity(),
                    it.rideId,
                )

                is NavigateEvent.OpenEndRideTip -> mainNavigator.openEndRideTipActivity(
                    requireActivity(),
                    it.rideId,
                )

                is NavigateEvent.BlockService -> mainNavigator.openBlockServicePage(requireActivity())
                // This case is matched by equality rather than with is, since it carries no ride
                // id.
                NavigateEvent.CoreServiceLoading -> mainNavigator.openCoreServiceLoading(requireActivity())
            }
        }
        // Registered before the nested graph is set, so prebook checks start as soon as home state
        // emits.
        observeHomeState()
        rideRequestDependencies.create()
        prebookViewModel.observe(viewLifecycleOwner) {
        }
        // Captured before deepLinkHandled is called below, so the flag still reflects the link's
        // type if handling changes what currentDeepLink returns; it decides the Unknown start
        // destination.
        val isFindingDriverDeepLink = findingDriverNavigator.currentDeepLink() is DeepLink.FindingDriver
        findingDriverNavigator.currentDeepLink()?.let {
            if (it !is DeepLink.FindingDriver) {
                return@let
            }
            findingDriverNavigator.deepLinkHandled(it)
        }
        homePageViewModel.observe(viewLifecycleOwner) { state ->
            if (state.shouldShowFullPageAnnouncement && this@HomeScreen.isOriginSelectionScreen()) {
                fullPageNavigator.openFullPage(requireActivity())
            }
        }
        rideStatusViewModel.observe(viewLifecycleOwner) {
        }
        val navHostFragment = childFragmentManager.findFragmentById(
            R.id.home_nav_host_fragment,
        ) as NavHostFragment
        val navController = navHostFragment.navController
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.ride_request_nav_graph)
        val currentDeepLink = findingDriverNavigator.currentDeepLink()
        // A RideRequest with an origin and at least one destination starts at the preview and is
        // marked handled. One with destinations but no origin starts at origin selection and stays
        // unhandled. Anything else, including a RideRequest with no destinations, falls to the
        // destination-first choice.
        when {
            currentDeepLink is DeepLink.RideRequest &&
                currentDeepLink.origin !=
                null &&
                currentDeepLink.destinations.isNotEmpty()
            -> {
                this@HomeScreen.setDeepLinkGraph(
                    graph,
                    navController,
                    currentDeepLink,
                )

                findingDriverNavigator.deepLinkHandled(currentDeepLink)
            }

            // Reaching here means origin is null, so setDeepLinkGraph always picks the origin
            // screen.
            currentDeepLink is DeepLink.RideRequest &&
                currentDeepLink.destinations.isNotEmpty()
            -> {
                this@HomeScreen.setDeepLinkGraph(
                    graph,
                    navController,
                    currentDeepLink,
                )
            }

            else -> {
                // Only in this branch does the destination-first version pick the start; V4 and V3
                // ignore any finding-driver deep link.
                when (homeViewModel.destinationFirstEligibleVersion) {
                    DestinationFirstVersion.V4 -> {
                        graph.setStartDestination(R.id.DestinationFirstV4)
                    }

                    DestinationFirstVersion.V3 -> {
                        graph.setStartDestination(R.id.DestinationFirstNavGraph)
                    }

                    DestinationFirstVersion.Unknown -> {
                        graph.setStartDestination(
                            if (isFindingDriverDeepLink) {
                                // Unknown starts at the prebooked finding-driver view only when
                                // the link seen at view creation was a FindingDriver one.
                                R.id.prebooked_finding_driver_view
                            } else {
                                NavDestinations.originDestinationId()
                            },
                        )
                    }
                }
                // No arguments are passed when the graph is set here.
                navController.setGraph(graph, null)
            }
        }

        // Center map on initial location after setup
        this.centerMapOnInitialLocation()
    }

    /**
     * Rebuilds the nested graph from a freshly inflated copy whenever the current link is a
     * RideRequest with destinations. An origin-less link is never marked handled here, so it is
     * applied again on each resume.
     */
    fun handleDeepLink() {
        val deepLink = findingDriverNavigator.currentDeepLink()
        if (deepLink is DeepLink.RideRequest && deepLink.destinations.isNotEmpty()) {
            val navHostFragment = childFragmentManager.findFragmentById(
                R.id.home_nav_host_fragment,
            ) as NavHostFragment
            val navController = navHostFragment.navController
            val inflater = navController.navInflater
            val graph = inflater.inflate(R.navigation.ride_request_nav_graph)
            // setGraph replaces the nested controller's graph, so the flow restarts at the chosen
            // start destination.
            setDeepLinkGraph(graph, navController, deepLink)
            if (deepLink.origin != null) {
                findingDriverNavigator.deepLinkHandled(deepLink)
            }
        } else if (deepLink is DeepLink.HomePageLoad) {
            // Uses viewLifecycleOwner, which is valid here because this runs from onResume after
            // the view is created.
            homePageViewModel.observe(viewLifecycleOwner) { state ->
                state.homePage.onLoad {
                }
            }
        } else if (deepLink is DeepLink.PrebookLoad) {
            homePageViewModel.observe(viewLifecycleOwner) { state ->
                state.homePage.onLoad {
                }
            }
        }
    }

    /**
     * Each emission whose service type is Prebook asks mapController for prebook availability and
     * re-registers the single availability observer; other service types do nothing.
     */
    fun observeHomeState() {
        homeViewModel.observe(viewLifecycleOwner) { state ->
            when (state.appServiceType) {
                AppServiceType.Prebook -> {
                    mapController.checkAvailablePrebook()
                    observePrebookAvailability()
                }

                else -> {
                }
            }
        }
    }
}
