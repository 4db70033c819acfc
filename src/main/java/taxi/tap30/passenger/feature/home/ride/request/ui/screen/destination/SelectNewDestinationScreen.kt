/*
 * Lets the passenger choose a ride destination, either by moving a map pin or through search, then
 * leaves for the ride preview or the origin screen. onViewCreated wires the injected controllers,
 * the Compose search box, markers for destinations already chosen and several map and view-model
 * observers. A pick goes through selectDestination, which merges the pin coordinate into the
 * destination list and calls navigateToProperState. That method pops this screen and opens the
 * ride preview when an origin is known, or the origin screen when it is not. pendingSuggestion and
 * suggestionApplied are shared state: results from other screens set them in onResultProvided, and
 * applyMapPadding reads them on resume to move the camera.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import analytics.Fawkes
import analyticsevents.selectDestinationPinEvent
import analyticsevents.selectOriginEvent
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import taxi.tap30.passenger.extension.viewBound
import com.zalrerex.cartographer.LatLng
import compose.extension.LaunchOnce
import composeext.state
import compose.extension.viewModelState
import deeplinkdata.DeepLinkDataManager
import delivery.PeykPersonInfoState
import home.map.marker.addDestinationsMarker
import destinationpin.DestinationScreenObserver
import destinationpin.NearbyPlacesController
import destinationpin.OriginSuggestionController
import destinationpin.PinAddressProvider
import destinationpin.PinTitleController
import taxi.tap30.passenger.ui.controller.SearchController
import destinationselection.SearchedDestination
import destinationselection.SelectedDestination
import destinationselection.SuggestedDestination
import destinationviewmodel.DestinationViewModel
import app.android.ext.dpToPx
import drawer.DrawerLockState
import entrancesuggestion.EntranceSuggestionConfig
import entrancesuggestion.SearchSuggestionController
import findonmap.FindOnMapMode
import homefeature.R
import ridepreview.search.SearchBoxState
import homeviewmodel.HomePageViewModel
import homeviewmodel.HomeViewModel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import map.state.Loaded
import mapkit.CameraUpdate
import mapkit.MapController
import app.map.model2.MapPadding
import maplocation.MapLocationController
import maplocation.MapLocationSearchController
import mapmarker.MarkerHolder
import mappers.toEntity
import mappers.toSmartLocationNto
import mapstate.MapScreen
import navigationhandler.NavigationHandler
import nearby.NearbyProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.theme2.PassengerTheme
import peyk.PeykDetailsViewModel
import peyk.PeykViewModel
import ridepreview.viewmodel.RidePreviewViewModel
import destination.args.SelectNewDestinationScreenArgs
import searchbar.DestinationSearchBox
import searchbar.SearchBarUiState
import searchbox.SearchBoxViewModel
import searchboxcontract.SearchTextState
import searchfeature.R as SearchR
import searchsuggestion.SearchSuggestionViewModel
import statusbar.StatusBarManager
import suggestion.DestinationSuggestionViewModel
import taxi.tap30.SuggestedLocation
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.DestinationSuggestionResult
import taxi.tap30.passenger.GetSearchRequest
import taxi.tap30.passenger.GetSearchResponse
import taxi.tap30.passenger.OriginScreenParams
import taxi.tap30.passenger.RidePreviewRequestData
import taxi.tap30.passenger.SmartLocationNto
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.databinding.placeholder.Unused as UnusedPlaceholder
import taxi.tap30.passenger.datastore.RidePreviewServiceKey
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.PeykBottomSheetType
import taxi.tap30.passenger.domain.entity.PoiItem
import taxi.tap30.passenger.domain.entity.mapToGateway
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.DeepLink
import app.home.binding.ScreenSelectDestinationNewBinding
import taxi.tap30.passenger.feature.home.ride.request.ui.screen.AbstractRequestRideScreen
import taxi.tap30.passenger.feature.home.ride.request.ui.screen.RequestRideScreenDirections
import ui.safeclick.setSafeOnClickListener

/**
 * Runs as the SelectDestination map screen on top of AbstractRequestRideScreen, and as a
 * NavigationHandler so that injected controllers receiving this instance can navigate through
 * navigate().
 */
class SelectNewDestinationScreen : AbstractRequestRideScreen(MapScreen.SelectDestination), NavigationHandler {

    /**
     * Set to the map's current location on every map move, through observeMapMoved.
     */
    var initialMapState: LatLng? = null
    /**
     * A destination the camera should fly to on the next applyMapPadding. onResultProvided sets it
     * from a search result or a declined suggestion. applyMapPadding clears it after animating,
     * and selectDestination clears it when it consumes it.
     */
    internal var pendingSuggestion: SelectedDestination? = null
    /**
     * Stays false until the first applyMapPadding. After that, applyMapPadding moves the camera
     * again only when pendingSuggestion is non-null.
     */
    var suggestionApplied: Boolean = false

    /**
     * Navigation arguments. params carries origin, destinations, selectedCoordinates (the
     * destination being edited), waitingTime and hasReturn. isEdit and destinationId are also
     * read.
     */
    val destinationParamsViewModel: SelectNewDestinationScreenArgs by navArgs()
    /**
     * pinAddressProvider is declared further down, which works because Koin's inject resolves
     * lazily on first access.
     */
    private val titleViewModel: PinTitleController by inject { parametersOf(this, pinAddressProvider) }
    private val nearbyProvider: NearbyProvider by inject()
    private val searchViewModel: SearchSuggestionController by inject { parametersOf(this) }
    private val originSuggestionController: OriginSuggestionController by inject { parametersOf(this) }
    val viewBinding: ScreenSelectDestinationNewBinding by viewBound(ScreenSelectDestinationNewBinding::bind)
    /**
     * Built on first access, which happens in onViewCreated. The same origin suggestion flow is
     * mapped twice: once to its first preSelected entry and once to its first entry that is not
     * preSelected.
     */
    private val entranceSuggestionConfig: EntranceSuggestionConfig by lazy {
        EntranceSuggestionConfig(
            mapStateManager::currentLocation,
            originSuggestionController.originSuggestionFlow.map { findPreSelectedLocation(it) },
            searchViewModel.nearByFlow,
            originSuggestionController.originSuggestionFlow.map { findNotPreSelectedLocation(it) }
        )
    }
    /**
     * Used only while the view is being created. onResume replaces it with currentMapPadding.
     */
    private val edgePadding = MapPadding(0, 0, 0, dpToPx(0))
    private val pinAddressProvider: PinAddressProvider by inject()
    private val pageViewModel: HomePageViewModel by viewModel()
    private val peykController: PeykViewModel by viewModel()
    val peykDetailsViewModel: PeykDetailsViewModel by viewModel()
    private val ridePreviewViewModel: RidePreviewViewModel by viewModel()
    private val deeplinkController: DeepLinkDataManager by inject()
    /**
     * Captures the map's current location when the view model is first created. Later location
     * changes do not reach it through these parameters.
     */
    internal val searchController: SearchController by viewModel {
        parametersOf(true, true, mapStateManager.currentLocation().toLatLng(), FindOnMapMode.Destination)
    }
    private val selectedMarkers: MutableSet<PoiItem.CircledPoiItem> = mutableSetOf()
    override val showsNoInternetDialog: Boolean = true
    private val suggestionController: DestinationSuggestionViewModel by viewModel()
    val searchSuggestionViewModel: SearchSuggestionViewModel by viewModel()
    /**
     * The search box receives camera-idle events as a Flow, converted from the map state LiveData.
     */
    private val searchBoxViewModel: SearchBoxViewModel by inject {
        parametersOf(this, mapStateManager.cameraIdled.asFlow())
    }
    /**
     * The address shown in the search box comes from the pin title LiveData. The lambda passes
     * each title through unchanged.
     */
    private val searchBoxState: MapLocationController by inject {
        parametersOf(mapStateManager, listOf(titleViewModel.titleLiveData()), { title: String? -> title })
    }
    /**
     * Wraps searchBoxState and is registered as a controller of the search box in onViewCreated.
     */
    private val dialogState: MapLocationSearchController by inject { parametersOf(searchBoxState) }
    override var drawerState: DrawerLockState = DrawerLockState.Locked
    private val destinationViewModel: DestinationViewModel by viewModel()

    /**
     * Runs when the Compose search box reports back. It collapses the box and clears the search
     * text, so results reset around the map's current location. It is a var, so the behaviour can
     * be swapped.
     */
    var composeBackPressed: () -> Unit = {
        homeViewModel.updateSearchBoxState(SearchBoxState.Collapsed)
        searchController.onSearchTextChanged("", mapStateManager.currentLocation().toLatLng())
    }

    internal val speechRequestCode = 12875
    /**
     * Lazy because getString needs an attached context. Asks for free-form recognition with the
     * locale and prompt taken from the search module's resources.
     */
    private val speechIntent: Intent by lazy {
        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE,
                getString(SearchR.string.speech_recognition_locale)
            )
            putExtra(
                RecognizerIntent.EXTRA_PROMPT,
                getString(SearchR.string.speech_recognition_prompt)
            )
        }
    }
    /**
     * Each marker is kept with its coordinate so that detachDestinationMarkers can remove every
     * marker from the map and then empty the list.
     */
    internal var destinationMarkers: MutableList<Pair<Coordinates, MarkerHolder>> = mutableListOf()
    private val destinationScreenObserver: DestinationScreenObserver by inject { parametersOf(this) }
    private val nearbyFlow: NearbyPlacesController by inject { parametersOf(this) }

    override val layoutId: Int
        get() = R.layout.screen_select_destination_new

    /**
     * A null list gives null. A location whose preSelected is null counts as not preselected, as
     * isPreSelected shows.
     */
    private fun findNotPreSelectedLocation(list: List<SuggestedLocation>?): SuggestedLocation? =
        list?.firstOrNull { !isPreSelected(it) }

    private fun findPreSelectedLocation(list: List<SuggestedLocation>?): SuggestedLocation? =
        list?.firstOrNull { isPreSelected(it) }

    private fun isPreSelected(location: SuggestedLocation): Boolean = location.preSelected ?: false

    override fun navigate(navDirections: NavDirections) {
        findNavController().navigate(navDirections)
    }

    /**
     * Used by navigateToProperState with both flags false when no origin can be resolved.
     */
    fun destinationScreenToOriginScreen(
        isEdit: Boolean,
        isFromDestination: Boolean,
        params: OriginScreenParams
    ): NavDirections =
        RequestRideScreenDirections.actionGlobalNewOriginSelectionView(isEdit, isFromDestination, params)

    /**
     * Any OK result that carries data is read as a speech recognizer result list. For example, the
     * results ["a", "tower"] skip "a" because it is one character long, and "tower" is searched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            val sttGuess = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)

            sttGuess?.let {
                // Take the first recognized text longer than one character
                val txt = it.firstOrNull { text -> text.length > 1 }

                txt?.apply {
                    // The search view is marked created before the text is pushed. The box is then
                    // expanded so the results are visible.
                    searchController.searchViewIsCreated()
                    searchController.onSearchTextChanged(this, mapStateManager.currentLocation().toLatLng())
                    homeViewModel.updateSearchBoxState(SearchBoxState.Expanded)
                }
            }
        }
    }

    /**
     * Always returns true, so the host never handles back after this screen.
     */
    override fun onBackPressed(): Boolean {
        // Runs first so that a Delivery flow with nothing picked yet returns to the sender step.
        handleBackToSender()
        // popBackStack returns false when this screen is the only entry on the back stack. In that
        // case an edit goes on to its proper state, else the origin screen is opened explicitly
        // with the current params, which must be non-null here.
        if (!findNavController().popBackStack()) {
            val params = OriginScreenParams(
                destinationParamsViewModel.params!!.origin,
                destinationParamsViewModel.params!!.destinations,
                destinationParamsViewModel.params!!.waitingTime,
                destinationParamsViewModel.params!!.hasReturn
            )
            if (destinationParamsViewModel.isEdit) {
                navigateToProperState(
                    DestinationScreenParams(
                        destinationParamsViewModel.params!!.origin,
                        destinationParamsViewModel.params!!.destinations,
                        waitingTime = destinationParamsViewModel.params!!.waitingTime,
                        hasReturn = destinationParamsViewModel.params!!.hasReturn
                    ),
                    null
                )
                // Returns early because navigateToProperState has already navigated. Without this,
                // the origin navigation below would also run.
                return true
            } else {
                // A non-edit back moves the home page state to OriginSelect before the origin
                // screen is opened below.
                pageViewModel.onPageChanged(
                    HomeViewModel.Page.OriginSelect,
                    null,
                    null
                )
            }

            findNavController().navigate(
                SelectNewDestinationScreenDirections.actionGlobalNewOriginSelectionView(
                    params = params
                )
            )
        }
        return true
    }

    /**
     * Acts only for the Delivery service type, and only when no destination is being edited and
     * the destination list is empty.
     */
    fun handleBackToSender() {
        if (homeViewModel.currentState.appServiceType == AppServiceType.Delivery) {
            if (!hasSelectedDestination() && !hasDestinations()) {
                peykController.backToSenderClicked()
            }
        }
    }

    fun hasSelectedDestination(): Boolean {
        return destinationParamsViewModel.params?.selectedCoordinates != null
    }

    fun hasDestinations(): Boolean {
        return destinationParamsViewModel.params?.destinations!!.isNotEmpty()
    }

    /**
     * The status bar is styled before super.onResume. applyMapPadding runs after it, so the
     * padding and camera move happen on a resumed screen.
     */
    override fun onResume() {
        StatusBarManager.zero(activity)
            .darkStatusBarTint()
            .translucent(true)
            .statusBarColor(android.R.color.transparent)
            .dawn()
        super.onResume()
        applyMapPadding()
    }

    /**
     * The first call always moves the camera; later calls do so only when a suggestion is pending.
     * A pending suggestion takes priority over the edited destination (selectedCoordinates), and
     * both zoom to 15. For example, on the first resume with B being edited, the camera goes to B.
     * After a search result arrives, the next resume flies to the result and clears it.
     */
    fun applyMapPadding() {
        setPadding(currentMapPadding)
        if (suggestionApplied) {
            if (pendingSuggestion == null) {
                return
            }
        }
        suggestionApplied = true
        mapStateManager.applyOnMap {
            pendingSuggestion?.let {
                camera.animate(
                    CameraUpdate.newLatLngZoom(
                        it.selectedLocation.toLatLng(),
                        15f,
                        0f
                    )
                )
                pendingSuggestion = null
            } ?: run {
                fragmentScope.launch {
                    destinationParamsViewModel.params?.selectedCoordinates?.let { selected ->
                        mapStateManager.applyOnMap {
                            camera.animate(CameraUpdate.newLatLngZoom(selected.toLatLng(), 15f, 0f))
                        }
                    }
                }
            }
        }
    }

    /**
     * Tracks the map's current location in initialMapState on every move, bound to the view
     * lifecycle.
     */
    fun observeMapMoved() {
        mapStateManager.onMapMoved.observe(viewLifecycleOwner) {
            mapStateManager.applyOnMap {
                initialMapState = mapStateManager.currentLocation()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribe(homeViewModel) {}
    }

    /**
     * Marks the destination suggestion as shown and removes the destination markers from the map.
     * onViewCreated also detaches markers before adding them again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        homeViewModel.shownDestinationSuggestion()
        selectedMarkers.clear()
        detachMarkers()
    }

    /**
     * A search response is stored in homeViewModel and becomes pendingSuggestion for the next
     * applyMapPadding. It returns true only when the result is non-null; otherwise the checks
     * below still run. An accepted suggestion selects that location at once, which leaves this
     * screen. A declined one only becomes a pending camera move. Anything else goes to the
     * superclass.
     */
    override fun onResultProvided(request: Any, response: Any): Boolean {
        if (request is GetSearchRequest && response is GetSearchResponse) {
            homeViewModel.setSearchResult(response.result?.toEntity())
            response.result?.run {
                pendingSuggestion = SearchedDestination(id, location)
                return true
            }
        }

        if (response is DestinationSuggestionResult) {
            when (response.accepted) {
                true -> selectDestination(response.location, false)
                else -> pendingSuggestion = SuggestedDestination(response.location.toLatLng())
            }

            return true
        }
        return super.onResultProvided(request, response)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with the edge padding. onResume later switches to currentMapPadding.
        setPadding(edgePadding)
        // First access of entranceSuggestionConfig, which builds it and its mapped flows.
        searchViewModel.setEnableController(entranceSuggestionConfig.entranceSuggestion)
        lifecycle.addObserver(originSuggestionController)
        lifecycle.addObserver(destinationScreenObserver)
        lifecycle.addObserver(nearbyFlow)
        lifecycle.addObserver(destinationScreenObserver)

        // Only the search box follows the view lifecycle. The controllers above are added to the
        // fragment lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(searchBoxViewModel)
        // The registered callback clears focus from the root view.
        searchBoxViewModel.addObserver { view.clearFocus() }
        searchBoxViewModel.addController(dialogState)
        searchBoxViewModel.addController(searchViewModel)

        // Disposes the composition together with the view tree's lifecycle, so it does not outlive
        // the fragment view.
        viewBinding.destinationComposableView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Survives recreation through rememberSaveable. LaunchOnce sets it to true after
                // the first composition.
                var isFocused by rememberSaveable { mutableStateOf(false) }
                LaunchOnce {
                    isFocused = true
                }
                val searchViewState = searchBoxViewModel.viewModelState()
                // Delivery shows its own hint; other service types show the default destination
                // hint.
                val defaultPlaceHolder =
                    if (homeViewModel.state().value.appServiceType == AppServiceType.Delivery)
                        stringResource(id = R.string.peyk_search_destination_text)
                    else
                        stringResource(id = R.string.new_destination_default_hint)
                // When focused, the box shows the resolved address, falling back to the
                // placeholder, with the real search text state. When unfocused, it always shows
                // the placeholder with the PLACE_HOLDER state.
                val searchBarState = if (isFocused) {
                    SearchBarUiState(
                        searchViewState.value.address ?: defaultPlaceHolder,
                        searchViewState.value.city,
                        searchViewState.value.searchTextState
                    )
                } else {
                    SearchBarUiState(
                        defaultPlaceHolder,
                        searchViewState.value.city,
                        SearchTextState.PLACE_HOLDER
                    )
                }
                PassengerTheme {
                    DestinationSearchBox(
                        searchBarState,
                        onFocusChanged = { isFocused = it },
                        onBackPressed = composeBackPressed
                    )
                }
            }
        }
        // The receiver state list is indexed like the destinations, and receiverState() supplies
        // the index. The size check keeps that index inside the list. For example, with two
        // destinations and none edited, the index is 2. If the list has three entries and entry 2
        // is Filled, the pin location is selected as the destination. If it is Filling or Editing,
        // the receiver dialog opens instead.
        peykController.getReceiverState().distinctUntilChanged().observe(viewLifecycleOwner) { peykState ->
            if (homeViewModel.currentState.appServiceType == AppServiceType.Delivery) {
                if (peykState.size > receiverState()) {
                    if (peykState[receiverState()] == PeykPersonInfoState.Filled) {
                        launch {
                            selectDestination(currentLocation(), false)
                        }
                    }
                    if (peykState[receiverState()] == PeykPersonInfoState.Filling || peykState[receiverState()] == PeykPersonInfoState.Editing) {
                        navigateToPeykInfoOrCurrent()
                    }
                }
            }
        }
        // homeViewModel gets the destinations without the one being edited. The marker helper gets
        // the full list plus the edited coordinate. Old markers are detached first, so the list
        // does not accumulate markers.
        val params = destinationParamsViewModel.params
        val destinations = params?.destinations ?: listOf()
        val newDestinations = destinations.filter { it != params?.selectedCoordinates }
        detachMarkers()
        homeViewModel.setDestinations(newDestinations)
        destinationMarkers.addAll(
            addDestinationsMarker(
                requireContext(),
                destinationParamsViewModel.params?.destinations ?: listOf(),
                destinationParamsViewModel.params?.selectedCoordinates,
                mapStateManager
            )
        )

        observeMapMoved()

        // The pin title is fed from nearby places. The pin view follows that title, map moves and
        // touch events for the view lifecycle.
        titleViewModel.setTitleFlows(nearbyFlow.nearbyFlow())
        viewBinding.destinationPin.attachTo(
            viewLifecycleOwner,
            titleViewModel.titleLiveData(),
            mapStateManager.onMapMoved,
            mapStateManager.mapTouchEvents
        )
        // Tapping the pin opens the receiver dialog for Delivery and selects the pin location
        // otherwise, then logs the analytics event.
        viewBinding.destinationPin.setSafeOnClickListener {
            navigateToPeykInfoOrCurrent()
            Fawkes.log(selectDestinationPinEvent)
        }
        // Observed only when homeViewModel allows a suggestion for this destinationId. A Loaded
        // event with a result opens the suggestion screen and marks it shown. The user's answer
        // comes back through onResultProvided.
        if (homeViewModel.shouldShowDestinationSuggestion(destinationParamsViewModel.destinationId)) {
            homeViewModel.destinationSuggestionLiveData.observe(viewLifecycleOwner) { event ->
                when (event) {
                    is Loaded -> event.result?.let {
                        navigateToDestinationSuggestion(it.toSmartLocationNto())
                        homeViewModel.shownDestinationSuggestion()
                    }
                    else -> Unit
                }
            }
        }

        val mapMovedOwner = viewLifecycleOwner
        mapStateManager.apply {
            applyOnMap {
                // Any map movement collapses the search box.
                mapStateManager.onMapMoved.observe(mapMovedOwner) {
                    homeViewModel.updateSearchBoxState(SearchBoxState.Collapsed)
                }
            }
            applyOnMap {
                // A pending RideRequest deep link with an origin and at least one destination is
                // marked handled, then skips straight to the ride preview with its optional
                // service key.
                deeplinkController.currentDeepLink()?.let {
                    if (it is DeepLink.RideRequest) {
                        if (it.origin != null && it.destinations.isNotEmpty()) {
                            deeplinkController.deepLinkHandled(it)
                            navigateToProperState(
                                DestinationScreenParams(
                                    it.origin!!.toLatLng(),
                                    it.destinations.map { destination -> destination.toLatLng() },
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
        // For Delivery, every resolved address is sent with its city to peykController so the
        // current place can be fetched.
        searchBoxViewModel.stateLiveData().observe(viewLifecycleOwner) { searchState ->
            if (homeViewModel.stateLiveData().value?.appServiceType == AppServiceType.Delivery) {
                if (searchState.address != null) {
                    launch {
                        peykController.fetchCurrentPlace(
                            cityText = searchState.city,
                            addressText = searchState.address!!
                        )
                    }
                }
            }
        }
    }

    /**
     * The pin tap and the receiver-state observer both branch here, on the service type.
     */
    fun navigateToPeykInfoOrCurrent() {
        if (homeViewModel.currentState.appServiceType == AppServiceType.Delivery) {
            navigateToPeykInfo()
        } else {
            selectDestinationOnCurrentLocation()
        }
    }

    fun detachMarkers() {
        mapStateManager.applyOnMap {
            detachDestinationMarkers(this)
        }
    }

    /**
     * Detaches every stored marker from the given map, then empties the list so the markers are
     * not detached twice.
     */
    fun detachDestinationMarkers(map: MapController) {
        destinationMarkers.forEach { map.detach(it.second) }
        destinationMarkers.clear()
    }

    /**
     * Does nothing if the fragment is detached or params has no origin. The pin location is read
     * in the suspend call, and navigation then runs on the UI dispatcher.
     */
    fun navigateToDestinationSuggestion(smartLocation: SmartLocationNto) {
        if (!isAdded) {
            return
        }
        destinationParamsViewModel.params?.origin?.let { origin ->
            launch {
                val pinLocation = currentLocation().toLatLng()
                withContext(coroutineContexts.uiDispatcher()) {
                    navigate(
                        RequestRideScreenDirections.actionDestinationSuggestion(
                            smartLocation,
                            origin,
                            pinLocation
                        )
                    )
                }
            }
        }
    }

    /**
     * Pops this screen first, then decides on the origin. params.origin wins. Without it, the
     * RideRequest deep link's origin is used and the link is marked handled. If both are null, the
     * origin screen opens with the destinations. Otherwise the destinations are stored and the
     * ride preview opens. For example, params.origin null plus a deep-link origin X sends X to the
     * ride preview.
     */
    private fun navigateToProperState(
        params: DestinationScreenParams,
        serviceKeySelected: RidePreviewServiceKey?
    ) {
        findNavController().popBackStack()
        val rideDeepLink = deeplinkController.currentDeepLink() as? DeepLink.RideRequest
        var destinationLatLng = rideDeepLink?.origin?.toLatLng()
        if (params.origin == null) {
            rideDeepLink?.apply {
                deeplinkController.deepLinkHandled(this)
            }
        } else {
            destinationLatLng = params.origin
        }
        val destinations = params.destinations

        if (destinationLatLng == null) {
            findNavController().navigate(
                destinationScreenToOriginScreen(
                    false,
                    false,
                    OriginScreenParams(
                        params.selectedCoordinates,
                        destinations,
                        params.waitingTime,
                        params.hasReturn
                    )
                )
            )
        } else {
            // The destinations are stored before navigation. With the feature toggle on, the ride
            // preview view model is also given the request and selected service ahead of
            // navigating.
            homeViewModel.setDestinations(destinations)
            RidePreviewRequestData(
                destinationLatLng,
                destinations,
                serviceKeySelected,
                params.waitingTime,
                params.hasReturn,
                homeViewModel.currentState.appServiceType.mapToGateway()
            ).apply {
                if (FeatureToggle.TorvaVexPerformance.enabled) {
                    ridePreviewViewModel.setRequestParamsAndSelectedRideService(this)
                }
                findNavController().navigate(
                    RequestRideScreenDirections.actionToRidePreviewView(this)
                )
            }
        }
    }

    /**
     * Opens the receiver info dialog for the index from receiverState().
     */
    fun navigateToPeykInfo() {
        findNavController().navigate(
            RequestRideScreenDirections.actionPeykInfoDialog(PeykBottomSheetType.Receiver, receiverState())
        )
    }

    /**
     * Replaces the destination equal to selectedCoordinates, or appends the pin when there is
     * none. For example, [A, B] with B edited and pin C gives [A, C]; with nothing edited it gives
     * [A, B, C]. A pending search result is reported as selected before leaving, and the remaining
     * params are copied with the new list.
     */
    fun selectDestination(name: LatLng, fromDefault: Boolean, serviceKeySelected: RidePreviewServiceKey? = null) {
        val destinations =
            (destinationParamsViewModel.params?.destinations ?: listOf()).toMutableList()
        destinations.indexOfFirst { coordinate ->
            coordinate == destinationParamsViewModel.params?.selectedCoordinates
        }.takeIf { it >= 0 }?.let { selectedIndex ->
            if (destinations.set(selectedIndex, name.toLatLng()) == null)
                destinations.add(name.toLatLng())
        } ?: destinations.add(name.toLatLng())

        homeViewModel.setDestinations(destinations)

        pendingSuggestion?.let { pending ->
            pendingSuggestion = null
            if (pending is SearchedDestination)
                searchSuggestionViewModel.suggestionSelected(pending)
        }

        navigateToProperState(
            destinationParamsViewModel.params!!.copy(destinations = destinations),
            serviceKeySelected
        )
    }

    /**
     * Resolves the pin location and selects it on the UI dispatcher, then logs the analytics event
     * after the selection.
     */
    fun selectDestinationOnCurrentLocation() {
        launch {
            withContext(coroutineContexts.uiDispatcher()) {
                selectDestination(currentLocation(), false)
            }
            Fawkes.log(selectOriginEvent)
        }
    }

    /**
     * Converts the pin view's on-screen position to map coordinates, which is why the call
     * suspends.
     */
    suspend fun currentLocation(): LatLng = mapStateManager.screenLocationToCoordinates(
        viewBinding.destinationPin.getPinLocationView()
    ).toLatLng()

    // Index of the receiver being edited, or the next free index when adding a new destination
    fun receiverState(): Int {
        // For example, with destinations [A, B]: if B is being edited the result is 1, and if
        // nothing is edited the result is 2.
        if (hasSelectedDestination()) {
            return destinationParamsViewModel.params!!.destinations.indexOfFirst { coordinates ->
                destinationParamsViewModel.params!!.selectedCoordinates == coordinates
            }
        }
        return destinationParamsViewModel.params!!.destinations.size
    }
}
