/*
 * Shows a map with a fixed pin so the user can pick a ride destination by panning, searching,
 * tapping a favorite or following a suggestion. onViewCreated wires the containers, observers,
 * markers and click handlers. A tap on the pin or the button turns the pin's screen position into
 * coordinates in selectDestination. selectDestinationLocation then puts that point into the
 * destination list and hands it to navigateToProperState. That method pops this screen and opens
 * either origin selection or ride preview. Search results arrive through onResultProvided and are
 * held in pendingSuggestion and cameraSuggestion until onResume or a selection uses them;
 * destinationMarkers lives from onViewCreated until onDestroyView.
 */
package taxi.tap30.passenger.feature.home.destination

import analytics4.log
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.asFlow
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import args.SelectDestinationScreenArgs
import com.google.android.material.button.MaterialButton
import com.zalrerex.cartographer.LatLng
import app.ui.view.getDrawableCompat
import controller.MapNearbyController
import deeplink.DeepLinkManager
import directions.HomeDirections
import drawer.DrawerState
import app.android.ext.fadeInAndVisible
import app.android.ext.loadIcon
import feedback.SearchFeedbackViewModel
import home.getSelectDestinationEvent
import home.getSelectDestinationPinEvent
import home.getSelectFavoriteHomePageEvent
import home.getTapSearchBoxEvent
import home.toEntity
import home.toSmartLocationNto
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.safeclick.setSafeOnClickListener
import mapkit.CameraUpdate
import mapkit.MapController
import app.device.mapping.Marker
import navigation.ProvidesNavigation
import navigation.SelectOriginDirections
import nearby.container.NearbyContainer
import neighborhood.TrackingMapNeighborhoodModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import taxi.tap30.passenger.viewmodel.PlaceViewModel
import search.navigateToSearch
import state.SuccessResult
import suggestion.LocationSuggestion
import suggestion.SearchResultSuggestion
import taxi.tap30.Favorite
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.GetSearchRequest
import taxi.tap30.passenger.GetSearchResponse
import taxi.tap30.passenger.OriginScreenParams
import taxi.tap30.passenger.RidePreviewRequestData
import taxi.tap30.passenger.SmartLocationNto
import taxi.tap30.passenger.datastore.RidePreviewServiceKey
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.PoiItem
import taxi.tap30.passenger.domain.entity.mapToGateway
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound
import app.favorite.addfavorite.AddFavoriteViewModel
import taxi.tap30.passenger.feature.home.AbstractRequestRideScreen
import taxi.tap30.passenger.feature.home.R
import taxi.tap30.passenger.feature.home.databinding.LayoutSearchBarBinding
import taxi.tap30.passenger.feature.home.databinding.ScreenSelectDestinationBinding
import taxi.tap30.passenger.feature.home.favorite.FavoriteBottomSheetDialog
import taxi.tap30.passenger.feature.home.map.MapState
import home.map.marker.addDestinationsMarker
import taxi.tap30.passenger.feature.home.origin.OriginNavDirections
import taxi.tap30.passenger.ride.request.map.container.FavoriteMarkerMapContainer
import taxi.tap30.passenger.ride.request.map.container.MapNeighborhoodContainer
import ui.Ordinal
import app.view.util.StatusBar

class SelectDestinationScreen :
    AbstractRequestRideScreen(MapState.ScreenMode.SelectDestination),
    ProvidesNavigation {

    // views
    private val viewBinding by viewBound(ScreenSelectDestinationBinding::bind)
    /**
     * Search bar views; their click handlers open search or go back, and the box's
     * contentDescription carries either the loading text or the address under the pin.
     */
    private val searchViewBinding by viewBound(LayoutSearchBarBinding::bind)
    /**
     * Asks the base screen to show its no-internet dialog on this screen.
     */
    override val showsNoInternetDialog: Boolean = true
    /**
     * Built from the shared mapState with an empty favorites list, and passed on to
     * nearbyPresenter.
     */
    private val mapNeighborhoodModel: TrackingMapNeighborhoodModel by inject {
        parametersOf(mapState, emptyList<Favorite>())
    }

    /**
     * Navigation arguments for this screen. Most methods dereference params with !!, so the screen
     * expects params to be present whenever it is opened.
     */
    internal val destinationViewModel: SelectDestinationScreenArgs by navArgs()

    private val deepLinkManager: DeepLinkManager by inject()
    /**
     * Cleared on every map move and when the view is destroyed.
     */
    private val circledPoiItems = mutableSetOf<PoiItem.CircledPoiItem>()

    internal val favoriteViewModel: AddFavoriteViewModel by viewModel()
    internal val homeSearchFeedbackViewModel: SearchFeedbackViewModel by viewModel()

    /**
     * Receives this screen and the camera-idle LiveData as a Flow; it is tied to the view
     * lifecycle in onViewCreated.
     */
    private val nearbyContainer: NearbyContainer by inject {
        parametersOf(this, mapState.cameraIdled.asFlow())
    }
    private val nearbyPresenter: MapNearbyController by inject {
        // Registered with nearbyContainer as a controller in onViewCreated.
        parametersOf(mapNeighborhoodModel)
    }
    /**
     * This is set by a search result. It is consumed by the feedback report when a destination
     * is picked.
     */
    private var pendingSuggestion: LocationSuggestion? = null
    /**
     * Location the camera should jump to on the next onResume; cleared once it has been used.
     */
    private var cameraSuggestion: LocationSuggestion? = null
    /**
     * Makes the first onResume position the camera. Later resumes move it only when a
     * cameraSuggestion is waiting.
     */
    private var resumedOnce = false
    /**
     * The navigation drawer cannot be opened from this screen.
     */
    override var drawerState: DrawerState = DrawerState.Locked
    private val placeViewModel: PlaceViewModel by inject()
    private val mapNeighborhoodContainer: MapNeighborhoodContainer by inject {
        parametersOf(this)
    }
    private val favoriteMarkerContainer: FavoriteMarkerMapContainer by inject {
        parametersOf(this)
    }
    /**
     * Markers drawn for the route's destinations, each paired with its coordinates. removeMarkers
     * detaches and clears them, so any marker added elsewhere must also go into this list.
     */
    private var destinationMarkers: MutableList<Pair<Coordinates, Marker>> = ArrayList()

    override val layoutId: Int
        get() = R.layout.screen_select_destination

    /**
     * Pops this screen first, so the next navigate runs from the screen beneath it. The origin
     * comes from the params, or else from a pending RideRequest deep link. Example: params origin
     * null and a deep link origin P gives origin P, and the deep link is marked handled.
     */
    private fun navigateToProperState(destinationScreenParams: DestinationScreenParams, serviceType: RidePreviewServiceKey?) {
        findNavController().popBackStack()
        val startingDeepLink = deepLinkManager.currentDeepLink()
        val originFromDeepLink = if (startingDeepLink is DeepLinkDefinition.RideRequest) {
            startingDeepLink.origin?.toLatLng()
        } else {
            null
        }
        val origin = destinationScreenParams.origin ?: originFromDeepLink
        // The deep link is marked handled whenever params had no origin and it is a RideRequest,
        // even if that deep link carries no origin itself.
        if (destinationScreenParams.origin == null && startingDeepLink is DeepLinkDefinition.RideRequest) {
            deepLinkManager.deepLinkHandled(startingDeepLink)
        }
        val destinations = destinationScreenParams.destinations
        // No origin is known, so the user goes to origin selection, carrying the destinations,
        // selected coordinates, waiting time and return flag.
        if (origin == null) {
            findNavController().navigate(
                SelectOriginDirections.actionOriginSelectionView(
                    false,
                    false,
                    OriginScreenParams(
                        destinationScreenParams.selectedCoordinates,
                        destinations,
                        destinationScreenParams.waitingTime,
                        destinationScreenParams.hasReturn
                    )
                )
            )
        } else {
            // With an origin the flow skips straight to ride preview. The view model gets the
            // destinations first, and serviceType may be null.
            homeViewModel.setDestinations(destinations)
            findNavController().navigate(
                OriginNavDirections.actionToRidePreviewView(
                    RidePreviewRequestData(
                        origin,
                        destinations,
                        serviceType,
                        destinationScreenParams.waitingTime,
                        destinationScreenParams.hasReturn,
                        homeViewModel.currentState.appServiceType.mapToGateway(),
                        null
                    )
                )
            )
        }
    }

    /**
     * Lazy, so it is computed on its first read in onViewCreated and then kept. Editing B in [A,
     * B, C] gives index 1 and the ordinal of 2. A selected point missing from the list gives index
     * -1 and so the ordinal of 0.
     */
    private val destinationButtonTitle: String by lazy {
        if (isEditing()) {
            destinationViewModel.params!!.destinations.let { destinations ->
                if (destinations.size > 1) {
                    val index = destinations.indexOfFirst {
                        destinationViewModel.params!!.selectedCoordinates == it
                    }
                    getString(
                        R.string.edit_destination_button_title,
                        Ordinal.getOrdinal(index + 1)
                    )
                } else {
                    getString(R.string.edit_single_destination_button_title)
                }
            }
        } else {
            // When adding rather than editing with one active destination already set, the title
            // uses the ordinal of 2.
            if (homeViewModel.currentState.hasActiveDestination()) {
                getString(
                    R.string.add_destination_button_title,
                    Ordinal.getOrdinal(homeViewModel.currentState.destinations.size + 1)
                )
            } else {
                getString(R.string.select_destination_button_title)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribes to homeViewModel with an empty callback.
        subscribe(homeViewModel) {}
    }

    /**
     * Calls shownDestinationSuggestion, the same call made after a suggestion is followed. Clears
     * the circled items and detaches this screen's markers from the map, so a recreated view
     * starts with none.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        homeViewModel.shownDestinationSuggestion()
        circledPoiItems.clear()
        mapState.applyOnMap {
            removeMarkers(this)
        }
    }

    /**
     * A search response always updates the view model, even with a null result. Only a non-null
     * result is kept, as cameraSuggestion for onResume and as pendingSuggestion for the feedback
     * report, and consumes the event.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        if (request is GetSearchRequest && result is GetSearchResponse) {
            homeViewModel.setSearchResult(result.result?.toEntity())
            val searchResult = result.result
            if (searchResult != null) {
                pendingSuggestion = SearchResultSuggestion(searchResult.id, searchResult.location)
                cameraSuggestion = pendingSuggestion
                return true
            }
        }
        // A favorite picked in the bottom sheet only moves the camera; the user still confirms
        // with the pin or the button.
        if (request is FavoriteBottomSheetDialog.Selection.Request && result is FavoriteBottomSheetDialog.Selection.Result) {
            moveMapTo(result.latLng.location)
            return true
        }
        // Anything else goes to the base class, including a search response whose result was null.
        return super.onResultProvided(request, result)
    }

    /**
     * The status bar is set to transparent and translucent before super.onResume, and the top
     * padding then reserves the status bar height.
     */
    override fun onResume() {
        StatusBar.zero(activity)
            .darkStatusBarTint()
            .translucent(true)
            .statusBarColor(android.R.color.transparent)
            .dawn()
        super.onResume()
        setPadding(
            0,
            requireContext().resources.getDimensionPixelSize(R.dimen.status_bar_height),
            0,
            0
        )
        // Example: on the first resume with no suggestion, the camera moves to the device
        // location. On a later resume after a search, it animates to the search result at zoom 15.
        if (!resumedOnce || cameraSuggestion != null) {
            resumedOnce = true
            mapState.applyOnMap {
                // let returns Unit once the suggestion is used, so the elvis branch runs only when
                // no suggestion is pending.
                cameraSuggestion?.let {
                    camera.animate(
                        CameraUpdate.newLatLngZoom(
                            it.selectedLocation.toLatLng(),
                            15f,
                            0f
                        )
                    )
                    cameraSuggestion = null
                } ?: fragmentScope.launch {
                    // currentLocation is awaited in a coroutine, and the camera is then moved
                    // without animation.
                    val location = mapState.currentLocation()
                    mapState.applyOnMap {
                        camera.move(CameraUpdate.newLatLngZoom(location, 15f, 0f))
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These two containers follow the fragment lifecycle, while nearbyContainer follows only
        // the view lifecycle.
        lifecycle.addObserver(mapNeighborhoodContainer)
        lifecycle.addObserver(favoriteMarkerContainer)
        viewLifecycleOwner.lifecycle.addObserver(nearbyContainer)
        nearbyContainer.addController(nearbyPresenter)
        // The other destinations exclude the one being edited. Editing B in [A, B, C] stores [A,
        // C]; when not editing, selectedCoordinates is null and every destination is kept.
        val otherDestinations = destinationViewModel.params!!.destinations.filter {
            it != destinationViewModel.params!!.selectedCoordinates
        }
        // Detaches any markers still listed before new ones are added, so markers are not drawn
        // twice.
        mapState.applyOnMap {
            removeMarkers(this)
        }
        nearbyContainer.addObserver {
            view.requestLayout()
        }
        homeViewModel.setDestinations(otherDestinations)
        // Draws every destination, passing the one being edited separately, and keeps the markers
        // so they can be removed later.
        destinationMarkers.addAll(
            addDestinationsMarker(
                requireContext(),
                destinationViewModel.params?.destinations.orEmpty(),
                destinationViewModel.params?.selectedCoordinates,
                mapState
            )
        )
        observeMapMoves()
        searchViewBinding.searchScreenBoxBackground.setSafeOnClickListener {
            openSearch()
            log(getTapSearchBoxEvent())
        }
        // The menu button acts as back here, with its own icon and accessibility label.
        searchViewBinding.searchScreenMenuButton.setSafeOnClickListener {
            activity?.onBackPressed()
        }
        searchViewBinding.searchScreenMenuButton.setImageResource(R.drawable.ic_back_primary)
        searchViewBinding.searchScreenMenuButton.contentDescription =
            getString(R.string.navigate_back_content_description)
        searchViewBinding.searchTitleText.text = getString(R.string.destination_search_bar_title)
        viewBinding.selectDestinationButton.setSafeOnClickListener {
            selectDestination()
            log(getSelectDestinationEvent())
        }
        // The pin reacts to map moves and touch events only while the view lifecycle is alive.
        viewBinding.destinationPinImageView.attachTo(
            viewLifecycleOwner,
            mapState.onMapMoved,
            mapState.mapTouchEvents
        )

        viewBinding.destinationPinImageView.setSafeOnClickListener {
            selectDestination()
            log(getSelectDestinationPinEvent())
        }
        // First read of the lazy title.
        viewBinding.selectDestinationButton.text = destinationButtonTitle
        // Missing favorites data is treated as an empty list, which shows the add-favorite button.
        favoriteViewModel.observe(viewLifecycleOwner) { state ->
            bindFavorites(state.favoriteLocations.data ?: emptyList())
        }

        searchViewBinding.searchTitleText.text = getString(R.string.destination_search_bar_title)
        // A suggestion is offered only when no destination id was passed and no destination is
        // active yet. A successful non-null result navigates away and is then marked as shown.
        if (destinationViewModel.destinationId == null &&
            !homeViewModel.currentState.hasActiveDestination()
        ) {
            homeViewModel.destinationSuggestionLiveData.observe(viewLifecycleOwner) {
                if (it is SuccessResult) {
                    it.result?.let { location ->
                        navigateToDestinationSuggestion(location.toSmartLocationNto())
                        homeViewModel.shownDestinationSuggestion()
                    }
                }
            }
        }
        // Each map move sets the loading text until placeViewModel delivers the address for the
        // new position.
        mapState.applyOnMap {
            mapState.onMapMoved.observe(viewLifecycleOwner) {
                showLoading()
            }
        }
        // Loaded place data replaces the loading text with the short address; a loading state puts
        // the loading text back.
        placeViewModel.placeData
            .observe(viewLifecycleOwner) {
                it.onLoad {
                    showPlaceAddress(it)
                }
                    .onLoading {
                        showLoading()
                    }
            }
        mapState.applyOnMap {
            // Nudge the camera by a couple of pixels
            camera.move(CameraUpdate.scrollBy(2F, 2F))
            // A RideRequest deep link with an origin and at least one destination is marked
            // handled and skips this screen entirely. Its optional service key is wrapped as a
            // RidePreviewServiceKey.
            deepLinkManager.currentDeepLink()?.let {
                if ((it is DeepLinkDefinition.RideRequest)) {
                    if (it.origin != null && it.destinations.isNotEmpty()) {
                        deepLinkManager.deepLinkHandled(it)
                        navigateToProperState(
                            DestinationScreenParams(
                                it.origin!!.toLatLng(),
                                it.destinations.map { it.toLatLng() },
                                null,
                                null,
                                it.waitingTime,
                                it.hasReturn
                            ),
                            it.serviceKeySelected?.let { key -> RidePreviewServiceKey(key) }
                        )
                    }
                }
            }
        }
    }

    override fun onViewInitialized(view: View) {
        super.onViewInitialized(view)
        viewBinding.selectDestinationButton.fadeInAndVisible(applyTranslation = true)
    }

    /**
     * Implements ProvidesNavigation by passing the directions to this screen's NavController.
     */
    override fun navigate(navDirections: NavDirections) {
        findNavController().navigate(navDirections)
    }

    /**
     * Hands the search bar views to navigateToSearch together with the current map location and
     * the destination hint.
     */
    fun openSearch() {
        val navController = findNavController()
        val searchScreenMenuButton = searchViewBinding.searchScreenMenuButton
        val searchBarSearchIcon = searchViewBinding.searchBarSearchIcon
        val searchTitleText = searchViewBinding.searchTitleText
        val searchScreenBoxBackground = searchViewBinding.searchScreenBoxBackground
        navigateToSearch(
            navController,
            searchScreenMenuButton,
            searchBarSearchIcon,
            searchTitleText,
            searchScreenBoxBackground,
            mapState.currentLocation().toLatLng(),
            getString(R.string.search_destination_hint)
        )
    }

    /**
     * Converts the pin's screen position to map coordinates inside a coroutine, then switches to
     * the UI dispatcher because the selection navigates.
     */
    fun selectDestination() {
        launch {
            val latLng = mapState.screenLocationToCoordinates(
                viewBinding.destinationPinImageView.pinLocationView
            ).toLatLng()
            withContext(coroutineContexts.uiDispatcher()) {
                selectDestinationLocation(latLng, false)
            }
        }
    }

    /**
     * Coordinates under the destination pin.
     */
    suspend fun currentLocation(): LatLng =
        mapState.screenLocationToCoordinates(
            viewBinding.destinationPinImageView.pinLocationView
        ).toLatLng()

    /**
     * Clears the search result. When editing, the original origin and destinations are kept;
     * otherwise both are emptied. Example: not editing gives a null origin, so
     * navigateToProperState opens origin selection unless a RideRequest deep link supplies one.
     * The third positional field of the copy gets the params' original origin. Returning true
     * consumes the back press.
     */
    override fun onBackPressed(): Boolean {
        homeViewModel.setSearchResult(null)
        val destinations = if (isEditing()) destinationViewModel.params!!.destinations else emptyList()
        val origin = if (isEditing()) destinationViewModel.params!!.origin else null
        navigateToProperState(
            destinationViewModel.params!!.copy(
                origin,
                destinations,
                destinationViewModel.params!!.origin
            ),
            null
        )
        return true
    }

    /**
     * Only the search box's contentDescription changes; the visible title is left as is.
     */
    fun showLoading() {
        searchViewBinding.searchScreenBoxBackground.contentDescription = getString(R.string.loading_message)
    }

    internal fun showPlaceAddress(place: Place) {
        searchViewBinding.searchScreenBoxBackground.contentDescription = place.shortAddress
    }

    /**
     * Does nothing if the fragment is detached or the params carry no origin. Otherwise the
     * coordinates under the pin are read, and the suggestion screen opens on the UI dispatcher.
     */
    fun navigateToDestinationSuggestion(destination: SmartLocationNto) {
        if (!isAdded) return
        destinationViewModel.params?.origin?.let { origin ->
            launch {
                val currentLocation = currentLocation().toLatLng()
                withContext(coroutineContexts.uiDispatcher()) {
                    findNavController().navigate(
                        HomeDirections.actionDestinationSuggestion(
                            destination,
                            origin,
                            currentLocation
                        )
                    )
                }
            }
        }
    }

    /**
     * Favorites are sorted by title, and the first two fill the first two buttons. The add button
     * takes the next free slot: 0 favorites puts it first, 1 favorite puts it second, and 2 or
     * more put it third, with only two favorites shown. For 0, the first button is hidden and then
     * faded back in as the add button.
     */
    private fun bindFavorites(favorites: List<Favorite>) {
        viewBinding.apply {
            favorites.sortedBy { it.title }.let {
                it.firstOrNull()?.let {
                    bindFavoriteButton(
                        selectDestinationFirstFavoriteButton,
                        it
                    )
                }
                    ?: run { selectDestinationFirstFavoriteButton.visibility = View.INVISIBLE }
                it.getOrNull(1)?.let {
                    bindFavoriteButton(
                        selectDestinationSecondFavoriteButton,
                        it
                    )
                }
                    ?: run { selectDestinationSecondFavoriteButton.visibility = View.INVISIBLE }
                it.size.let { size ->
                    when (size) {
                        0 -> {
                            bindAddFavoriteButton(selectDestinationFirstFavoriteButton)
                            selectDestinationSecondFavoriteButton.visibility = View.INVISIBLE
                            selectDestinationThirdFavoriteButton.visibility = View.INVISIBLE
                        }
                        1 -> {
                            bindAddFavoriteButton(selectDestinationSecondFavoriteButton)
                            selectDestinationThirdFavoriteButton.visibility = View.INVISIBLE
                        }
                        else -> bindAddFavoriteButton(selectDestinationThirdFavoriteButton)
                    }
                }
            }
        }
    }

    /**
     * Tapping a favorite only animates the camera to it; the pin still has to be confirmed.
     * isSelected is set so the marquee text scrolls.
     */
    private fun bindFavoriteButton(
        button: MaterialButton,
        favorite: Favorite
    ) {
        button.fadeInAndVisible(applyTranslation = true)
        button.text = favorite.title
        button.setSafeOnClickListener {
            moveMapTo(favorite.place.location.toLatLng())
            log(getSelectFavoriteHomePageEvent())
        }
        button.loadIcon(favorite.icon.url)
        button.apply {
            ellipsize = TextUtils.TruncateAt.MARQUEE
            isSingleLine = true
            isSelected = true
        }
    }

    /**
     * Opens the favorite dialog. The button uses a single line and a marquee, like the favorite
     * buttons.
     */
    private fun bindAddFavoriteButton(button: MaterialButton) {
        button.fadeInAndVisible(applyTranslation = true)
        button.text = getString(R.string.select_destination_favorite)
        button.setSafeOnClickListener {
            findNavController().navigate(HomeDirections.actionFavoriteDialog())
        }
        button.icon = button.context.getDrawableCompat(R.drawable.ic_add_fav)
        button.apply {
            setSingleLine()
            maxLines = 1
            isSelected = true
            ellipsize = TextUtils.TruncateAt.MARQUEE
        }
    }

    /**
     * isHomeNavigation is not read in the shown body.
     */
    fun selectDestinationLocation(
        destinationCoordinate: LatLng,
        isHomeNavigation: Boolean,
        serviceType: RidePreviewServiceKey? = null
    ) {
        // Replace the destination being edited, or append a new one
        val destinations = (destinationViewModel.params?.destinations.orEmpty()).toMutableList()
        // Finds the destination being edited; a missing match gives null, so the new point is
        // appended. Example: editing B in [A, B] with X gives [A, X]; not editing gives [A, B, X].
        val index = destinations.indexOfFirst {
            it == destinationViewModel.params?.selectedCoordinates
        }.takeIf { it >= 0 }
        if (index == null || destinations.set(index, destinationCoordinate.toLatLng()) == null) {
            destinations.add(destinationCoordinate.toLatLng())
        }
        homeViewModel.setDestinations(destinations)
        // A pending search suggestion is reported to the feedback view model at most once and is
        // then cleared. Only a SearchResultSuggestion is reported.
        pendingSuggestion?.also {
            pendingSuggestion = null
            if (it is SearchResultSuggestion) {
                homeSearchFeedbackViewModel.suggestionSelected(it)
            }
        }
        // The copy keeps every other field of the params, including origin and
        // selectedCoordinates.
        navigateToProperState(
            destinationViewModel.params!!.copy(destinations = destinations),
            serviceType
        )
    }

    /**
     * Animates the camera to the point at zoom 15, the same zoom onResume uses.
     */
    private fun moveMapTo(latLng: LatLng) {
        mapState.applyOnMap {
            camera.animate(CameraUpdate.newLatLngZoom(latLng, 15f, 0f))
        }
    }

    /**
     * Clears the circled POI items on every map move for the life of the view.
     */
    private fun observeMapMoves() {
        mapState.onMapMoved.observe(viewLifecycleOwner) {
            mapState.applyOnMap {
                circledPoiItems.clear()
            }
        }
    }

    /**
     * Detaches each stored marker from the given map and empties the list so none is removed
     * twice.
     */
    private fun removeMarkers(map: MapController) {
        destinationMarkers.forEach {
            map.detach(it.second)
        }
        destinationMarkers.clear()
    }

    /**
     * Editing means the arguments name the coordinates of an existing destination to replace.
     */
    fun isEditing(): Boolean {
        return destinationViewModel.params?.selectedCoordinates != null
    }
}
