/*
 * Runs the screen shown while a ride request waits for a driver: a map with a Compose layer on
 * top, steered by ride state from RidePreviewViewModel. onViewCreated wires everything to
 * viewLifecycleOwner in a fixed order: ride-request events, then the map, then the
 * RideRequestCoordinator, then the state observer, and last the Compose content. The map state and
 * home events are activity-scoped and shared with the coordinator, so they outlive this view.
 * Terminal states leave the screen: driver not found cancels the request, and an accepted or
 * opened ride vibrates and navigates away.
 */
package taxi.tap30.passenger.ui.controller.finding

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.asLiveData
import com.zalrerex.cartographer.MapFragment
import designsystem.PassengerNewTheme
import findingdriver.RideRequestViewModel
import findingdriver.RidePreviewViewModel
import findingui.FindingNavGraph
import findingui.RideRequestCoordinator
import mapcamera.CameraUpdateFactory
import navigator.CancelRideNavigator
import navigator.FindingDriverService
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.setupPassengerMap
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.findingdriver.databinding.RedesignedFindingScreenBinding
import taxi.tap30.passenger.feature.home.HomeEvents
import taxi.tap30.passenger.feature.home.map.HomeMapState
import usecase.FetchRideUseCase
import vibration.vibrate
import vibration.vibrateByPattern
import compose.extension.state

class RedesignedFindingScreen : BaseFragment() {

    private val viewBinding by viewBound { RedesignedFindingScreenBinding.bind(it) }
    private val findingViewModel by viewModel<RidePreviewViewModel>()
    private val findingRouter by inject<FindingDriverService>()
    private val rideNavigator by inject<CancelRideNavigator>()
    private val rideRequestViewModel by viewModel<RideRequestViewModel>()
    val mapState by activityViewModel<HomeMapState>()
    val homeViewModel by activityViewModel<HomeEvents>()
    private val fetchRideUseCase by inject<FetchRideUseCase>()
    /**
     * Set once the camera has been moved to the ride origin, so later ride emissions do not
     * re-center it; it is a fragment field, so it is not reset when only the view is recreated.
     */
    private var originCentered = false
    // Created in onViewCreated because it needs viewLifecycleOwner, which exists only after the
    // view is created and changes each time the view is recreated.
    private lateinit var findingController: RideRequestCoordinator

    override val layoutId: Int
        get() = R.layout.redesigned_finding_screen

    override fun onDestroyView() {
        super.onDestroyView()
        // mapState outlives the view, so the attachment made in setupMap is released here; each
        // new view attaches again.
        mapState.detach()
    }

    override fun onResume() {
        super.onResume()
        // Refetches the ride on every resume, not only on first creation, so state changed while
        // the screen was hidden is picked up.
        fetchRideUseCase.execute()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeRideRequests()

        setupMap()
        findingController = RideRequestCoordinator(
            requireContext(),
            viewLifecycleOwner,
            mapState,
            homeViewModel,
            findingViewModel
        )
        // create() runs in a coroutine after the coordinator is built with this view's lifecycle
        // owner.
        launch { findingController.create() }
        findingViewModel.observe(viewLifecycleOwner) {
            when (val rideState = it.rideState) {
                is RidePreviewViewModel.RideState.DriverNotFound -> {
                    // The user is told no driver was found, and then the request is cancelled
                    // through the same cancel used by the Compose cancel action.
                    Toast.makeText(requireContext(), R.string.driver_not_found, Toast.LENGTH_SHORT)
                        .show()
                    findingViewModel.cancel()
                }
                is RidePreviewViewModel.RideState.RideAccepted -> startRideRequest(rideState.deepLinkDefinition)
                RidePreviewViewModel.RideState.OpenRide -> {
                    // A fixed pattern of 0, 450, 200 and 400 feeds the vibration before the ride
                    // screen opens.
                    requireContext().vibrateByPattern(getVibrationPattern())
                    rideNavigator.openRide(requireActivity())
                }
                is RidePreviewViewModel.RideState.Waiting,
                is RidePreviewViewModel.RideState.Connecting,
                RidePreviewViewModel.RideState.Searching -> {
                }
                RidePreviewViewModel.RideState.Idle -> {
                }
                RidePreviewViewModel.RideState.Canceled -> {
                }
            }
        }

        setupComposeContainer()
    }

    private fun setupMap() {
        // Every touch on the interceptor view is passed to mapState, and the listener's result
        // comes from mapTouchChanged.
        viewBinding.mapTouchInterceptor.setOnTouchListener { touched ->
            mapState.mapTouchChanged(touched)
        }
        (viewBinding.map.fragment as MapFragment).let { mapFragment ->
            mapFragment.setupPassengerMap(
                requireContext(),
                styleContainer = mapState.mapStyle,
                isMyLocationEnabled = false
            )

            mapFragment.onInitialized {
                mapState.setMapStatus(true)
                val initialLocation = homeViewModel.initialLocation
                // The target sits extraLatitude south of the start point, so the camera looks
                // slightly below it; a latitude of 35.700 becomes a target of 35.694 at zoom 15.
                camera.move(
                    CameraUpdateFactory.newLatLngZoom(
                        initialLocation.copy(latitude = initialLocation.latitude - extraLatitude),
                        15f,
                        0f
                    )
                )
            }
            // The finding mode is applied before attaching, so the shared map state is already in
            // this screen's mode when it binds to the fragment.
            mapState.applyState { HomeMapState.HomeMapMode.FindingScreen }
            mapState.attachTo(mapFragment, viewLifecycleOwner)

            mapState.mapConfig.observe(viewLifecycleOwner) { config ->
                mapFragment.onInitialized {
                    setTrafficEnabled(config.isTrafficEnabled)
                }
            }

            findingViewModel.rideFlow.asLiveData().observe(viewLifecycleOwner) { ride ->
                ride?.origin?.location?.let { location ->
                    if (mapState.currentLocation() != location.toLatLng() && !originCentered) {
                        originCentered = true
                        // The move goes through mapState rather than the fragment, using the same
                        // southward offset and zoom 15 as the initial move.
                        mapState.applyOnMap {
                            camera.move(
                                CameraUpdateFactory.newLatLngZoom(
                                    location.toLatLng().copy(latitude = location.latitude - extraLatitude),
                                    15f,
                                    0f
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    private fun startRideRequest(deepLink: DeepLinkDefinition) {
        // Shared by the RideAccepted state and failed ride-request events, so both paths vibrate
        // and route to the ride request with the given deep link.
        requireContext().vibrate()
        findingRouter.findingToRideRequest(requireActivity(), deepLink)
    }

    private fun setupComposeContainer() {
        viewBinding.composeContainer.apply {
            // Disposing with the view tree lifecycle ties the composition to the view, so a
            // recreated view builds fresh content.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PassengerNewTheme {
                    FindingNavGraph(
                        findingViewModel.cancelRideLiveDate.observeAsState(),
                        findingViewModel.state(),
                        findingViewModel.serviceTypeLiveData.observeAsState(),
                        findingViewModel::cancel
                    )
                }
            }
        }
    }

    private fun getVibrationPattern() = longArrayOf(0, 450, 200, 400)

    private fun observeRideRequests() {
        // Only events that carry findingDriverRideRequestFailedReturn act; other events are
        // ignored.
        rideRequestViewModel.observe(viewLifecycleOwner) { event ->
            event.findingDriverRideRequestFailedReturn?.let {
                startRideRequest(it.deepLinkDefinition)
            }
        }
    }

    companion object {
        // Latitude offset subtracted from the camera target when centering the map
        const val extraLatitude = 0.006
    }
}
