/*
 * Lets the user pick a destination by panning a map under a fixed pin, shows the address resolved
 * for the point under it, and hands the confirmed place back as a fragment result. On each camera
 * move, the pin's screen position is projected to a map coordinate and passed to
 * mapViewModel.mapMoved. The resulting placeData stream drives the address text, the button's
 * loading state and the retry panel. Confirming via the pin, the button or a favourite adds or
 * edits the destination through pickerViewModel, then sets the result. A search result received
 * while away is stored in pendingLocation and applied as the start position or on resume, while
 * camera positions are also pushed into cameraFlow, which is given to the injected
 * NearbyContainer.
 */
package taxi.tap30.passenger.ui.editdestination

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.navArgs
import cartography.map.AnchorPosition
import cartography.map.ApiUsageSource
import cartography.map.CameraUpdateFactory
import cartography.map.MapController2
import com.zalrerex.cartographer.CameraPosition
import com.zalrerex.cartographer.LatLng
import composeext.state
import ui.editdestination.EditDestinationMapArgs
import taxi.tap30.passenger.ui.editdestination.EditDestinationViewModel
import ui.editdestination.FavouriteDestinations
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import app.location.mapmovement.LocationDataMapViewModel
import app.nearby.StickToRoadNearbyListener
import nearby.container.NearbyContainer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.map.overlay2.BitmapMarkerOverlay
import app.resource.Loading
import app.resource.Resource
import app.ride.state.RoadSnapController
import ui.safeclick.setSafeOnClickListener
import sollafen.maps.view.MapFragment
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.EditSearchResult
import taxi.tap30.passenger.GetSearchRequest
import taxi.tap30.passenger.GetSearchResponse
import taxi.tap30.passenger.InRidePeykInfoRequest
import taxi.tap30.passenger.InRidePeykInfoResponse
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.DeliveryContact
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.setupPassengerMap
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.ride.R
import taxi.tap30.passenger.feature.ride.databinding.ScreenEditDestinationsSearchBinding
import app.ui.theme.PassengerOldTheme
import app.android.ext.createBitmapFromVector
import app.android.ext.getImperativeUiDp
import app.android.ext.getLocationOnScreen
import taxi.tap30.passenger.extension.viewBound

/**
 * Screen fragment whose map, pin and favourites list all feed the same confirmPlace/finishFlow
 * path.
 */
@Deprecated(message = "Deprecated.(Delivery flow clean-up backlog)")
class OldEditDestinationMapScreen : BaseFragment() {

    override val layoutId: Int = R.layout.screen_edit_destinations_search
    private val viewBinding by viewBound(ScreenEditDestinationsSearchBinding::bind)
    private val args: EditDestinationMapArgs by navArgs()
    private val mapViewModel: LocationDataMapViewModel by viewModel()
    private val destinationsViewModel: EditDestinationMapViewModel by viewModel()
    private val searchViewModel: FavoriteListViewModel by viewModel()
    /**
     * Map point under the pin tip after the latest move; the retry action falls back to
     * args.data.camera while this is still null.
     */
    private var lastCameraTarget: LatLng? = null
    /**
     * Receives the ApiUsageSource of every camera move and serves as the pin view's "moving"
     * signal.
     */
    private val cameraMoveData: MutableLiveData<ApiUsageSource> = MutableLiveData()
    private val pickerViewModel: EditDestinationViewModel by viewModel()
    /**
     * Has no replay, so positions emitted while nothing collects are dropped rather than queued.
     */
    private val cameraFlow = MutableSharedFlow<CameraPosition>()
    /**
     * Built with this fragment and cameraFlow, observed on the view lifecycle, and given the
     * stick-to-road controller in setupMapCamera.
     */
    private val lifecycleObserver by inject<NearbyContainer> {
        parametersOf(
            this,
            cameraFlow
        )
    }
    /**
     * Assigned only once per fragment instance, so a recreated view keeps the first start point
     * instead of resetting to args.data.camera.
     */
    private lateinit var defaultLocation : LatLng
    /**
     * Search-result location waiting to be applied; it is cleared once used in onViewCreated or
     * onResume.
     */
    private var pendingLocation : LatLng? = null

    override val applyTopMargin = false

    /**
     * Looked up on every access; it is null once onDestroyView has removed the child map fragment.
     */
    private val mapFragment
        get() =
            (childFragmentManager.findFragmentById(R.id.editDestinationsSearchMap) as? MapFragment)

    /**
     * A null place does nothing. Otherwise, when the request is editing, the destination at
     * editingDestinationIndex is replaced; if not, a new one is appended. The original request is
     * then answered with the place and contact.
     */
    private fun finishFlow(place: Place?, contact: DeliveryContact?) {
        launch {
            withContext(coroutineContexts.uiDispatcher()) {
                place?.let {
                    if (args.data.request.isEditing)
                        pickerViewModel.editDestination(it, args.data.request.editingDestinationIndex, contact)
                    else
                        pickerViewModel.addDestination(it, contact)
                    setResult(
                        args.data.request,
                        EditSearchResult(place, contact)
                    )
                }
            }
        }
    }

    /**
     * Finishes only when the place is null (a no-op in finishFlow) or the service is not Delivery;
     * for example, a Delivery place falls through with no call here.
     */
    private fun confirmPlace(place: Place? = mapViewModel.placeData.value?.data) {
        if (place == null || destinationsViewModel.currentState.appServiceType != AppServiceType.Tile.Delivery) {
            finishFlow(place, null)
        }
    }

    /**
     * Projects the pin view's screen location, not the map centre, so the resolved address belongs
     * to the point the pin tip marks. The same projection is repeated on every move, and the
     * origin and other destinations get static markers.
     */
    private fun initMapPosition(map: MapController2) {
        lastCameraTarget =
            map.projectionHandler.fromScreenLocation(
                viewBinding.searchPinImageView.pinLocationView.getLocationOnScreen()
            )
        mapViewModel.mapMoved(lastCameraTarget!!)
        map.addOnMoveChangedListener {
            lastCameraTarget =
                map.projectionHandler.fromScreenLocation(
                    viewBinding.searchPinImageView.pinLocationView.getLocationOnScreen()
                )
            mapViewModel.mapMoved(lastCameraTarget!!)
            cameraMoveData.value = it
        }
        addMarker(args.data.origin, R.drawable.ic_ride_origin_marker)
        args.data.otherDestinations.forEach {
            addMarker(it, R.drawable.ic_ride_destination_marker)
        }
    }

    /**
     * Deferred until the map is initialized; the vector icon is scaled to a 20×20 square via
     * getImperativeUiDp and anchored at its centre, so it sits on the coordinate.
     */
    private fun addMarker(location: LatLng, @DrawableRes resId: Int) {
        mapFragment?.onInitialized {
            val icon = requireContext().createBitmapFromVector(resId)
            val scaledImage =
                Bitmap.createScaledBitmap(
                    icon, getImperativeUiDp(20), getImperativeUiDp(20),
                    true
                )
            val markerOverlay = BitmapMarkerOverlay(scaledImage, arrayOf(location))
            markerOverlay.anchor = AnchorPosition.ANCHOR_CENTER
            attach(markerOverlay)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Hides the map before its fragment is removed; commitAllowingStateLoss lets removal
        // proceed even after state was saved.
        viewBinding.editDestinationsSearchMap.alpha = 0f

        childFragmentManager
            .beginTransaction()
            .remove(mapFragment!!)
            .commitAllowingStateLoss()
    }

    /**
     * A delivery-contact reply finishes with the last resolved place. A search reply only stores
     * the location, which is applied once the view resumes; both return true to consume the
     * result.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        if (request is InRidePeykInfoRequest &&
            result is InRidePeykInfoResponse
        ) {
            finishFlow(mapViewModel.lastPlace, result.deliveryContact)
            return true
        }
        if (request is GetSearchRequest &&
            result is GetSearchResponse&& result.result != null
        ) {
            pendingLocation = result.result!!.location.toLatLng()
            return true
        }
        return super.onResultProvided(request, result)
    }

    override fun onResume() {
        super.onResume()
        // The camera jumps at zoom 17 once the map is ready, and the location is cleared so later
        // resumes do not move it again.
        pendingLocation?.let {
            mapFragment?.onReady {
                camera.move(CameraUpdateFactory.newLatLngZoom(it, 17f, 0f))
            }
            pendingLocation = null
        }
    }

    override fun onStart() {
        super.onStart()
        // Favourites are reloaded on every start, so returning to the screen refreshes the list.
        searchViewModel.loadFavorites()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On the first view creation, a pending search location wins over the argument's camera
        // position.
        if (!::defaultLocation.isInitialized) defaultLocation = pendingLocation ?: args.data.camera
        val startLocation = pendingLocation ?: defaultLocation
        viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        subscribeOnView(mapViewModel) { }

        destinationsViewModel.updateServiceType()

        val fragment = mapFragment!!
        fragment.setupPassengerMap(
            mapStyle = destinationsViewModel.mapStyle,
            isDaytime = true
        )
        fragment.onInitialized {
            setupMapCamera(startLocation)
        }
        fragment.onReady {
            initMapPosition(this)
        }

        // Cleared here because it has already become the start location, so onResume will not move
        // the camera a second time.
        pendingLocation = null
        // Starts address resolution at the argument's position before the map is ready;
        // initMapPosition later replaces it with the pin point.
        mapViewModel.mapMoved(args.data.camera)

        mapViewModel.placeData.observe(viewLifecycleOwner) { res ->
            onPlaceResult(res)
        }

        viewBinding.selectSearchButton.setOnClickListener {
            confirmPlace()
        }

        // Tapping a favourite confirms its place directly, bypassing the map position.
        viewBinding.favoriteDestinationsBox.setContent {
            val state = state(viewModel = searchViewModel).value
            PassengerOldTheme {
                FavouriteDestinations(
                    favorites = state.favorites,
                    onFavouriteClick = {
                        confirmPlace(it.place)
                    },
                    onWhereToClick = {
                    }
                )
            }

        }

        viewBinding.editDestinationBack.setSafeOnClickListener {
            pressBackOnActivity()
        }
        viewBinding.searchPinImageView.attachTo(
            owner = viewLifecycleOwner,
            isMovingLiveData = cameraMoveData,
            isStableLiveData = MutableLiveData()
        )

        viewBinding.searchPinImageView.setSafeOnClickListener {
            confirmPlace()
        }
    }

    /**
     * Registers a stick-to-road controller (a RoadSnapController for this map, wrapped by
     * StickToRoadNearbyListener) with the container, moves the camera to startLocation at zoom 17,
     * then forwards every camera position into cameraFlow.
     */
    private fun MapController2.setupMapCamera(startLocation: LatLng) {
        val googleMap = this@setupMapCamera

        val cameraHelper by inject<RoadSnapController> { parametersOf(googleMap) }
        val controller by inject<StickToRoadNearbyListener> { parametersOf(cameraHelper) }
        lifecycleObserver.addController(controller)
        CameraUpdateFactory.newLatLngZoom(
            startLocation,
                17f
            ).run {
                googleMap.camera.move(this)
            }

        addOnMoveChangedListener {
            // Read the position now; the coroutine may run after the camera moved again
            val position = cameraPosition
            launch {
                cameraFlow.emit(position)
            }
        }
    }

    /**
     * Applies the same map style and daytime flag as onViewCreated.
     */
    override fun onViewInitialized(view: View) {
        super.onViewInitialized(view)
        mapFragment!!.setupPassengerMap(
            mapStyle = destinationsViewModel.mapStyle,
            isDaytime = true
        )
    }

    /**
     * Hides the failure panel first, so each new resource starts from a clean state. The address
     * is shown on a loaded place, and a failure offers a retry that re-resolves the last pin
     * point; the button shows loading exactly while the resource is Loading.
     */
    private fun onPlaceResult(res: Resource<Place>) {
        hideFailedContainer()
        res.onLoad {
            showPlaceAddress(it)
        }
        res.onFailed { _, _ ->
            showFailedContainer {
                mapViewModel.mapMoved(lastCameraTarget ?: args.data.camera)
            }
        }
        viewBinding.selectSearchButton.showLoading(res is Loading)
    }

    private fun showFailedContainer(onRetry: () -> Unit) {
        viewBinding.editDestinationFailedContainer.visibility = View.VISIBLE
        // Each failure replaces the previous retry listener, so the retry action always uses the
        // latest callback.
        viewBinding.editDestinationRetryButton.setOnClickListener { onRetry() }
    }

    private fun hideFailedContainer() {
        viewBinding.editDestinationFailedContainer.visibility = View.GONE
    }

    private fun showPlaceAddress(place: Place) {
        viewBinding.editDestinationSearchBoxAddressText.setText(place.shortAddress)
    }

}
