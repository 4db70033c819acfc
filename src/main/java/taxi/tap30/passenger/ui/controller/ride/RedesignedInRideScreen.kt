package taxi.tap30.passenger.ui.controller.ride

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.mapbox.maps.Style
import alert.AlertViewModel
import alertcontent.AlertContent
import compose.extension.state
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Success
import extensions.callSupport
import taxi.tap30.passenger.extension.viewBound
import inride.InRideViewModel
import lifecycleutils.launchWhenCreated
import mapcamera.CameraUpdateFactory
import navgraph.InRideScreenNavGraph
import networkalert.NoisyNetworkAlert
import org.koin.androidx.viewmodel.ext.android.viewModel
import riderouting.PickupRouteManager
import riderouting.RideRoutingViewModel
import rideviewmodel.RideViewModel
import shareride.ShareRideViewModel
import taxi.tap30.core.framework.mylocationcomponent.MyLocationComponentView
import taxi.tap30.passenger.R
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle as FeatureFlag
import taxi.tap30.passenger.data.featuretoggle.isFeatureEnabled
import taxi.tap30.passenger.databinding.RedesignedInRideScreenBinding
import taxi.tap30.passenger.domain.discount.DiscountSourceArgs
import taxi.tap30.passenger.domain.entity.numbermask.RideMessagingType
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.domain.util.deeplink.CancellationArgs
import taxi.tap30.passenger.domain.util.deeplink.CancellationNoticeArgs
import taxi.tap30.passenger.domain.util.deeplink.EditSearchRequest
import taxi.tap30.passenger.domain.util.deeplink.EditRideDestinationsNto
import taxi.tap30.passenger.search.ui.gps.SafetyTurnOnGpsDialog
import app.theme2.PassengerTheme
import utils.isNotNull
import utils.openMessagingApp

class RedesignedInRideScreen : InRideScreen() {
    private val viewBinding: RedesignedInRideScreenBinding by viewBound { RedesignedInRideScreenBinding.bind(it) }

    override val layoutId: Int = R.layout.redesigned_in_ride_screen
    /**
     * Null means this screen supplies no location component view of its own.
     */
    override val myLocationComponentView: MyLocationComponentView? = null

    private var pickupRouteManager: PickupRouteManager? = null

    private val inRideViewModel: InRideViewModel by viewModel()
    private val alertViewModel: AlertViewModel by viewModel()
    private val rideRoutingViewModel: RideRoutingViewModel by viewModel()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException unless currentState is RideViewModelState. The active ride may
        // be null here.
        mapDecorator.initialize(
            requireActivity(),
            childFragmentManager,
            viewBinding.mapContainerView,
            mapPresenter,
            (rideViewModel.currentState as RideViewModel.RideViewModelState).activeRide.data
        )
        mapPresenter.initializeView(viewBinding.tordeRaLayout)
        mapPresenter.viewCreated(this)
        // Style and pickup-route observation run only when the RideRouting flag is enabled.
        if (isFeatureEnabled(FeatureFlag.RideRouting)) observeMapStyle()
        setupComposeContainer()
    }

    override fun subscribeToViewModel() {
        super.subscribeToViewModel()
        rideCancellationViewModel.observe(viewLifecycleOwner) {
            when (it.cancellationStatus) {
                is Success -> {
                    alertViewModel.showAlert(
                        AlertContent.AlertText(getString(R.string.ride_cancelled_message))
                    )
                    // Navigation to ride request happens before the notice check. Any cancellation
                    // notice then opens on top of that screen.
                    navigateToRideRequest()
                    val cancellationNotice = it.cancellationStatus.data
                    if (cancellationNotice.isNotNull()) {
                        // Without a current ride id, the observer returns and no notice screen
                        // opens. The alert and navigation above have already run.
                        val currentRideId = rideViewModel.getCurrentRideId() ?: return@observe
                        sollafenNavigator.navigateToSollafenScreen(
                            context = requireActivity(),
                            screen =
                            SollafenScreen.Ride.CancellationNotice(
                                cancellationArgs =
                                CancellationArgs(
                                    cancellationDialogArgs =
                                    CancellationNoticeArgs(
                                        title = cancellationNotice.title,
                                        description = cancellationNotice.description,
                                        primaryButtonTitle = cancellationNotice.primaryButtonTitle,
                                        secondaryButtonTitleTitle = cancellationNotice.secondaryButtonTitle
                                    ),
                                    cancellationNoticeKey = cancellationNotice.key,
                                    cancellationNoticeSubKey = cancellationNotice.subKey,
                                    cancellationRideId = currentRideId,
                                    canAppeal = cancellationNotice.canAppeal
                                )
                            )
                        )
                    }
                }
                is Failure,
                Idle,
                Loading -> Unit
            }
        }
    }

    /**
     * The number comes from inRideViewModel on every call, not once.
     */
    private fun callSupportCenter() {
        requireContext().callSupport(inRideViewModel.getCallCenterNumber())
    }

    private fun showGpsDialogIfDisabled() {
        // The dialog appears only when GPS is off and the fragment is still attached to an
        // activity.
        if (!inRideViewModel.isGpsEnabled()) {
            activity?.supportFragmentManager?.let { fragmentManager ->
                SafetyTurnOnGpsDialog().show(fragmentManager, "SafetyTurnOnGps")
            }
        }
    }

    private fun setupComposeContainer() {
        viewBinding.composeContainer.run {
            // Ties the composition to the view's lifecycle rather than the fragment's, so it is
            // disposed when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PassengerTheme {
                    val rideViewState by rideViewModel.state()

                    InRideScreenNavGraph(
                        modifier = Modifier.fillMaxSize(),
                        activeRide = { rideViewState.activeRide.data },
                        onNavigateToMenu = {
                            sollafenNavigator.navigateToSollafenScreen(
                                requireActivity(),
                                SollafenScreen.Menu.MainPage
                            )
                        },
                        onNavigateBack = { activity?.onBackPressed() },
                        onShareRideTextReady = {
                            (shareRideViewModel.currentState as ShareRideViewModel.ShareRideLoadedState)
                                .shareRideText
                                .onLoad { shareRideText -> shareGeneral(shareRideText) }
                        },
                        onChangePaymentClicked = ::openChangePaymentScreen,
                        onEditStop = { index: Int, isEditing: Boolean -> onMapEditClicked(index, isEditing) },
                        onChatClicked = { onDriverChatClicked() },
                        onCallSupportClicked = {
                            callSupportCenter()
                            pressBackOnActivity()
                        },
                        onPressedOnEmergencyHelp = {
                            inRideViewModel.requestSafety()
                            callSupportCenter()
                            showGpsDialogIfDisabled()
                            pressBackOnActivity()
                        },
                        onMyLocationClicked = { latLng ->
                            mapPresenter.deferredOnInitialized {
                                // Zoom level 17 is used whenever the camera centres on the
                                // passenger's location.
                                it.camera.animate(CameraUpdateFactory.newLatLngZoom(latLng, 17f, 0f))
                            }
                            mapPresenter.myLocationClicked()
                        },
                        onCouponClicked = {
                            val action =
                                RedesignedInRideScreenDirections.openDiscountListScreen(
                                    DiscountSourceArgs.GallaRo,
                                    true
                                )
                            findNavController().navigate(action)
                        }
                    )

                    NoisyNetworkAlert()
                }
            }
        }
    }

    private fun observeMapStyle() {
        mapPresenter.deferred {
            it.onMapBox {
                getStyle { style ->
                    observeRideRoutingConfig(style)
                }
            }
        }
    }

    private fun observeRideRoutingConfig(style: Style) {
        launchWhenCreated {
            // Reads the config once instead of collecting it. If it is null at that moment, no
            // manager is built and routing never starts for this view.
            val rideRoutingConfig = rideRoutingViewModel.stateFlow().value.rideRoutingConfig ?: return@launchWhenCreated
            val myCarIcon = BitmapFactory.decodeResource(resources, R.drawable.ic_car)
            pickupRouteManager =
                PickupRouteManager(
                    style = style,
                    myCarIcon = myCarIcon,
                    config = rideRoutingConfig
                )
            // The manager is kept in a field so onDestroyView can remove its layers. collect
            // suspends here for as long as the launched scope stays active.
            observeRideRoutingState(pickupRouteManager = pickupRouteManager!!)
        }
    }

    private suspend fun observeRideRoutingState(pickupRouteManager: PickupRouteManager) {
        // A null driverLocation clears everything drawn. Null route lists are drawn as empty.
        rideRoutingViewModel.stateFlow().collect { state ->
            state.driverLocation?.run {
                pickupRouteManager.updateCurrentLocation(
                    currentLocation = this,
                    passedRoute = state.passedRoute.orEmpty(),
                    remainingRoute = state.forwardSegments.orEmpty()
                )
            } ?: pickupRouteManager.clearAll()
        }
    }

    private fun onDriverChatClicked() {
        when (val messagingType = passengerChatViewModel.currentState.rideMessagingType) {
            // No messaging channel is available for this ride, so the click does nothing.
            RideMessagingType.None -> {
                /* no-op */
            }
            is RideMessagingType.Sms -> openMessagingApp(
                requireActivity(),
                messagingType.phoneNumber
            )
            is RideMessagingType.Chat -> navigateToChat()
        }
    }

    private fun onMapEditClicked(index: Int, isEditing: Boolean) {
        // Throws ClassCastException if the state is not RideViewModelState. A null active ride
        // leaves without navigating.
        val activeRide = (rideViewModel.currentState as RideViewModel.RideViewModelState).activeRide.data ?: return

        val destinationLatLng =
            if (isEditing) {
                // Throws IndexOutOfBoundsException unless index is within 0 until
                // destinations.size.
                activeRide.destinations[index].location.toLatLng()
            } else {
                // Without editing, the last destination is the anchor. With destinations [A, B,
                // C], the search starts at C.
                activeRide.destinations.last().location.toLatLng()
            }

        sollafenNavigator.navigateToSollafenScreen(
            context = requireActivity(),
            screen =
            SollafenScreen.Ride.EditDestination(
                editRideDestinationsNto =
                EditRideDestinationsNto(
                    EditSearchRequest(
                        latLng = destinationLatLng,
                        receiver = activeRide.deliveryRequestDetails?.receivers?.getOrNull(index),
                        isDeliverySearch = isEditing,
                        index = if (isEditing) index else -1
                    ),
                    destinationLatLng,
                    origin = activeRide.origin.location.toLatLng(),
                    endPoints = activeRide.destinations.mapIndexedNotNull { editIndex, rideDestination ->
                        if (editIndex == index) {
                            // The entry at index is dropped whether or not isEditing is true. With
                            // destinations [A, B, C] and index 1, endPoints is [A, C].
                            null
                        } else {
                            rideDestination.location.toLatLng()
                        }
                    },
                    buttonTitle = getString(R.string.submit_destination_button_title),
                    currentRide = activeRide
                )
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stays null when the RideRouting flag is off or no config was present, so nothing is
        // removed then.
        pickupRouteManager?.removeAllLayers()
    }
}
