/*
 * Lets the user pick a new or edited destination by moving a map under a fixed pin, then saves it.
 * Each camera move converts the pin's screen position to a map coordinate and sends it to
 * mapViewModel. The place it publishes through placeData fills the address bar and is what the
 * select button or a pin tap submits. For the Delivery service type, a pick first goes to a
 * delivery-info dialog, whose answer returns through onResultProvided before anything is saved.
 * The address text and voice icon open search, and the chosen location waits in
 * pendingSearchLocation until the camera can move there; saving goes through DestinationManager,
 * then the screen pops and reports to the caller's request.
 */
package taxi.tap30.passenger.feature.ride.editdestination

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalrerex.cartographer.CameraPosition
import com.zalrerex.cartographer.LatLng
import compose.extension.state
import dataentry.Populating
import destinations.DestinationManager
import destinations.EditDestinationMapScreenArgs
import favorites.FavouriteDestinations
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import mapkit.ANCHOR_CENTER
import mapkit.CameraMoveEvent
import mapkit.CameraUpdate.Companion.newLatLngZoom
import com.mapbox.maps.MapView
import mapmarkers.BitmapMarker
import mapsearch.EditDestinationsSearchViewModel
import nearbycontainer.MapNearContainerController
import nearbycontroller.MapNearbyController
import nearbyprovider.MapNearbyProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.safeclick.setSafeOnClickListener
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
import taxi.tap30.passenger.feature.ride.R
import taxi.tap30.passenger.feature.ride.databinding.ScreenEditDestinationsSearchBinding
import app.ui.theme.PassengerOldTheme
import app.android.ext.createBitmapFromVector
import app.android.ext.getLocationOnScreen
import viewutils.imperativeUiDp
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.ui.editdestination.EditDestinationViewModel

class EditDestinationMapScreen : BaseFragment() {
    override val layoutId: Int = R.layout.screen_edit_destinations_search

    private val binding by viewBound(ScreenEditDestinationsSearchBinding::bind)
    private val navArgs by navArgs<EditDestinationMapScreenArgs>()
    private val mapViewModel by viewModel<EditDestinationsSearchViewModel>()
    private val stateViewModel by viewModel<EditDestinationMapScreenViewModel>()
    private val favoritesViewModel by viewModel<EditDestinationViewModel>()
    /**
     * Relays each map move event from handleMapReady to the pin view, which takes it in through
     * attachTo.
     */
    private val cameraMoveLiveData: MutableLiveData<CameraMoveEvent> =
        MutableLiveData()
    private val destinationManager by viewModel<DestinationManager>()

    /**
     * Gets the camera position after every move once the map is initialized; the same flow is
     * handed to mapNearbyContainer at injection, so the nearby controllers see each position.
     */
    private var cameraPositionFlow = MutableSharedFlow<CameraPosition>()

    override val applyTopMargin: Boolean
        get() = false

    // Location picked on the search screen; the map is moved there once it is available.
    private var pendingSearchLocation: LatLng? = null
    /**
     * Coordinate under the pin tip, refreshed on every move once the map is ready; it stays null
     * until then, so retry falls back to the nav-arg camera.
     */
    private var mapCenter: LatLng? = null
    /**
     * Place sent to the delivery-info dialog, kept so the dialog's answer saves this place rather
     * than whatever placeData holds by then.
     */
    private var deliveryPlace: Place? = null
    private lateinit var defaultLocation: LatLng

    /**
     * Observes the view lifecycle and gets its nearby controller only after the map has
     * initialized.
     */
    private val mapNearbyContainer by inject<MapNearContainerController> {
        parametersOf(this, cameraPositionFlow)
    }

    private val mapFragment: MapFragment?
        get() = childFragmentManager.findFragmentById(R.id.editDestinationsSearchMap) as? MapFragment

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The guard keeps the first value across view recreations, so coming back to this screen
        // does not reset it to the nav-arg camera.
        if (!::defaultLocation.isInitialized) {
            defaultLocation = pendingSearchLocation ?: navArgs.data.camera
        }
        viewLifecycleOwner.lifecycle.addObserver(mapNearbyContainer)
        subscribeOnView(mapViewModel) {}
        stateViewModel.updateServiceType()

        // A search result that arrived while the view was gone wins over the default; it is
        // cleared below once captured, so onResume does not move the camera a second time.
        val startLocation = pendingSearchLocation ?: defaultLocation
        mapFragment!!.apply {
            setupPassengerMap(stateViewModel.getMapStyle(), flowNavigateId = true)
            onInitialized {
                // Provider and controller are built only now, with the initialized map as the
                // provider's parameter, and the controller is then registered with the container.
                val nearbyProvider by this@EditDestinationMapScreen.inject<MapNearbyProvider> {
                    parametersOf(this)
                }
                val nearbyController by this@EditDestinationMapScreen.inject<MapNearbyController> {
                    parametersOf(nearbyProvider)
                }
                mapNearbyContainer.addController(nearbyController)
                camera.move(newLatLngZoom(startLocation, 17f))
                addOnMoveChangedListener {
                    // The position is read before launching, so the emitted value is the one from
                    // this move and not a later one.
                    val position = cameraPosition
                    launch {
                        cameraPositionFlow.emit(position)
                    }
                }
            }
            onReady { handleMapReady(this) }
            pendingSearchLocation = null
        }
        // Both search entries wait for map init so they can pass the current camera target; only
        // the voice icon sets startRecording to true.
        binding.editDestinationSearchBoxAddressText.setSafeOnClickListener {
            mapFragment?.onInitialized {
                navigateToSearch(camera.cameraPosition.target.toLatLng(), false)
            }
        }
        binding.editDestinationSearchBoxVoiceIcon.setSafeOnClickListener {
            mapFragment?.onInitialized {
                navigateToSearch(camera.cameraPosition.target.toLatLng(), true)
            }
        }

        // Starts an address lookup for the nav-arg camera before the map is ready; handleMapReady
        // follows with the pin coordinate.
        mapViewModel.mapMoved(navArgs.data.camera)

        // Each emission first hides the failure panel; loaded data fills the address text, a
        // failure shows retry, and the button spinner runs only while the entry is Populating.
        mapViewModel.placeData.observe(viewLifecycleOwner) { earnDataEntry ->
            hideFailedState()
            earnDataEntry.onLoad {
                showSelectedAddress(it)
            }
            earnDataEntry.onFailed { _, _ ->
                showRetryState {
                    // mapCenter is read at tap time, so retry repeats the lookup for where the pin
                    // is then, or the nav-arg camera if the map was never ready.
                    mapViewModel.mapMoved(mapCenter ?: navArgs.data.camera)
                }
            }
            binding.selectSearchButton.showLoading(earnDataEntry is Populating)
        }
        // Without a passed title the button keeps the text from the layout.
        navArgs.data.buttonTitle?.let { buttonTitle ->
            binding.selectSearchButton.text = buttonTitle
        }
        binding.selectSearchButton.setOnClickListener {
            selectPlace()
        }
        binding.favoriteDestinationsBox.setContent {
            // Favorites come from favoritesViewModel's state; tapping one submits its place
            // directly, skipping the pin lookup.
            val uiState = favoritesViewModel.state().value
            PassengerOldTheme {
                FavouriteDestinations(
                    uiState.favorites,
                    { place -> selectPlace(place.place) },
                    {
                        favoritesViewModel.onFavoriteAddClicked(requireActivity())
                    },
                )
            }
        }

        binding.editDestinationBack.setSafeOnClickListener {
            pressBackOnActivity()
        }

        // The pin view is fed move events; the second LiveData is a fresh empty one that nothing
        // else holds.
        binding.searchPinImageView.attachTo(
            viewLifecycleOwner,
            cameraMoveLiveData,
            MutableLiveData(),
        )

        binding.searchPinImageView.setSafeOnClickListener {
            selectPlace()
        }
    }

    override fun onViewInitialized(view: View) {
        super.onViewInitialized(view)
        mapFragment!!.setupPassengerMap(stateViewModel.getMapStyle(), flowNavigateId = true)
    }

    private fun handleMapReady(map: MapView) {
        // The coordinate comes from the pin view's on-screen location, not the camera target, so
        // the lookup matches the pin tip even where it is offset from the map's middle.
        mapCenter =
            map.projectionHandler.fromScreenLocation(
                binding.searchPinImageView.pinLocationView.getLocationOnScreen(),
            )
        mapViewModel.mapMoved(mapCenter!!)
        map.addOnMoveChangedListener { moveEvent ->
            mapCenter =
                map.projectionHandler.fromScreenLocation(
                    binding.searchPinImageView.pinLocationView.getLocationOnScreen(),
                )
            mapViewModel.mapMoved(mapCenter!!)
            cameraMoveLiveData.value = moveEvent
        }
        // Origin and the other destinations from the nav args are drawn as fixed markers.
        navArgs.data.origin?.let { addMarker(it, taxi.tap30.passenger.feature.ride.R.drawable.ic_ride_origin_marker) }
        navArgs.data
            .otherDestinations
            .forEach { addMarker(it, taxi.tap30.passenger.feature.ride.R.drawable.ic_ride_destination_marker) }
    }

    /**
     * Scales the vector drawable to a 20dp square bitmap and attaches it centered on latLng,
     * inside onInitialized.
     */
    private fun addMarker(
        latLng: LatLng,
        @DrawableRes markerIcon: Int,
    ) {
        mapFragment?.onInitialized {
            val markerIconBitmap =
                Bitmap.createScaledBitmap(
                    requireContext().createBitmapFromVector(markerIcon),
                    20.imperativeUiDp,
                    20.imperativeUiDp,
                    true,
                )
            val marker = BitmapMarker(markerIconBitmap, latLng)
            marker.setAnchor(ANCHOR_CENTER)
            attach(marker)
        }
    }

    /**
     * Each call replaces the retry listener, so the button runs the callback from the latest
     * failure.
     */
    private fun showRetryState(onClick: () -> Unit) {
        binding.editDestinationFailedContainer.isVisible = true
        binding.editDestinationRetryButton.setOnClickListener {
            onClick()
        }
    }

    private fun hideFailedState() {
        binding.editDestinationFailedContainer.isVisible = false
    }

    private fun showSelectedAddress(result: Place) {
        binding.editDestinationSearchBoxAddressText.text = result.shortAddress
    }

    private fun navigateToSearch(
        location: Coordinates,
        startRecording: Boolean,
    ) {
        findNavController().navigate(
            EditDestinationMapScreenDirections.actionRideToSearch(
                location,
                getString(R.string.search_hint_default),
                null,
                startRecording,
                true,
            ),
        )
    }

    /**
     * The default is read at call time, so the pin and button submit the place currently looked
     * up; a null place, such as before any lookup loads, reaches finishWithPlace and nothing
     * happens.
     */
    private fun selectPlace(customPlace: Place? = mapViewModel.placeData.value?.data) {
        val serviceType = stateViewModel.getCurrentState().appServiceType
        // Only Delivery with a known place goes through the delivery-info dialog, passing the
        // request's stored deliveryContact along.
        if (customPlace != null && serviceType == AppServiceType.Delivery) {
            deliveryPlace = customPlace
            navigateToInRidePeykInfo(customPlace, navArgs.data.request.deliveryContact)
        } else {
            finishWithPlace(place = customPlace, deliveryContact = null)
        }
    }

    /**
     * With a null place nothing is saved, popped or reported.
     */
    private fun finishWithPlace(
        place: Place?,
        deliveryContact: DeliveryContact?,
    ) {
        launch {
            withContext(coroutineContexts.uiDispatcher()) {
                if (place != null) {
                    // Editing replaces the destination at editingDestinationIndex; otherwise the
                    // place is added as a new destination, each with the given contact.
                    if (navArgs.data.request.isEditing) {
                        destinationManager.editDestination(
                            place,
                            navArgs.data.request.editingDestinationIndex,
                            deliveryContact,
                        )
                    } else {
                        destinationManager.addDestination(place, deliveryContact)
                    }

                    // popBackStack returns false when there is no entry to pop, and the activity
                    // is then finished instead.
                    if (!findNavController().popBackStack()) {
                        requireActivity().finish()
                    }
                    // The result goes to the request from navArgs, carrying the contact from the
                    // dialog or null.
                    setResult(navArgs.data.request, EditSearchResult(place, deliveryContact))
                }
            }
        }
    }

    private fun navigateToInRidePeykInfo(
        place: Place,
        deliveryContact: DeliveryContact?,
    ) {
        findNavController().navigate(
            EditDestinationMapScreenDirections.actionInRidePeykInfoDialog(
                place,
                deliveryContact,
            ),
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The map container is made transparent and its child fragment removed;
        // commitAllowingStateLoss lets the removal commit even after state has been saved.
        binding.editDestinationsSearchMap.alpha = 0f
        childFragmentManager.beginTransaction().remove(mapFragment!!).commitAllowingStateLoss()
    }

    override fun onResultProvided(
        request: Any,
        result: Any,
    ): Boolean {
        // This handles the answer from the delivery dialog opened in selectPlace. The saved place
        // is the one passed to the dialog, or whatever placeData holds if none is kept.
        if (request is InRidePeykInfoRequest && result is InRidePeykInfoResponse) {
            val place = mapViewModel.placeData.value
            finishWithPlace(place = deliveryPlace ?: place?.data, deliveryContact = result.deliveryContact)
            return true
        }

        // Only a non-null search result is kept; the camera moves there on view creation or in
        // onResume.
        if (request is GetSearchRequest && result is GetSearchResponse && result.result != null) {
            pendingSearchLocation = result.result!!.location.toLatLng()
            return true
        }
        return super.onResultProvided(request, result)
    }

    override fun onResume() {
        super.onResume()
        // Covers a search result that arrived while the view was still alive; it is cleared so it
        // is applied once.
        pendingSearchLocation?.let { latLng ->
            mapFragment?.onReady {
                camera.move(newLatLngZoom(latLng, 17f, 0f))
            }
            pendingSearchLocation = null
        }
    }

    override fun onStart() {
        super.onStart()
        // Favorites are loaded again on every start, so the list is fetched anew after returning
        // from other screens such as the add-favorite flow.
        favoritesViewModel.loadFavorites()
    }
}
