/*
 * Lets the user pick a ride destination on the home map, either by dragging the map under a fixed
 * pin or from a search result, a suggestion, a spoken query or a ride deep link. Search and
 * suggestion results arrive through onResultProvided. Each one is applied at once or held in
 * pendingSelection, which applyMapPadding later uses to move the camera. A chosen location flows
 * through addDestinationFromLocation into navigateToProperState, which pops this screen and opens
 * ride preview when an origin is known, or origin selection when it is not. Many methods read the
 * navigation arguments as the source of the origin, the destination list and the coordinate being
 * edited. For Delivery service, pin clicks and receiver-state changes open a receiver info dialog
 * instead of selecting the pin location directly.
 */
package taxi.tap30.passenger.feature.home.destination

import analytics.AnalyticsLogger
import analyticsevents.PickupAnalyticsEvents
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalrerex.cartographer.LatLng
import compose.extension.LaunchOnce
import compose.extension.state
import compose.extension.viewModelState
import deeplink3.DeepLinkViewModel
import delivery.PeykPersonInfoState
import destinationanalytics.DestinationSuggestionAnalytics
import destination.args.SelectNewDestinationScreenArgs
import destinationdata.DestinationDataSource
import destinationinput.DestinationInputState
import destinationsuggestion.DestinationSuggestionPresenter
import dimens.BaseDimens
import drawer.DrawerState
import app.location7.FeedbackViewModel
import taxi.tap30.passenger.feature.home.HomeEvents
import homefeature.R
import homefeature.toEntity
import homefeature.toSmartLocationNto
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import locationsearch.SearchLocationType
import cartography.map.CameraUpdate as CameraUpdateFactory
import mapkit.EdgePadding
import cartography.map.MapController2 as MapController
import mapmarker.MapLocationMarker
import mapoverlay.MapOverlayItem
import mapstate.MapStateViewModel
import nearby.container.NearbyContainer
import nearbyflow.NearbyFlowProvider
import nearbystate.SearchTextState
import nearbysuggestion.DestinationEntranceSuggestionConfig
import nearbysuggestion.NearbyController
import nearbytitle.NearbyTitleController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pendingselection.PendingSearchResult
import pendingselection.PendingSelection
import pendingselection.PendingSuggestion
import pintitle.PinTitleProvider
import map.state.Loaded
import ui.safeclick.setSafeOnClickListener
import search.ui.SearchViewModel
import ridepreview.search.SearchBoxState
import statusbar.StatusBarStyle
import taxi.tap30.SuggestedLocation
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.DestinationSuggestionResult
import taxi.tap30.passenger.GetSearchRequest
import taxi.tap30.passenger.GetSearchResponse
import taxi.tap30.passenger.OriginScreenParams
import taxi.tap30.passenger.RidePreviewRequestData
import taxi.tap30.passenger.SmartLocationNto
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.datastore.RidePreviewServiceKey
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.PeykBottomSheetType
import taxi.tap30.passenger.domain.entity.PoiItem
import taxi.tap30.passenger.domain.entity.mapToGateway
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.AbstractRequestRideScreen
import taxi.tap30.passenger.feature.home.HomePageViewModel
import taxi.tap30.passenger.feature.home.HomeViewModel
import app.home.binding.ScreenSelectDestinationNewBinding
import taxi.tap30.passenger.feature.home.map.MapState
import home.map.marker.addDestinationsMarker
import ridepreview.viewmodel.RidePreviewViewModel
import taxi.tap30.passenger.feature.home.ride.request.RideRequestDirections
import taxi.tap30.passenger.ride.request.map.container.FavoriteMarkerMapContainer
import taxi.tap30.passenger.ride.request.map.container.MapNeighborhoodContainer
import taxi.tap30.passenger.ride.request.map.container.MapPinContainer
import taxi.tap30.passenger.ride.request.map.container.OriginSuggestionMapContainer
import app.theme2.PassengerTheme
import voicesearch.R as VoiceSearchR

/**
 * A request-ride screen of type SelectDestination that is also a map overlay item. Many injected
 * collaborators are created with parametersOf(this), so they receive this screen instance when
 * first read.
 */
class SelectNewDestinationScreen :
    AbstractRequestRideScreen(MapState.ScreenType.SelectDestination),
    MapOverlayItem {

    /**
     * Holds at most one search result or declined suggestion until the camera can move to it. It
     * is set in onResultProvided and cleared either in addDestinationFromLocation or right after
     * the camera animation in applyMapPadding.
     */
    private var pendingSelection: PendingSelection? = null

    /**
     * Becomes true on the first applyMapPadding. Later resumes skip the camera step unless a
     * pendingSelection has arrived in the meantime, so coming back to the screen does not re-run
     * selectInitialLocation.
     */
    private var hasAppliedMapState = false

    internal var initialLocation: LatLng? = null

    /**
     * Navigation arguments. The nullable params carry origin, destinations, selectedCoordinates,
     * waitingTime and hasReturn; isEdit and destinationId drive back navigation and the suggestion
     * check.
     */
    private val args by navArgs<SelectNewDestinationScreenArgs>()

    /**
     * Koin's inject is lazy, so pinTitleProvider, declared further down, is resolved only when
     * this container is first read.
     */
    private val mapPinContainer: MapPinContainer by inject {
        parametersOf(this, pinTitleProvider)
    }

    private val destinationDataSource: DestinationDataSource by inject()

    /**
     * Its nearByFlow feeds entranceSuggestionConfig, and it is registered as a controller of
     * nearbyContainer in onViewCreated.
     */
    private val nearbyController: NearbyController by inject {
        parametersOf(this)
    }

    private val originSuggestionContainer: OriginSuggestionMapContainer by inject {
        parametersOf(this)
    }

    private val viewBinding by viewBound(ScreenSelectDestinationNewBinding::bind)

    /**
     * Bundles four inputs: a getter for the map's current location, the first pre-selected origin
     * suggestion, the nearby flow, and the first suggestion that is not pre-selected. Both
     * suggestion inputs are mapped from the same originSuggestionFlow. Because the property is
     * lazy, the containers it reads are created when onViewCreated first reads entranceSuggestion.
     */
    private val entranceSuggestionConfig by lazy {
        DestinationEntranceSuggestionConfig(
            mapState::currentLocation,
            originSuggestionContainer.originSuggestionFlow.map { findFirstPreSelected(it) },
            nearbyController.nearByFlow,
            originSuggestionContainer.originSuggestionFlow.map { findNearestSuggestion(it) }
        )
    }

    /**
     * Initial map padding set in onViewCreated. applyMapPadding replaces it with
     * getCurrentMapPadding on each resume.
     */
    private val screenPadding: EdgePadding =
        EdgePadding(0, 0, 0, BaseDimens.dpToPx(0))

    private val pinTitleProvider: PinTitleProvider by inject()

    /**
     * Used only in onBackPressed, to report the switch to the OriginSelect page before navigating
     * there.
     */
    private val originSelectionEvents: HomePageViewModel by viewModel()

    private val homeEvents: HomeEvents by inject()

    private val feedbackViewModel: FeedbackViewModel by inject()

    private val ridePreviewViewModel: RidePreviewViewModel by viewModel()

    private val deepLinkDestinationViewModel: DeepLinkViewModel by inject()

    /**
     * Built on first access with the map location at that moment and
     * SearchLocationType.Destination. Later text changes pass a fresh location each time.
     */
    internal val searchViewModel: SearchViewModel by inject {
        parametersOf(
            true,
            true,
            mapState.currentLocation().toLatLng(),
            SearchLocationType.Destination
        )
    }

    /**
     * A LinkedHashSet keeps insertion order. It is emptied in onDestroyView so entries do not
     * outlive the view.
     */
    private val circledPoiItems: MutableSet<PoiItem.CircledPoiItem> = LinkedHashSet()

    override val showsNoInternetDialog: Boolean = true

    private val mapStateViewModel: MapStateViewModel by viewModel()

    private val destinationSuggestionPresenter: DestinationSuggestionPresenter by viewModel()

    /**
     * Receives camera-idle events as a flow. Its state supplies the address and city shown in the
     * Compose input, and it triggers automatic address selection for Delivery.
     */
    private val nearbyContainer: NearbyContainer by inject {
        parametersOf(this, mapState.cameraIdled.asFlow())
    }

    /**
     * Combines the map state with the pin's title LiveData; nearbyTitleController is built on top
     * of it.
     */
    private val nearbyFlowProvider: NearbyFlowProvider by inject {
        parametersOf(mapState, listOf(mapPinContainer.titleLiveData()))
    }

    private val nearbyTitleController: NearbyTitleController by inject {
        parametersOf(nearbyFlowProvider)
    }

    override var drawerState: DrawerState = DrawerState.Locked

    private val destinationSuggestionAnalytics: DestinationSuggestionAnalytics by inject()

    // Collapses the search box and clears the search text
    var composeBackPressed: () -> Unit = {
        homeViewModel.updateSearchBoxState(SearchBoxState.Collapsed)
        searchViewModel.onSearchTextChanged(
            "",
            mapState.currentLocation().toLatLng()
        )
    }

    private val requestCodeSpeech = 12875

    /**
     * Free-form recognition with the locale and prompt taken from voice-search string resources.
     * It is lazy because getString needs the fragment to be attached to a context.
     */
    private val speechIntent by lazy {
        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE,
                getString(VoiceSearchR.string.speech_recognition_locale)
            )
            putExtra(RecognizerIntent.EXTRA_PROMPT, getString(VoiceSearchR.string.speech_recognition_prompt))
        }
    }

    /**
     * Each map marker added in onViewCreated, paired with its coordinate, so detachMarkers can
     * remove each one from the map controller later.
     */
    private val markerRecords = mutableListOf<Pair<Coordinates, MapLocationMarker>>()

    private val mapNeighborhoodContainer: MapNeighborhoodContainer by inject {
        parametersOf(this)
    }

    private val favoriteMarkerMapContainer: FavoriteMarkerMapContainer by inject {
        parametersOf(this)
    }

    override val layoutId: Int
        get() = R.layout.screen_select_destination_new

    /**
     * Returns the first entry whose preSelected is not true. "Nearest" therefore depends on the
     * order of the incoming list. A null list or no match gives null.
     */
    private fun findNearestSuggestion(list: List<SuggestedLocation>?): SuggestedLocation? {
        return list?.firstOrNull { !isPreSelected(it) }
    }

    /**
     * Returns the first entry flagged preSelected, or null when the list is null or has none.
     */
    private fun findFirstPreSelected(list: List<SuggestedLocation>?): SuggestedLocation? {
        return list?.firstOrNull { isPreSelected(it) }
    }

    /**
     * A null preSelected counts as not pre-selected.
     */
    private fun isPreSelected(location: SuggestedLocation): Boolean {
        return location.preSelected ?: false
    }

    /**
     * Signals back-to-sender only when the service is Delivery, no destination is being edited,
     * and no destinations exist yet, that is, when leaving the first receiver step.
     */
    private fun backToSenderIfDelivery() {
        if (homeViewModel.getCurrentState().appServiceType == AppServiceType.Delivery &&
            !hasSelectedCoordinates() && !hasDestinations()
        ) {
            homeEvents.backToSenderClicked()
        }
    }

    private fun hasSelectedCoordinates(): Boolean {
        return args.params?.selectedCoordinates != null
    }

    private fun hasDestinations(): Boolean {
        // Uses a non-null assertion, so it requires args.params to be present.
        return args.params?.destinations!!.isNotEmpty()
    }

    /**
     * Returns silently when the fragment is detached, params are missing or no origin is set. The
     * pin's map location is read with the suspend currentLocation, and selectDestinationSuggestion
     * then runs on the UI dispatcher.
     */
    private fun navigateToDestinationSuggestion(smartLocation: SmartLocationNto) {
        if (!isAdded) return

        val destinationScreenParams = args.params ?: return
        val originLocation = destinationScreenParams.origin ?: return

        launch {
            val currentLocation = currentLocation().toLatLng()
            withContext(coroutineContexts.uiDispatcher()) {
                selectDestinationSuggestion(
                    suggestedLocation = smartLocation,
                    originLocation = originLocation,
                    currentLocation = currentLocation
                )
            }
        }
    }

    /**
     * Resolves the origin before navigating. The params origin wins over a RideLocationsSelected
     * deep link's origin. Example: params.origin is null and the deep link has an origin, so the
     * deep link's origin is used. If both are null, origin selection opens instead of ride
     * preview.
     */
    private fun navigateToProperState(
        destinationScreenParams: DestinationScreenParams,
        serviceKey: RidePreviewServiceKey?
    ) {
        // Pops this screen first, so the next destination replaces it instead of stacking on top
        // of it.
        findNavController().popBackStack()
        val deepLinkDefinition =
            deepLinkDestinationViewModel.currentDeepLink() as? DeepLinkDefinition.RideLocationsSelected

        var origin = deepLinkDefinition?.origin?.toLatLng()

        val paramsOrigin = destinationScreenParams.origin
        // The deep link is marked handled only when params carry no origin, whether or not the
        // deep link itself has an origin.
        if (paramsOrigin == null) {
            if (deepLinkDefinition != null) {
                deepLinkDestinationViewModel.deepLinkHandled(deepLinkDefinition)
            }
        } else {
            origin = paramsOrigin
        }

        val destinations = destinationScreenParams.destinations

        // Without an origin, origin selection opens as neither an edit nor a deep-link flow. The
        // edited coordinate is passed on as pickedLocation.
        if (origin == null) {
            findNavController().navigate(
                originSelectionDirections(
                    false,
                    false,
                    OriginScreenParams(
                        pickedLocation = destinationScreenParams.selectedCoordinates,
                        destinations = destinations,
                        waitingTime = destinationScreenParams.waitingTime,
                        hasReturn = destinationScreenParams.hasReturn
                    )
                )
            )
        } else {
            // Stores the final destination list in the home view model before building the preview
            // request.
            homeViewModel.setDestinations(destinations)
            val requestData = RidePreviewRequestData(
                origin = origin,
                destination = destinations,
                preSelectedTransportation = serviceKey,
                waitingTime = destinationScreenParams.waitingTime,
                hasReturn = destinationScreenParams.hasReturn,
                appService = homeViewModel.getCurrentState().appServiceType.mapToGateway()
            )
            // When the toggle is on, the ride preview view model is seeded with the request before
            // navigation. Otherwise the request reaches it only through the navigation arguments.
            if (FeatureToggle.TorvaVexPerformance.enabled) {
                ridePreviewViewModel.setRequestParamsAndSelectedRideService(
                    requestData
                )
            }
            findNavController().navigate(
                RideRequestDirections.actionToRidePreviewView(requestData)
            )
        }
    }

    /**
     * Opens the receiver info dialog for the destination at currentDestinationIndex.
     */
    private fun navigateToPeykInfo() {
        findNavController().navigate(
            RideRequestDirections.actionPeykInfoDialog(
                PeykBottomSheetType.Receiver,
                currentDestinationIndex()
            )
        )
    }

    /**
     * Replaces the edited coordinate if it is in the list, otherwise appends the new one. Example:
     * destinations [A, B] with B selected and new location C give [A, C]. With no selected
     * coordinate, nothing matches, so the result is [A, B, C].
     */
    private fun addDestinationFromLocation(
        locationNto: LatLng,
        isFromConfirmAddOnTheWay: Boolean,
        serviceKey: RidePreviewServiceKey? = null
    ) {
        val currentDestinations = args.params?.destinations.orEmpty()
            .toMutableList()
        val currentOriginIndex =
            currentDestinations.indexOfFirst { it == args.params?.selectedCoordinates }
        if (currentOriginIndex >= 0) {
            currentDestinations[currentOriginIndex] = locationNto.toLatLng()
        } else {
            currentDestinations.add(locationNto.toLatLng())
        }
        homeViewModel.setDestinations(currentDestinations)
        // The pending selection is consumed here. A search result is reported to the presenter as
        // the chosen suggestion; a pending suggestion is simply dropped.
        pendingSelection?.also {
            pendingSelection = null
            if (it is PendingSearchResult) {
                destinationSuggestionPresenter
                    .suggestionSelected(it)
            }
        }
        // Requires args.params to be non-null, because of the non-null assertion.
        navigateToProperState(
            destinationScreenParams = args.params!!
                .copy(destinations = currentDestinations),
            serviceKey
        )
    }

    /**
     * Runs from onResume and sets padding on every call. The camera step runs on the first call,
     * or on later calls only when a pendingSelection exists.
     */
    private fun applyMapPadding() {
        setPadding(getCurrentMapPadding())

        if (hasAppliedMapState && pendingSelection == null) return

        hasAppliedMapState = true

        // A pending selection moves the camera to its location at zoom 15. Without one, the
        // initial location is selected on fragmentScope.
        mapState.applyOnMap {
            pendingSelection?.let { selection ->
                camera.animate(
                    CameraUpdateFactory.newLatLngZoom(
                        selection.selectedLocation.toLatLng(),
                        15.0f,
                        0.0f
                    )
                )

                // Clearing the selection stops the next resume from animating again. The early
                // return skips selectInitialLocation.
                pendingSelection = null
                return@applyOnMap
            }

            fragmentScope.launch {
                selectInitialLocation(this@SelectNewDestinationScreen)
            }
        }
    }

    /**
     * Satisfies the inherited navigate contract by delegating to this fragment's NavController.
     */
    override fun navigate(navDirections: NavDirections) {
        findNavController().navigate(navDirections)
    }

    /**
     * Detaches each recorded marker, then clears the records, so a second call does nothing.
     */
    private fun detachMarkers(controller: MapController) {
        markerRecords.forEach { record ->
            controller.detach(record.second)
        }
        markerRecords.clear()
    }

    /**
     * Ignores cancelled results, missing data and missing result lists, and does not check the
     * request code. It takes the first recognized phrase longer than one character. Example:
     * results ["a", "park street"] give "park street". It then fills the search text with the
     * current map location and expands the search box.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        if (data == null) return
        val locations = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS) ?: return
        val destinationText = locations.firstOrNull {
            it.length > 1
        }
        if (destinationText != null) {
            searchViewModel.searchViewIsCreated()
            searchViewModel.onSearchTextChanged(
                destinationText,
                mapState.currentLocation().toLatLng()
            )
            homeViewModel.updateSearchBoxState(
                SearchBoxState.Expanded
            )
        }
    }

    /**
     * Runs the Delivery back-to-sender check first, then tries to pop the back stack. If nothing
     * was popped, edit mode goes straight to navigateToProperState; otherwise it reports the page
     * change and opens origin selection. Every path returns true.
     */
    override fun onBackPressed(): Boolean {
        backToSenderIfDelivery()

        if (findNavController().popBackStack()) {
            return true
        }

        // Requires args.params at this point, because of the non-null assertions.
        val originParams = OriginScreenParams(
            pickedLocation = args.params!!.origin,
            destinations = args.params!!.destinations,
            waitingTime = args.params!!.waitingTime,
            hasReturn = args.params!!.hasReturn
        )

        // In edit mode the params are rebuilt from origin, destinations, waiting time and return
        // flag only, so the other constructor fields take their defaults.
        if (args.isEdit) {
            navigateToProperState(
                DestinationScreenParams(
                    args.params!!.origin,
                    args.params!!.destinations,
                    waitingTime = args.params!!.waitingTime,
                    hasReturn = args.params!!.hasReturn
                ), null
            )
            return true
        } else {
            originSelectionEvents.onPageChanged(HomeViewModel.Page.OriginSelect, null, null)
        }
        findNavController().navigate(
            NewDestinationScreenDirections.actionGlobalNewOriginSelectionView(
                originScreenParams = originParams
            )
        )
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribe(homeViewModel) { }
    }

    /**
     * Calls shownDestinationSuggestion, the same call made after a suggestion is acted on, then
     * clears view-scoped state and removes markers from the map.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        homeViewModel.shownDestinationSuggestion()
        circledPoiItems.clear()
        detachAllMarkers()
    }

    /**
     * For a search response, the result is stored in the home view model even when it is null. A
     * non-null result is held as pending and the method returns true; a null result falls through
     * to the later checks and then to super. An accepted suggestion is added at once, while a
     * declined one is held so the map can center on it.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        if (request is GetSearchRequest && result is GetSearchResponse) {
            homeViewModel.setSearchResult(result.result?.toEntity())

            val searchResult = result.result
            if (searchResult != null) {
                pendingSelection = PendingSearchResult(searchResult.id, searchResult.location)
                return true
            }
        }

        if (result is DestinationSuggestionResult) {
            if (result.accepted) {
                addDestinationFromLocation(result.location, false)
            } else {
                pendingSelection = PendingSuggestion(result.location.toLatLng())
            }
            return true
        }

        return super.onResultProvided(request, result)
    }

    /**
     * Styles the status bar before super.onResume. The padding and camera work run only after the
     * base resume has finished.
     */
    override fun onResume() {
        StatusBarStyle
            .zero(activity)
            .darkStatusBarTint()
            .translucent(true)
            .statusBarColor(android.R.color.transparent)
            .dawn()

        super.onResume()

        applyMapPadding()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setPadding(screenPadding)
        // Enables the nearby controller according to the entrance-suggestion setting, which also
        // forces entranceSuggestionConfig to be created here.
        nearbyController.setEnableController(entranceSuggestionConfig.entranceSuggestion)
        lifecycle.addObserver(originSuggestionContainer)
        lifecycle.addObserver(mapNeighborhoodContainer)
        lifecycle.addObserver(favoriteMarkerMapContainer)
        lifecycle.addObserver(mapNeighborhoodContainer)
        // This container follows the view lifecycle rather than the fragment lifecycle, so it
        // stops with the view while the fragment is on the back stack.
        viewLifecycleOwner.lifecycle.addObserver(nearbyContainer)
        nearbyContainer.addObserver { }
        nearbyContainer.addController(nearbyTitleController)
        nearbyContainer.addController(nearbyController)

        viewBinding.destinationComposableView.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, matching the
            // view-bound binding.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Saved across recreation. LaunchOnce sets it from the arguments only once, so
                // restored state is not overwritten.
                val hasPredefinedLocation =
                    rememberSaveable { mutableStateOf(false) }

                LaunchOnce {
                    hasPredefinedLocation.value = hasSelectedCoordinates()
                }

                val state = nearbyContainer.viewModelState()

                // Delivery shows its own hint text; other services show the default destination
                // hint.
                val defaultAddress = if (
                    homeViewModel.state().value.appServiceType == AppServiceType.Delivery
                ) stringResource(
                    id = R.string.peyk_search_destination_text
                ) else stringResource(id = R.string.new_destination_default_hint)

                // With a predefined coordinate, the nearby address is shown (falling back to the
                // hint) along with its search-text state. Otherwise the placeholder state is
                // forced and only the city comes from nearby.
                val inputState = if (hasPredefinedLocation.value) {
                    DestinationInputState(
                        address = state.value.address ?: defaultAddress,
                        city = state.value.city,
                        locationChangeState = state.value.searchTextState
                    )
                } else {
                    DestinationInputState(
                        address = defaultAddress,
                        city = state.value.city,
                        locationChangeState = SearchTextState.PLACE_HOLDER,
                    )
                }

                PassengerTheme {
                    ScreenContent(
                        sourceAddressState = inputState,
                        hasPredefinedLocation = hasPredefinedLocation,
                    )
                }
            }
        }

        // For Delivery, reacts only when a receiver entry exists at currentDestinationIndex.
        // Filled selects the initial location again, while Filling or Editing repeats the pin
        // action, which for Delivery reopens the receiver dialog.
        homeEvents.receiverState.distinctUntilChanged().observe(viewLifecycleOwner) { receivers ->
            if (homeViewModel.getCurrentState().appServiceType == AppServiceType.Delivery &&
                receivers.size > currentDestinationIndex()
            ) {
                if (receivers[currentDestinationIndex()] == PeykPersonInfoState.Filled) {
                    launch { selectInitialLocation(this@SelectNewDestinationScreen) }
                }
                if (receivers[currentDestinationIndex()] == PeykPersonInfoState.Filling || receivers[currentDestinationIndex()] == PeykPersonInfoState.Editing) {
                    selectDestinationAction()
                }
            }
        }

        // The edited coordinate is left out of the home destination list while it is being
        // changed. Example: [A, B, C] with B selected give [A, C].
        val params = args.params
        val initialDestinations =
            params?.destinations
                .orEmpty()
                .filter { it != params?.selectedCoordinates }
                .toMutableList()

        // Clears any markers left from an earlier view before adding new ones.
        detachAllMarkers()
        homeViewModel.setDestinations(
            initialDestinations
        )

        // Markers are drawn for all destinations, including the edited one; the selected
        // coordinate is passed so the helper can tell it apart.
        val markers = addDestinationsMarker(
            requireContext(),
            args.params?.destinations.orEmpty(),
            args.params?.selectedCoordinates,
            mapState
        )

        // Kept so detachAllMarkers can remove them in onDestroyView.
        markerRecords.addAll(markers)
        observeMapMoved()
        mapPinContainer.setTitleFlows(favoriteMarkerMapContainer.nearbyFlow())
        viewBinding.destinationPin.attachTo(
            viewLifecycleOwner,
            mapPinContainer.titleLiveData(),
            mapState.onMapMoved,
            mapState.mapTouchEvents
        )

        // Logs the pin analytics event after the action has been started.
        viewBinding.destinationPin.setSafeOnClickListener {
            selectDestinationAction()
            AnalyticsLogger.log(PickupAnalyticsEvents.getSelectDestinationPinEvent())
        }

        // Subscribes only when the home view model allows a suggestion for this destinationId. The
        // first loaded non-null suggestion is acted on, then marked as shown.
        if (homeViewModel.shouldShowDestinationSuggestion(args.destinationId)) {
            homeViewModel.destinationSuggestionLiveData.observe(viewLifecycleOwner) { suggestion ->
                if (suggestion is Loaded) {
                    val smartLocation = suggestion.result
                    if (smartLocation != null) {
                        navigateToDestinationSuggestion(smartLocation.toSmartLocationNto())
                        homeViewModel.shownDestinationSuggestion()
                    }
                }
            }
        }

        val mapMovedOwner = viewLifecycleOwner
        mapState.applyOnMap {
            mapState.onMapMoved.observe(mapMovedOwner) { }
        }

        // Opens the ride preview or origin selection for a pending ride deep link
        mapState.applyOnMap {
            deepLinkDestinationViewModel.currentDeepLink()?.let { deepLinkTyped ->
                when (deepLinkTyped) {
                    is DeepLinkDefinition.RideLocationsSelected -> {
                        // A deep link needs both an origin and at least one destination. It is
                        // marked handled before navigating, so it is not processed again.
                        if (deepLinkTyped.origin != null && deepLinkTyped.destinations.isNotEmpty()) {
                            deepLinkDestinationViewModel.deepLinkHandled(deepLinkTyped)
                            val origin = deepLinkTyped.origin!!.toLatLng()
                            val destinations =
                                deepLinkTyped.destinations.map { it.toLatLng() }
                            // Positional construction passes null for the two fields between
                            // destinations and waiting time.
                            val destinationScreenParams =
                                DestinationScreenParams(
                                    origin,
                                    destinations,
                                    null,
                                    null,
                                    deepLinkTyped.waitingTime,
                                    deepLinkTyped.hasReturn
                                )
                            navigateToProperState(
                                destinationScreenParams,
                                deepLinkTyped.serviceKeySelected?.let { RidePreviewServiceKey(it) }
                            )
                        }
                    }
                }
            }
        }

        // For Delivery, each nearby state that has an address starts address selection on this
        // screen's scope.
        nearbyContainer.stateLiveData().observe(viewLifecycleOwner) {
            val currentState = homeViewModel.stateLiveData().value
            if (currentState?.appServiceType == AppServiceType.Delivery &&
                it.address != null
            ) {
                launch {
                    selectAddressCoroutine(this@SelectNewDestinationScreen, it)
                }
            }
        }
    }

    /**
     * Delivery asks for receiver details first; other services select the pin location.
     */
    private fun selectDestinationAction() {
        if (homeViewModel.getCurrentState().appServiceType == AppServiceType.Delivery) {
            navigateToPeykInfo()
        } else {
            selectDestinationOnCurrentLocation()
        }
    }

    /**
     * Converts the pin view's screen position into map coordinates.
     */
    suspend fun currentLocation(): LatLng {
        return mapState.screenLocationToCoordinates(
            viewBinding.destinationPin.pinLocationView
        ).toLatLng()
    }

    // Index of the destination being edited, or the next free slot when adding one
    private fun currentDestinationIndex(): Int {
        // Example: destinations [A, B, C] with B selected give 1; with nothing selected, the
        // result is 3. A selected coordinate missing from the list gives -1. Both branches require
        // args.params.
        if (hasSelectedCoordinates()) {
            return args.params!!.destinations.indexOfFirst {
                args.params!!.selectedCoordinates == it
            }
        }
        return args.params!!.destinations.size
    }

    /**
     * Runs mapStateSelectOrigin on the UI dispatcher and logs the event only after it returns.
     */
    private fun selectDestinationOnCurrentLocation() {
        launch {
            withContext(coroutineContexts.uiDispatcher()) {
                mapStateSelectOrigin()
            }
            AnalyticsLogger.log(PickupAnalyticsEvents.getSelectOriginEvent())
        }
    }

    private fun observeMapMoved() {
        mapState.onMapMoved.observe(viewLifecycleOwner) {
            mapState.applyOnMap { }
        }
    }

    /**
     * Returns empty extras, so view models built through the default factory receive none of this
     * fragment's default creation extras, such as its arguments.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    /**
     * Thin wrapper that passes the edit and deep-link flags positionally to the global
     * origin-selection action.
     */
    private fun originSelectionDirections(
        isEdit: Boolean,
        isFromDeepLink: Boolean,
        originScreenParams: OriginScreenParams
    ): NavDirections {
        return RideRequestDirections.actionGlobalNewOriginSelectionView(
            isEdit,
            isFromDeepLink,
            originScreenParams
        )
    }

    /**
     * Routes through applyOnMap so detaching happens with the map controller as receiver.
     */
    private fun detachAllMarkers() {
        mapState.applyOnMap {
            detachMarkers(this)
        }
    }
}
