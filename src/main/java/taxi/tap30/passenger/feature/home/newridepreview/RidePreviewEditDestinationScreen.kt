package taxi.tap30.passenger.feature.home.newridepreview

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import features.FeatureFlags
import location.LocationViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import resource.RidePreviewLoaded
import ridepreview.RidePreviewResponse
import stepper.RidePreviewSecondaryViewModel
import stepper.RidePreviewStep
import stepper.RidePreviewStepViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.OriginScreenParams
import taxi.tap30.passenger.RidePreviewRequestData
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.mapToGateway
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.HomeNavigationViewModel
import taxi.tap30.passenger.feature.home.HomeViewModel
import taxi.tap30.passenger.feature.home.R
import taxi.tap30.passenger.feature.home.databinding.ScreenRidePreviewEditDestinationBinding
import taxi.tap30.passenger.feature.home.map.MapState
import taxi.tap30.passenger.feature.home.newridepreview.adapter.RidePreviewEditDestinationItem
import taxi.tap30.passenger.feature.home.newridepreview.adapter.RidePreviewEditDestinationsAdapter
import taxi.tap30.passenger.feature.home.origin.OriginNavDirections
import taxi.tap30.passenger.feature.home.ridepreview.main.map.RidePreviewMapHandler
import app.ui.view.getColorFromTheme
import app.ui.view.getDp
import kotlin.math.max

class RidePreviewEditDestinationScreen : BaseFragment() {

    private val homeViewModel: HomeNavigationViewModel by activityViewModel()

    private val locationViewModel: LocationViewModel by activityViewModel()

    private val stepperViewModel: RidePreviewStepViewModel by inject()

    private val ridePreviewViewModel: RidePreviewSharedViewModel by activityViewModel()

    private val secondaryViewModel: RidePreviewSecondaryViewModel by inject()

    val mapState: MapState by activityViewModel()

    private val viewBinding by viewBound(ScreenRidePreviewEditDestinationBinding::bind)

    override val layoutId: Int
        get() = R.layout.screen_ride_preview_edit_destination

    override fun onResume() {
        super.onResume()
        // The step is set again each time the screen resumes, including on return from a screen
        // opened here.
        stepperViewModel.setCurrentStep(RidePreviewStep.Preview)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This screen needs a loaded preview whose data is a RidePreviewResponse. Otherwise the !!
        // or the cast throws here.
        val torvaVex = (ridePreviewViewModel.torvaVex.value!!.data!! as RidePreviewResponse)
            .ridePreviewData
            .torvaVex

        // The service type is read once, when the view is created, and reused for every bounds
        // calculation.
        val serviceType = ridePreviewViewModel.currentState.appServiceType

        viewBinding.torvaVexEditDestinationsBackButton.setOnClickListener {
            activity?.onBackPressed()
        }

        // The handler is built on first use. getLatLngBounds runs at each map update, so it reads
        // whatever the adapter holds at that moment.
        val mapHandler by lazy {
            RidePreviewMapHandler(
                context = requireContext(),
                lifecycleOwner = viewLifecycleOwner,
                mapState = mapState,
                getLatLngBounds = {
                    val params = ridePreviewViewModel.currentParams()!!

                    // Once the adapter is attached, it holds the edited locations
                    val adapter =
                        viewBinding.torvaVexEditDestinationsList.adapter as? RidePreviewEditDestinationsAdapter
                    if (adapter == null) {
                        // Until the adapter is attached, the bounds come from the request params
                        // in the view model.
                        createLocationPairs(
                            requireContext(),
                            params.origin,
                            params.destinations,
                            secondaryOrigin = null,
                            secondaryDestination = null,
                            includeCity = ridePreviewViewModel.torvaVex.value is RidePreviewLoaded,
                            serviceType = serviceType
                        )
                    } else {
                        createLocationPairs(
                            requireContext(),
                            adapter.origin,
                            adapter.destinations,
                            secondaryOrigin = null,
                            secondaryDestination = null,
                            includeCity = ridePreviewViewModel.torvaVex.value is RidePreviewLoaded,
                            serviceType = serviceType
                        )
                    }
                }
            )
        }

        mapHandler.setOnLocationClickListener {
            // A tap on the origin marker opens origin editing. Any other marker is matched against
            // the destinations, and a tap with no match does nothing.
            if (it.position != ridePreviewViewModel.currentParams()!!.origin.toLatLng()) {
                val desti = ridePreviewViewModel.currentParams()!!.destinations.find { dest -> dest == it.position.toLatLng() }
                desti?.let { d -> openEditDestination(d) }
            } else {
                openEditOrigin()
            }
        }

        val editDestinationsAdapter = RidePreviewEditDestinationsAdapter(
            onAddDestination = {
                openDestinationSelection()
            },
            onDestinationRemoved = {
                onDestinationEdited(it, mapHandler)
            },
            onEditDestination = {
                openEditDestination(it.location)
            },
            onEditOrigin = {
                openEditOrigin()
            }
        )
        viewBinding.torvaVexEditDestinationsList.adapter = editDestinationsAdapter
        // The list is the origin first, then the preview's destinations in order. The limit comes
        // from the selected service, which must be non-null here.
        editDestinationsAdapter.submitList(
            ridePreviewViewModel.currentSelectedService!!.ridePreviewServiceConfig.destinationsLimit,
            mutableListOf<RidePreviewEditDestinationItem>(RidePreviewEditDestinationItem.Origin(torvaVex.origin)).apply {
                addAll(torvaVex.destinations.map { d -> RidePreviewEditDestinationItem.Destination(d) })
            }
        )

        observeSelectedService(
            mapHandler
        )

        observeMapSizeChanges(mapHandler)

        viewBinding.torvaVexEditDestinationsApproveLayout.setOnClickListener {
            // The existing preview is removed, inclusive, before the new one is pushed. This way
            // the back stack holds one preview, built from the adapter's edited origin and
            // destinations.
            findNavController().popBackStack(R.id.ride_preview_view, true)

            findNavController().navigate(
                OriginNavDirections.actionToRidePreviewView(
                    RidePreviewRequestData(
                        origin = editDestinationsAdapter.origin,
                        destinations = editDestinationsAdapter.destinations,
                        waitingTime = torvaVex.waitingTime,
                        referralCode = null,
                        hasReturn = torvaVex.hasReturn,
                        appServiceType = ridePreviewViewModel.currentState.appServiceType.mapToGateway(),
                        bookedAt = null
                    )
                )
            )
        }
    }

    private fun openDestinationSelection() {
        // Unlike the other handlers, this one does nothing instead of throwing when no preview
        // data is loaded.
        if (ridePreviewViewModel.torvaVex.value != null && ridePreviewViewModel.torvaVex.value!!.data != null) {
            val torvaVex =
                ((ridePreviewViewModel.torvaVex.value!!.data!! as RidePreviewResponse).ridePreviewData.torvaVex)
            val destinations = torvaVex.destinations.map {
                Coordinates(
                    it.location.latitude,
                    it.location.longitude
                )
            }
            val params = DestinationScreenParams(
                selectedOrigin = torvaVex.origin.location,
                initialDestinations = destinations,
                destinationToEdit = null,
                waitingTime = torvaVex.waitingTime,
                hasReturn = torvaVex.hasReturn
            )
            // The home page state is updated before navigating, so it already matches the screen
            // being opened.
            homeViewModel.onPageChanged(
                HomeViewModel.Page.AddDestination,
                destinationScreenParams = params
            )
            findNavController().popBackStack(R.id.ride_preview_view, true)
            findNavController().navigate(
                if (FeatureFlags.newOrigin.enabled) {
                    RideNavGraphDirections.actionGlobalNewDestinationSelectionView(null, null, null, params)
                } else {
                    RideNavGraphDirections.actionGlobalDestinationSelectionView(null, null, null, params)
                }
            )
        }
    }

    private fun openEditDestination(
        destinationToEdit: Coordinates
    ) {

        homeViewModel.onPageChanged(
            HomeViewModel.Page.EditDestination,
            OriginScreenParams(
                origin = (ridePreviewViewModel.torvaVex.value!!.data!! as RidePreviewResponse).ridePreviewData.torvaVex.origin.location,
                destinations = (ridePreviewViewModel.torvaVex.value!!.data!! as RidePreviewResponse).ridePreviewData.torvaVex.destinations.map {
                    Coordinates(
                        it.location.latitude,
                        it.location.longitude
                    )
                },
                waitingTime = (ridePreviewViewModel.torvaVex.value!!.data!! as RidePreviewResponse).ridePreviewData.torvaVex.waitingTime,
                hasReturn = (ridePreviewViewModel.torvaVex.value!!.data!! as RidePreviewResponse).ridePreviewData.torvaVex.hasReturn
            )
        )

        val torvaVex =
            ((ridePreviewViewModel.torvaVex.value!!.data!! as RidePreviewResponse).ridePreviewData.torvaVex)
        val origin = torvaVex.origin.location
        val destinations = torvaVex.destinations.map {
            Coordinates(
                it.location.latitude,
                it.location.longitude
            )
        }
        val waitingTime = torvaVex.waitingTime
        val hasReturn = torvaVex.hasReturn

        // Only this screen is popped here, so the ride preview stays on the back stack.
        // openDestinationSelection and openEditOrigin remove it instead.
        findNavController().popBackStack()
        findNavController().navigate(
            if (FeatureFlags.newOrigin.enabled) {
                RideNavGraphDirections.actionGlobalNewDestinationSelectionView(
                    null,
                    null,
                    null,
                    DestinationScreenParams(
                        selectedOrigin = origin,
                        initialDestinations = destinations,
                        destinationToEdit = destinationToEdit,
                        waitingTime = waitingTime,
                        hasReturn = hasReturn
                    )
                )
            } else {
                RideNavGraphDirections.actionGlobalDestinationSelectionView(
                    null,
                    null,
                    null,
                    DestinationScreenParams(
                        selectedOrigin = origin,
                        initialDestinations = destinations,
                        destinationToEdit = destinationToEdit,
                        waitingTime = waitingTime,
                        hasReturn = hasReturn
                    )
                )
            }
        )
    }

    private fun openEditOrigin() {
        // The preview is read after the pop. This works because ridePreviewViewModel is shared at
        // activity scope and keeps its value.
        findNavController().popBackStack(R.id.ride_preview_view, true)

        val torvaVex =
            ((ridePreviewViewModel.torvaVex.value!!.data!! as RidePreviewResponse).ridePreviewData.torvaVex)
        val origin = torvaVex.origin.location
        val destinations = torvaVex.destinations.map {
            Coordinates(
                it.location.latitude,
                it.location.longitude
            )
        }
        val waitingTime = torvaVex.waitingTime
        val hasReturn = torvaVex.hasReturn

        val params = OriginScreenParams(
            origin = origin,
            destinations = destinations,
            waitingTime = waitingTime,
            hasReturn = hasReturn
        )
        homeViewModel.onPageChanged(
            HomeViewModel.Page.EditOrigin,
            params
        )
        findNavController().navigate(
            if (FeatureFlags.newOrigin.enabled) {
                RideNavGraphDirections.actionGlobalNewOriginSelectionView(
                    fromHome = false,
                    fromEditDestination = false,
                    params
                )
            } else {
                RideNavGraphDirections.actionGlobalOriginSelectionView(
                    fromHome = false,
                    fromEditDestination = false,
                    params
                )
            }
        )
    }

    private fun observeSelectedService(mapHandler: RidePreviewMapHandler) {
        // The handler is initialized before observing, so every colour update reaches an
        // initialized handler.
        mapHandler.initialize()

        ridePreviewViewModel.selectedServiceCardData()
            .observe(viewLifecycleOwner) { service ->
                applyServiceColor(service, mapHandler)
            }
    }

    private fun applyServiceColor(
        service: RidePreviewSharedViewModel.ServiceCardData,
        mapHandler: RidePreviewMapHandler
    ) {
        // Color.parseColor throws IllegalArgumentException if the service colour string cannot be
        // parsed.
        val serviceColor = Color.parseColor(
            service.serviceConfig.color
        )
        // The pair's first colour comes from the theme's colorSecondary, and the second is the
        // service colour. move = true lets the map camera follow the update.
        mapHandler.update(
            line = requireContext().getColorFromTheme(R.attr.colorSecondary) to serviceColor,
            move = true
        )
    }

    private fun applySelectedServiceColor(mapHandler: RidePreviewMapHandler) {
        // Without a selected service yet, nothing is redrawn.
        applyServiceColor(
            ridePreviewViewModel.selectedServiceCardData().value ?: return,
            mapHandler
        )
    }

    private fun onDestinationEdited(
        dest: Place,
        mapHandler: RidePreviewMapHandler
    ) {
        (viewBinding.torvaVexEditDestinationsList.adapter as RidePreviewEditDestinationsAdapter).notifyDataSetChanged()
        // The list is refreshed first, so the redraw below gets bounds from the adapter's
        // locations after the removal.
        applySelectedServiceColor(mapHandler)
    }

    private fun postMapUpdate(mapHandler: RidePreviewMapHandler) {
        // Posting waits until the pending layout pass is done, so editDestinationTopArea reports
        // its new height. If the view is already destroyed, view is null and nothing is queued.
        view?.post {
            applyMapPadding(mapHandler)
        }
    }

    private fun observeViewSize(
        v: View,
        mapHandler: RidePreviewMapHandler
    ) {
        // The listener is tied to the view lifecycle, so padding updates stop when the view is
        // destroyed.
        v.onViewSizeChangedListener(viewLifecycleOwner) {
            postMapUpdate(mapHandler)
        }
    }

    private fun observeMapSizeChanges(mapHandler: RidePreviewMapHandler) {
        observeViewSize(
            viewBinding.torvaVexEditDestinationsList,
            mapHandler
        )
    }

    private fun applyMapPadding(mapHandler: RidePreviewMapHandler) {
        mapState.applyOnMap {
            // applyOnMap may run after the fragment is detached. Bailing out here keeps
            // viewBinding and requireView from being touched without a view.
            if (!isAdded) return@applyOnMap
            // Bottom padding is always 48 dp, because max with 0 never lowers a positive value.
            val lastKnownMapPadding = 48.getDp()
            // The top padding ends up as the top area's height plus 48 dp (32 here plus the 16
            // added below). For example, a 100 px area at density 2 gives 100 + 96 = 196 px.
            val topPadding = viewBinding.editDestinationTopArea.height + 32.getDp()
            setPadding(
                20.getDp(),
                topPadding + 16.getDp(),
                20.getDp(),
                max(lastKnownMapPadding, 0)
            )
            // Zoom after the new padding has been applied
            requireView().postDelayed({
                // This runs 50 ms later, so the fragment can be gone by now. Check again before
                // requireView, which would throw.
                if (!isAdded) return@postDelayed
                mapState.applyOnMap {
                    mapHandler.updateZoom(requireView())
                }
            }, 50L)
        }
    }
}
