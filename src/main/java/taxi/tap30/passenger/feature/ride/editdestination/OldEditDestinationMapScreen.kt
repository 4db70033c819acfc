/*
 * Lets a passenger pick a ride destination by panning a map under a pin, turning each camera move
 * into coordinates for MapPlaceViewModel, whose loaded address fills the search box. Tapping the
 * select button, the pin or a favourite ends the flow at once, except for the Delivery service
 * type with a resolved place, which first opens a contact dialog whose result comes back through
 * onResultProvided. flowFinished then adds or edits the destination in RideDestinationsViewModel,
 * pops this screen and sets a result for the original request. A location returned from search is
 * kept in pendingLocation and applied on the next resume or view creation.
 */
package taxi.tap30.passenger.feature.ride.editdestination

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import cartographer.CameraUpdate
import cartographer.CartographerMap
import cartographer.MapMoveState
import cartographer.MarkerAnchor
import com.zalrerex.cartographer.CameraPosition
import com.zalrerex.cartographer.LatLng
import compose.extension.state
import databinding.ScreenEditDestinationsSearchBinding
import ui.editdestination.EditDestinationMapArgs
import destinationedit.RideDestinationsViewModel
import favorites.FavouriteDestinations
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import app.paging.IdleState
import mapnearby.MapNearbyContainer
import mapplace.MapPlaceViewModel
import nearby.MapNearbyController
import nearbymap.NearbyMapAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import overlay.ImageMarker
import ride.R
import sollafen.maps.view.MapFragment
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.EditSearchResult
import taxi.tap30.passenger.GetSearchRequest
import taxi.tap30.passenger.GetSearchResponse
import taxi.tap30.passenger.InRidePeykInfoRequest
import taxi.tap30.passenger.InRidePeykInfoResponse
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.DeliveryContact
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.setupPassengerMap
import taxi.tap30.passenger.domain.entity.toLatLng
import app.ui.theme.PassengerOldTheme
import app.android.ext.createBitmapFromVector
import app.android.ext.getLocationOnScreen
import uiutils.imperativeUiDp
import taxi.tap30.passenger.extension.viewBound
import ui.safeclick.setSafeOnClickListener
import taxi.tap30.passenger.ui.editdestination.EditDestinationViewModel

@Deprecated(message = "Please use PriroVexScreen")
class OldEditDestinationMapScreen : BaseFragment() {
    override val layoutId: Int = R.layout.screen_edit_destinations_search
    override val applyTopMargin: Boolean = false
    private val viewBinding by viewBound { ScreenEditDestinationsSearchBinding.bind(it) }

    private val rideData by navArgs<EditDestinationMapArgs>()
    private val mapViewModel: MapPlaceViewModel by viewModel()
    private val editDestinationViewModel: EditDestinationViewModel by viewModel()
    private val favoritesViewModel: FavoriteDestinationsViewModel by viewModel()
    /**
     * Receives every MapMoveState from the move listener set in mapMovedOnReady and is handed to
     * the pin view in onViewCreated.
     */
    private val idleState = MutableLiveData<MapMoveState>()
    private val destinationsViewModel: RideDestinationsViewModel by viewModel()
    /**
     * Gets the camera position on every map move from the listener set in onInitialized; the same
     * flow is passed to MapNearbyContainer when it is injected.
     */
    private var cameraFlow = MutableSharedFlow<CameraPosition>()
    /**
     * Set only once per fragment instance, so a recreated view reuses the first start point rather
     * than the ride's camera again.
     */
    private lateinit var defaultLocation: LatLng

    /**
     * Built with this fragment and cameraFlow; it observes the view lifecycle, and controllers are
     * added once the map is initialized.
     */
    private val mapNearbyContainer: MapNearbyContainer by inject {
        parametersOf(this, cameraFlow)
    }

    /**
     * Holds a location from search until onResume or onViewCreated moves the camera there, after
     * which it is cleared so the move is not repeated.
     */
    private var pendingLocation: LatLng? = null
    /**
     * The map point under the pin, refreshed on every move; the retry button uses it when the
     * address lookup fails.
     */
    private var cameraLatLng: LatLng? = null
    /**
     * Remembers the place chosen before the delivery contact dialog opens, because the dialog
     * result does not carry it.
     */
    private var selectedPlace: Place? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the map view and removes the map child fragment; commitAllowingStateLoss lets the
        // removal run even after state has been saved, and mapFragment()!! throws if the map
        // fragment is missing.
        viewBinding.editDestinationsSearchMap.alpha = 0f
        childFragmentManager.beginTransaction()
            .remove(mapFragment()!!)
            .commitAllowingStateLoss()
    }

    override fun onResultProvided(
        request: Any,
        result: Any,
    ): Boolean {
        // The contact dialog returns here, and the place is the one that was selected before it
        // opened.
        if (request is InRidePeykInfoRequest && result is InRidePeykInfoResponse) {

            flowFinished(
                selectedPlace,
                result.deliveryContact,
            )
            return true
        }

        // Only a non-null search result is consumed here; a null result falls through to the base
        // class.
        if (request is GetSearchRequest && result is GetSearchResponse) {
            result.result?.let {
                pendingLocation = it.location.toLatLng()
                return true
            }
        }
        return super.onResultProvided(request, result)
    }

    override fun onResume() {
        super.onResume()
        // The camera is moved to the searched point at zoom 17 once the map is ready; latLng is
        // captured by the block, so clearing the field right after does not affect the move.
        pendingLocation?.let { latLng ->

            mapFragment()?.onReady {
                camera.move(
                    CameraUpdate.newLatLngZoom(latLng, 17F, 0F)
                )
            }

            pendingLocation = null
        }
    }

    override fun onStart() {
        super.onStart()
        // Favourites are reloaded on every start, so changes made on other screens appear on
        // return.
        favoritesViewModel.loadFavorites()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Example: on first creation with no search result, the start point is
        // rideData.data.camera; if a search result is pending, it wins for both defaultLocation
        // and startLocation.
        if (!::defaultLocation.isInitialized) {
            defaultLocation = pendingLocation ?: rideData.data.camera
        }
        val startLocation = pendingLocation ?: defaultLocation

        viewLifecycleOwner.lifecycle.addObserver(mapNearbyContainer)
        subscribeOnView(mapViewModel) { Unit }
        editDestinationViewModel.updateServiceType()

        // The map fragment must be in the layout here, or the !! throws.
        mapFragment()!!.run {
            setupPassengerMap(
                editDestinationViewModel.mapStyle,
                isDay = true,
            )
            onInitialized {
                // Both injections are lazy, so the adapter bound to this map and its controller
                // are created when addController reads mapNearbyController.
                val nearbyMapAdapter by this@OldEditDestinationMapScreen.inject<NearbyMapAdapter> {
                    parametersOf(this@onInitialized)
                }
                val mapNearbyController by this@OldEditDestinationMapScreen.inject<MapNearbyController> {
                    parametersOf(nearbyMapAdapter)
                }
                mapNearbyContainer.addController(mapNearbyController)
                camera.move(
                    CameraUpdate.newLatLngZoom(
                        startLocation,
                        17F,
                    ),
                )
                addOnMoveChangedListener {
                    // The position is read before launching, so the emitted value is the one at
                    // the moment of the move, not a later one.
                    val position = cameraPosition
                    launch {
                        cameraFlow.emit(position)
                    }
                }
            }

            onReady {
                mapMovedOnReady(this)
            }
        }

        // Cleared after being used as startLocation, because onResume runs after this and would
        // otherwise move the camera a second time.
        pendingLocation = null
        viewBinding.editDestinationSearchBoxAddressText.setSafeOnClickListener {
            // Search opens inside onInitialized so the camera exists when its current target is
            // read.
            mapFragment()?.onInitialized {
                openSearch(camera.cameraPosition.target.toLatLng(), false)
            }
        }

        viewBinding.editDestinationSearchBoxVoiceIcon.setSafeOnClickListener {
            mapFragment()?.onInitialized {
                openSearch(camera.cameraPosition.target.toLatLng(), true)
            }
        }

        // An early lookup for the ride's camera point, made before mapMovedOnReady switches to the
        // point under the pin.
        mapViewModel.mapMoved(rideData.data.camera)
        mapViewModel.placeData.observe(viewLifecycleOwner) { data ->
            hideFailedContainer()
            data.onLoad {
                viewBinding.editDestinationSearchBoxAddressText.text =
                    it.shortAddress
            }
            data.onFailed { _, _ ->
                showFailedContainer {
                    // Retry asks again for the current map target, or the ride's camera point.
                    mapViewModel.mapMoved(cameraLatLng ?: rideData.data.camera)
                }
            }
            // The select button shows its loading state exactly while the place data is IdleState.
            viewBinding.selectSearchButton.showLoading(data is IdleState)
        }
        rideData.data.buttonTitle?.let {
            viewBinding.selectSearchButton.text = it
        }
        viewBinding.selectSearchButton.setOnClickListener {
            onSelectClicked(this)
        }

        viewBinding.favoriteDestinationsBox.setContent {
            val favoritesState = favoritesViewModel.state().value
            PassengerOldTheme {
                FavouriteDestinations(
                    favoritesState.favorites,
                    { item -> selectPlace(item.place) },
                    { favoritesViewModel.onFavoriteAddClicked(requireActivity()) },
                )
            }
        }

        viewBinding.editDestinationBack.setSafeOnClickListener {
            pressBackOnActivity()
        }

        viewBinding.searchPinImageView.attachTo(
            viewLifecycleOwner,
            idleState,
            MutableLiveData(),
        )

        viewBinding.searchPinImageView.setSafeOnClickListener {
            onSelectClicked(this)
        }
    }

    override fun onViewInitialized(view: View) {
        super.onViewInitialized(view)
        mapFragment()!!.setupPassengerMap(
            editDestinationViewModel.mapStyle,
            isDay = true,
        )
    }

    /**
     * Turns a vector drawable into a 20 by 20 dp bitmap and attaches it, centred on the point,
     * once the map is initialized.
     */
    private fun addMarker(
        latLng: LatLng,
        icon: Int,
    ) {
        mapFragment()?.onInitialized {
            val bitmap =
                createBitmapFromVector(requireContext(), icon).let {
                    Bitmap.createScaledBitmap(
                        it,
                        20.imperativeUiDp,
                        20.imperativeUiDp,
                        true,
                    )
                }
            val marker = ImageMarker(bitmap, arrayOf(latLng))
            marker.anchor = MarkerAnchor.ANCHOR_CENTER
            attach(marker)
        }
    }

    private fun mapFragment(): MapFragment? {
        return childFragmentManager.findFragmentById(R.id.editDestinationsSearchMap) as? MapFragment
    }

    /**
     * Does nothing when place is null. When editing, the destination at editingDestinationIndex is
     * replaced; otherwise the place is appended. The back stack is then popped through this screen
     * inclusively, and the result is set against the original request.
     */
    private fun flowFinished(
        place: Place?,
        contact: DeliveryContact?,
    ) {
        launch {
            withContext(coroutineContexts.uiDispatcher()) {
                place?.let {
                    if (rideData.data.request.isEditing) {
                        destinationsViewModel.editDestination(
                            place,
                            rideData.data.request.editingDestinationIndex,
                            contact,
                        )
                    } else {
                        destinationsViewModel.addDestination(
                            place,
                            contact,
                        )
                    }
                    findNavController().popBackStack(
                        R.id.ride_edit_destination_map_page,
                        true,
                    )
                    setResult(
                        rideData.data.request,
                        EditSearchResult(
                            place,
                            contact,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Selection uses the last place loaded for the point under the pin.
     */
    private fun onSelectClicked(screen: OldEditDestinationMapScreen) {
        selectPlace(lastPlace = screen.destinationsViewModelLastPlace())
    }

    private fun selectPlace(lastPlace: Place?) {
        val serviceType = editDestinationViewModel.currentState.appServiceType
        // Example: a non-Delivery service, or no loaded place, calls flowFinished directly, which
        // ends nothing when the place is null; Delivery with a place stores it and opens the
        // contact dialog, prefilled with the request's existing contact.
        if (lastPlace == null || serviceType != AppServiceType.Delivery) {
            flowFinished(lastPlace, null)
        } else {
            selectedPlace = lastPlace
            openPeykInfo(lastPlace, rideData.data.request.deliveryContact)
        }
    }

    private fun destinationsViewModelLastPlace(): Place? {
        // Null until the address lookup has loaded data.
        return mapViewModel.placeData.value?.data
    }

    private fun showFailedContainer(onClick: () -> Unit) {
        viewBinding.editDestinationFailedContainer.visibility = View.VISIBLE
        // The retry listener is replaced on each failure, so it always retries with the newest
        // point.
        viewBinding.editDestinationRetryButton.setOnClickListener {
            onClick()
        }
    }

    private fun hideFailedContainer() {
        viewBinding.editDestinationFailedContainer.visibility = View.GONE
    }

    private fun openSearch(
        location: Coordinates,
        startWithVoiceSearch: Boolean,
    ) {
        findNavController().navigate(
            EditDestinationMapDirections.actionRideToSearch(
                location,
                getString(R.string.search_hint_default),
                null,
                startWithVoiceSearch,
                true,
            ),
        )
    }

    private fun openPeykInfo(
        place: Place,
        deliveryContact: DeliveryContact?,
    ) {
        findNavController().navigate(
            EditDestinationMapDirections.actionInRidePeykInfoDialog(place, deliveryContact),
        )
    }

    private fun mapMovedOnReady(map: CartographerMap) {
        // Projects the pin's on-screen position to map coordinates, so lookups use the point under
        // the pin rather than the camera centre.
        cameraLatLng =
            map.projectionHandler.fromScreenLocation(viewBinding.searchPinImageView.pinLocationView.getLocationOnScreen())

        mapViewModel.mapMoved(cameraLatLng!!)
        map.addOnMoveChangedListener {
            // Each move reports the point under the pin for address lookup.
            cameraLatLng =
                map.projectionHandler.fromScreenLocation(viewBinding.searchPinImageView.pinLocationView.getLocationOnScreen())
            mapViewModel.mapMoved(cameraLatLng!!)
            idleState.value = it
        }

        // Marks the ride's origin and every other destination so the new choice can be placed in
        // context.
        rideData.data.origin?.let { addMarker(it, R.drawable.ic_ride_origin_marker) }
        rideData.data.otherDestinations.forEach {
            addMarker(
                it,
                R.drawable.ic_ride_destination_marker,
            )
        }
    }
}
