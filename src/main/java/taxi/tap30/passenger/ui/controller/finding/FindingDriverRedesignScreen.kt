package taxi.tap30.passenger.ui.controller.finding

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import com.zalrerex.cartographer.LatLng
import deeplink.DeepLinkDefinition
import extensions.vibrate
import extensions.vibrateByPattern
import taxi.tap30.passenger.extension.viewBound
import findingnav.FindingNavGraph
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import mapcamera.CameraUpdate
import mapcontroller.MapController
import mapstate.MapFragmentBuilder
import mapstate.MapFragmentProvider
import mapstate.MapScreen
import mapstate.MapScreenStateHolder
import mapstate.MapStateManager
import navigation.FindingNavigator
import navigation.RideNavigator
import navigator.ScreenNavigator
import networkalert.NoisyNetworkAlert
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ride.RideRequestViewModel
import ride.RideViewModel
import startup.AppStartup
import startup.Zone
import sollafen.maps.view.MapFragment
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.setupPassengerMap
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.feature.findingdriver.databinding.ScreenFindingDriverRedesignBinding
import taxi.tap30.passenger.feature.home.HomeViewModel
import app.theme2.PassengerTheme
import tracking.AppStartupTracker
import compose.extension.state

class FindingDriverRedesignScreen : BaseFragment() {

    internal val viewBinding: ScreenFindingDriverRedesignBinding by viewBound(ScreenFindingDriverRedesignBinding::bind)
    internal val rideViewModel by viewModel<RideViewModel>()
    internal val findingNavigator by inject<FindingNavigator>()
    internal val rideRequestViewModel by viewModel<RideRequestViewModel>()
    internal val mapStateManager by activityViewModel<MapStateManager>()
    private val mapScreenStateHolder by activityViewModel<MapScreenStateHolder>()
    private val homeViewModel by activityViewModel<HomeViewModel>()
    private val screenNavigator by inject<ScreenNavigator>()
    private val appStartupTracker by inject<AppStartupTracker>()
    internal val rideNavigator by inject<RideNavigator>()

    private var hasCenteredOnOrigin = false

    companion object {
        // Played when a driver is assigned: no delay, vibrate, pause, vibrate.
        private val vibrationPattern =
            longArrayOf(0, 450, 200, 400)
    }

    // ── Map Setup ───────────────────────────────────────────────────────

    private fun setupMap() {
        // A local map fragment is built only when the activity does not already provide one.
        if (requireMapFragment() == null) {
            createMapFragment()
        }
        mapScreenStateHolder.updateScreen(MapScreen.FindingScreen)
        mapStateManager.applyOnMap { setPadding(0, 0, 0, 0) }

        val originLatLng = homeViewModel.currentState.origin
            .position
        // The home origin may be missing; in that case the initial centering is skipped and left
        // to the ride observer.
        if (null != originLatLng)
            centerMapOn(originLatLng)

        rideViewModel.rideFlow.asLiveData()
            .observe(viewLifecycleOwner) { ride ->
                val origin = ride?.origin?.location ?: return@observe

                // The camera counts as already in place only when it sits exactly on the ride
                // origin at zoom 15; any other location or zoom allows one recentering.
                val zoomOffRegion = (mapStateManager.currentLocation() != origin.toLatLng()) ||
                        (mapStateManager.currentPosition().zoom != 15f)
                // Recentering happens at most once per view, and only when the camera is off the
                // origin. Later ride emissions leave the user's panning alone.
                if (!zoomOffRegion || hasCenteredOnOrigin) return@observe

                hasCenteredOnOrigin = true
                centerMapOn(origin.toLatLng())
            }
    }

    private fun initMapController() {
        // This runs after setupMap has registered the ride observer. LiveData does not deliver
        // until the view is STARTED, so the reset still comes before the first centering check on
        // every new view.
        hasCenteredOnOrigin = false
        MapController(
            context = requireContext(),
            lifecycleOwner = viewLifecycleOwner,
            screenStateHolder = mapScreenStateHolder,
            stateManager = mapStateManager,
            rideViewModel = rideViewModel,
        ).initialize()
    }

    /**
     * The camera target is moved 0.003° of latitude south, about 330 m, at zoom 15. For example,
     * an origin at 35.700 gives a target of 35.697.
     */
    internal fun centerMapOn(originLatLng: LatLng) {
        mapStateManager.applyOnMap {
            // Target sits slightly south of the given position.
            val cameraUpdate = CameraUpdate.newLatLngZoom(
                originLatLng.copy(
                    latitude = originLatLng.latitude - 0.003,
                ),
                15f,
                0f,
            )

            // Animate over 500 ms only when the activity supplies the map fragment. Otherwise the
            // camera jumps directly.
            if (hasMapFragment()) {
                camera.animate(cameraUpdate, 500)
                return@applyOnMap
            }

            camera.move(cameraUpdate)
        }
    }

    // ── Ride Request Result Observation ─────────────────────────────────

    internal fun observeRideRequestResult() {
        // Only a failure that carries a deep link triggers navigation; other results are ignored
        // here.
        rideRequestViewModel.observe(viewLifecycleOwner) { result ->
            result.onRideRequestFailedDeepLink?.let { navigateToRideRequest(it) }
        }
    }

    internal fun navigateToRideRequest(deepLinkDefinition: DeepLinkDefinition) {
        requireContext().vibrate()
        findingNavigator.findingToRideRequest(requireActivity(), deepLinkDefinition)
    }

    internal fun setupComposeContainer() {
        viewBinding.composeContainer.setViewCompositionStrategy(
            ViewCompositionStrategy.c_2,
        )
        viewBinding.composeContainer.setContent {
            PassengerTheme {
                FindingNavGraph(
                    canRetryAfterErrorLiveData = rideViewModel.cancelRideLiveDate.observeAsState(),
                    rideUiStateLiveData = rideViewModel.state(),
                    serviceTypeLiveDate = rideViewModel.serviceTypeLiveData.observeAsState(),
                    onCancelClick = rideViewModel::cancel,
                )

                NoisyNetworkAlert()
            }
        }
    }

    override fun getLayoutId() = R.layout.screen_finding_driver_redesign

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachTo in createMapFragment, which is bound to this view's lifecycle.
        mapStateManager.detach()
    }

    override fun onResume() {
        super.onResume()
        // The screen state is set again on every resume, not only when the view is created.
        mapScreenStateHolder.updateScreen(MapScreen.FindingScreen)
        appStartupTracker.execute()
        AppStartup.endEvent(Zone.FindingScreen)
        AppStartup.endAppStartup()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeRideRequestResult()
        setupMap()
        initMapController()
        // distinctUntilChanged keeps a repeated emission of the same state from firing the toast,
        // vibration, cancel or navigation again.
        rideViewModel.stateLiveData()
            .map { it.rideState }
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { rideState ->
                when (rideState) {
                    is RideViewModel.RideState.Cancelled -> {
                        requireView().announceForAccessibility(getString(R.string.ride_cancelled_message))
                        navigateToRideRequest(rideState.deepLinkDefinition)
                    }

                    is RideViewModel.RideState.NoDriverFound -> {
                        Toast.makeText(
                            requireContext(),
                            R.string.driver_not_found,
                            Toast.LENGTH_SHORT,
                        ).show()
                        requireView().announceForAccessibility(
                            getString(R.string.driver_not_found),
                        )
                        // After the toast and the announcement, the ride is cancelled from this
                        // screen.
                        rideViewModel.cancel()
                    }

                    RideViewModel.RideState.RideAssigned -> {
                        requireView().announceForAccessibility(getString(R.string.ride_assigned_message))
                        // Uses the fixed pattern: no delay, 450 ms on, 200 ms off, 400 ms on.
                        requireContext().vibrateByPattern(vibrationPattern)
                        screenNavigator.navigateToSollafenScreen(requireActivity(), SollafenScreen.Ride.Main)
                    }
                    is RideViewModel.RideState.RideCreated ->
                        rideNavigator.navigate(requireActivity(), rideState.rideId)

                    is RideViewModel.RideState.Searching,
                    RideViewModel.RideState.Expired,
                    RideViewModel.RideState.Idle,
                    RideViewModel.RideState.Pending,
                    -> Unit
                }
            }

        setupComposeContainer()
    }

    /**
     * This checks only the fragment exposed by a MapFragmentProvider activity, not one built by
     * createMapFragment.
     */
    private fun hasMapFragment(): Boolean = requireMapFragment() != null

    // ── MapFragment Creation ────────────────────────────────────────────

    private fun createMapFragment(): MapFragment {
        return MapFragmentBuilder(
            context = requireContext(),
            fragmentManager = childFragmentManager,
            container = viewBinding.mapContainerView,
        )
            .build()
            .also { mapFragment ->
                mapFragment.setupPassengerMap(mapStateManager.getMapStyle())
                mapStateManager.attachTo(
                    mapFragment = mapFragment,
                    lifecycleOwner = viewLifecycleOwner,
                )
                viewLifecycleOwner.lifecycleScope.launch {
                    // collectLatest applies only the newest config, so the traffic layer follows
                    // the most recent setting.
                    mapStateManager.mapConfigFlow.collectLatest { mapConfig ->
                        mapStateManager.applyOnMap {
                            setTrafficEnabled(mapConfig.isTrafficEnabled)
                        }
                    }
                }
            }
    }

    /**
     * Returns null when the activity is not a MapFragmentProvider or has no map fragment.
     */
    private fun requireMapFragment(): MapFragment? =
        (activity as? MapFragmentProvider)?.requireMapFragment
}
