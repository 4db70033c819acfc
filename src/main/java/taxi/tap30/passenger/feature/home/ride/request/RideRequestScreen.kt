/*
 * Drives the map screen where the rider picks a ride origin, in the SelectOrigin map mode of
 * AbstractRequestRideScreen. Injected map containers and controllers are created from this
 * fragment and hooked to the fragment or view lifecycle in onViewCreated, and a ComposeView hosts
 * the origin UI. Search results, favorites, the pin click, deep links and sender-state changes all
 * end in selectOrigin or selectCurrentOrigin, which update homeViewModel and hand off to
 * OriginNavigationHandler. Camera placement is centralized in applyInitialCamera, guarded by
 * hasAppliedInitialCamera and fed by the shared fields pendingOriginLatLng and
 * selectedOriginLatLng. onCreate must build originNavigationHandler before selectOrigin or
 * onBackPressed run, since it is lateinit.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.graphics.scale
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.zalrerex.cartographer.LatLng
import navigation.WithNavigation
import compose.extension.state
import deeplink.DeepLinkManager
import taxi.tap30.passenger.feature.home.ride.request.DeepLinkNavigator
import delivery.PeykPersonInfoState
import app.android.ext.dpToPx
import drawer.DrawerLockState
import entrance.EntranceSuggestionProvider
import entrance.NearbyEntranceController
import analytics4.log
import events.FragmentNavigator
import taxi.tap30.passenger.feature.home.HomeEvents
import events.selectSearchResultEvent
import app.game2.Car
import homecore.PeykViewModel
import homecore.R
import homecore.SearchResult
import homecore.toEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import locationutils.toCoordinates
import mapaddress.MapAddressViewModel
import mapkit.CameraUpdateFactory
import mapkit.EdgePadding
import app.device.mapping.Marker
import mappin.MapPinStore
import nearby.container.NearbyContainer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.riderequest.RideRequestScreenArgs
import originevents.selectOriginEvent
import originevents.selectOriginPinEvent
import originnavigation.OriginNavigationHandler
import originpage.OriginPageViewModel
import originstate.OriginStateViewModel
import originsuggestion.OriginSuggestionMarkerController
import origintracker.OriginTracker
import pinhint.PinHintProvider
import pinnearby.PinNearbyController
import placecache.PlaceCacheManager
import app.errors2.RideRequestViewModel
import ridesettings.RideSettingsProvider
import ridestatus.RideStatusViewModel
import search.ui.SearchViewModel
import ridepreview.search.SearchBoxState
import app.search.model.SearchResultItem
import searchsource.SearchSource
import searchui.R as SearchR
import app.view.util.StatusBar
import taxi.tap30.SuggestedLocation
import taxi.tap30.core.ui.view.MapPinView
import taxi.tap30.passenger.FavoriteResultNto
import taxi.tap30.passenger.FavoriteSelectionRequest
import taxi.tap30.passenger.GetSearchRequest
import taxi.tap30.passenger.GetSearchResponse
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.PeykBottomSheetType
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.PoiItemV22
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.AbstractRequestRideScreen
import taxi.tap30.passenger.feature.home.RequestRideFlowViewModel
import app.home.binding.ScreenSelectOriginNewBinding
import taxi.tap30.passenger.feature.home.favoritesuggestion.FavoriteSuggestionContainer
import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tap30.passenger.feature.home.newridepreview.NewRidePreviewViewModel
import taxi.tap30.passenger.ride.request.map.container.FavoriteMarkerMapContainer
import taxi.tap30.passenger.ride.request.map.container.MapNeighborhoodContainer
import taxi.tap30.passenger.ride.request.map.container.MapPinContainer
import taxi.tap30.passenger.ride.request.map.container.OriginSuggestionMapContainer
import taxi.tap30.passenger.ride.request.map.container.SmoothCarMarkerContainer
import app.android.ext.createBitmapFromVector
import uikit.imperativeUiDp
import ui.safeclick.setSafeOnClickListener
import taxi.tap30.passenger.feature.home.ride.request.ui.screen.RideRequestScreenDirections

/**
 * A fragment screen that implements HomeEvents; its map mode is fixed to SelectOrigin through the
 * superclass constructor, and applyInitialCamera only moves the camera while the map is in
 * SelectOrigin or SelectDestination.
 */
class RideRequestScreen : AbstractRequestRideScreen(HomeMapState.HomeMapMode.SelectOrigin), HomeEvents {

    /**
     * Selects which of two hint strings suggestionHint returns; each value has one delivery and
     * one non-delivery string resource.
     */
    enum class SuggestionType {
        Yours,
        Others
    }

    /**
     * Injected with this fragment as its parameter and registered as a fragment lifecycle observer
     * in onViewCreated.
     */
    private val mapNeighborhoodContainer: MapNeighborhoodContainer by inject { parametersOf(this@RideRequestScreen) }
    val fragmentNavigator: FragmentNavigator by inject()
    private val viewBinding by viewBound(ScreenSelectOriginNewBinding::bind)
    override val showsNoInternetDialog = true
    override var drawerState: DrawerLockState = DrawerLockState.Unlocked
    /**
     * All four edges are zero; applied as the first map padding in onViewCreated, before
     * currentMapPadding is applied by onResume or applyInitialCamera.
     */
    private val initialMapPadding = EdgePadding(0, 0, 0, dpToPx(0))
    private val originSuggestionMapContainer: OriginSuggestionMapContainer by inject { parametersOf(this@RideRequestScreen) }
    /**
     * Receives the map's camera-idle LiveData as a Flow; the entrance controller is added in
     * onCreate and the pin nearby controller in onViewCreated. Unlike the other containers, it
     * observes the view lifecycle.
     */
    private val nearbyContainer: NearbyContainer by inject {
        parametersOf(this@RideRequestScreen, mapState.cameraIdled.asFlow())
    }
    private val mapAddressViewModel: MapAddressViewModel by viewModel()
    private val entranceController: NearbyEntranceController by inject { parametersOf(this@RideRequestScreen) }
    /**
     * Lazy, so the suggestion and entrance flows are only wired on first use in onViewCreated. It
     * combines the current location, the first pre-selected suggestion, nearby entrances and the
     * first non-pre-selected suggestion.
     */
    private val entranceSuggestionProvider by lazy {
        EntranceSuggestionProvider(
            mapState::currentLocation,
            originSuggestionMapContainer.originSuggestionFlow.map { firstPreSelected(it) },
            entranceController.nearByFlow,
            originSuggestionMapContainer.originSuggestionFlow.map { firstNotPreSelected(it) },
        )
    }
    private val args: RideRequestScreenArgs by navArgs()
    /**
     * Reset to null whenever the map reports a touch event with value true.
     */
    internal val selectedOriginText = MutableStateFlow<String?>(null)
    internal val rideStatusViewModel: RideStatusViewModel by viewModel()
    private val rideSettingsProvider: RideSettingsProvider by inject()
    private val placeCacheManager: PlaceCacheManager by inject()
    private val peykViewModel: PeykViewModel by inject()
    private val requestRideFlowViewModel: RequestRideFlowViewModel by viewModel()
    private val originStateViewModel: OriginStateViewModel by viewModel()
    internal val rideRequestViewModel: RideRequestViewModel by inject()
    private val smoothCarMarkerContainer: SmoothCarMarkerContainer by inject { parametersOf(this@RideRequestScreen) }
    private val deepLinkNavigator: DeepLinkNavigator by inject()
    internal val deepLinkManager: DeepLinkManager by inject()
    private val mapPinStore: MapPinStore by inject()
    /**
     * Compose state, so composables that read it recompose when it changes.
     */
    internal var isDragging by mutableStateOf(false)
    private val originPageViewModel: OriginPageViewModel by viewModel()
    private val originTracker: OriginTracker by inject()
    /**
     * Lazy because requireContext and getString need an attached fragment. Both vector icons are
     * rasterized and scaled to 24 by 24 imperativeUiDp. Its hintLiveData is read by selectOrigin
     * and fed to the PinHintProvider.
     */
    private val originSuggestionMarkers by lazy {
        OriginSuggestionMarkerController(
            suggestionHint(SuggestionType.Yours),
            suggestionHint(SuggestionType.Others),
            createBitmapFromVector(requireContext(), R.drawable.ic_origin_suggestion_mine)
                .scale(24.imperativeUiDp, 24.imperativeUiDp),
            createBitmapFromVector(requireContext(), R.drawable.ic_origin_suggestion_others)
                .scale(24.imperativeUiDp, 24.imperativeUiDp),
            this,
        )
    }
    /**
     * The location parameter is read once, at first injection, so later map moves do not change
     * the location this view model was built with.
     */
    internal val searchViewModel: SearchViewModel by inject {
        parametersOf(false, true, mapState.currentLocation().toLatLng(), SearchSource.Origin)
    }
    private val favoriteSuggestionContainer: FavoriteSuggestionContainer by inject { parametersOf(this@RideRequestScreen) }
    private val favoriteMarkerMapContainer: FavoriteMarkerMapContainer by inject { parametersOf(this@RideRequestScreen) }
    /**
     * Free-form recognition with locale and prompt taken from string resources; built on the first
     * promptSpeechInput call.
     */
    private val speechRecognitionIntent by lazy {
        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, getString(SearchR.string.speech_recognition_locale))
            putExtra(RecognizerIntent.EXTRA_PROMPT, getString(SearchR.string.speech_recognition_prompt))
        }
    }
    private val newRidePreviewViewModel: NewRidePreviewViewModel by viewModel()
    private val rideRequestScreenViewModel: RideRequestScreenViewModel by inject()
    /**
     * Request code passed to startActivityForResult in promptSpeechInput.
     */
    private val requestCode = 12875
    private var isOriginLoading by mutableStateOf(false)
    internal var isPinVisible by mutableStateOf(true)
    /**
     * Markers currently attached for nearby cars; replaced as a whole by drawCarIcons and detached
     * in onDestroyView.
     */
    private val carIcons = mutableListOf<Marker>()
    /**
     * Last car list drawn, kept so redrawCarIcons can rebuild the markers when the car bitmap
     * changes.
     */
    private val nearbyCars = mutableListOf<Car>()
    private val selectedPoiSet = mutableSetOf<PoiItemV22>()
    /**
     * Detached from the map and cleared, together with selectedPoiSet, in onDestroyView.
     */
    private val poiMarkerMap = mutableMapOf<PoiItemV22, Marker>()
    /**
     * Starts true; applyInitialCamera sets it false when it moves to a pending origin. Passed to
     * the suggestion markers in onViewCreated.
     */
    private val originSuggestionVisibility = MutableLiveData(true)

    /**
     * Set by a search result, a favorite result or onSearchResultSelected; consumed and nulled by
     * the first branch of applyInitialCamera.
     */
    internal var pendingOriginLatLng: LatLng? = null
    /**
     * Set by selectOrigin and showMyLocation; consumed by the third branch of applyInitialCamera,
     * which nulls it after moving the camera.
     */
    private var selectedOriginLatLng: LatLng? = null
    /**
     * Set together with pendingDeepLink in handleRideLocationsDeepLink; both are cleared by the
     * next selectOrigin, which then routes with the nav args and the deep link's legacy-flow flag.
     */
    private var isDeepLinkOriginPending = false
    private var pendingDeepLink: DeepLinkDefinition.RideLocationsSelected? = null
    private var viewOpenedTimeMillis: Long = 0
    /**
     * Guard for applyInitialCamera: each path that wants a new camera move resets it to false
     * first, and every branch that moves sets it to true so later calls do nothing.
     */
    internal var hasAppliedInitialCamera = false
    /**
     * Holds at most one delayed action from launchDelayed; cancelled on the next launchDelayed and
     * in onDestroyView.
     */
    private var initialOriginJob: Job? = null
    /**
     * When set and returning true, onBackPressed consumes the press before OriginNavigationHandler
     * is asked.
     */
    private var backPressInterceptor: (() -> Boolean)? = null
    internal var isFirstLoad = false
    /**
     * Assigned in onCreate; selectOrigin and onBackPressed require it.
     */
    private lateinit var originNavigationHandler: OriginNavigationHandler

    override val layoutId: Int
        get() = R.layout.screen_select_origin_new

    /**
     * Car markers show only at zoom 15 or more, for example at zoom 15.0 but not at 14.9.
     */
    private val isMarkerVisible: Boolean
        get() = mapState.currentPosition().zoom >= 15f

    /**
     * A null list gives null; a suggestion whose preSelected is null counts as not pre-selected.
     */
    fun firstNotPreSelected(suggestions: List<SuggestedLocation>?): SuggestedLocation? =
        suggestions?.firstOrNull { !isPreSelected(it) }

    fun firstPreSelected(suggestions: List<SuggestedLocation>?): SuggestedLocation? =
        suggestions?.firstOrNull { isPreSelected(it) }

    /**
     * Treats a null preSelected as false.
     */
    fun isPreSelected(location: SuggestedLocation): Boolean = location.preSelected ?: false

    /**
     * LaunchedEffect is keyed on the selected page, so originPageViewModel is notified once per
     * page change, not on every recomposition.
     */
    @Composable
    fun initializeOriginFlow(originPageViewModel: OriginPageViewModel) {
        val flowState = requestRideFlowViewModel.state()
        LaunchedEffect(flowState.value.selectedPage) {
            originPageViewModel.onPageChanged(flowState.value.selectedPage)
        }
    }

    /**
     * Collapses the search box, records and logs the choice, then stores the result as the pending
     * origin and clears the camera guard, so applyInitialCamera moves to it at zoom 17 after the
     * animation delay.
     */
    fun onSearchResultSelected(result: SearchResultItem) {
        homeViewModel.updateSearchBoxState(SearchBoxState.Collapsed)
        searchViewModel.userSelectedResult(result)
        log(selectSearchResultEvent)
        homeViewModel.setSearchResult(SearchResult(result.id, result.location.toCoordinates()))
        homeViewModel.updateSelectedOrigin(result.subtitle)
        pendingOriginLatLng = result.location.toCoordinates().toLatLng()
        hasAppliedInitialCamera = false
        applyInitialCamera()
    }

    /**
     * Opens the delivery person dialog for the given side and index; the sender-state observer
     * uses Sender with index 0.
     */
    fun showPeykInfoDialog(senderOrReceiver: PeykBottomSheetType, personIndex: Int) {
        findNavController().navigate(RideRequestScreenDirections.actionPeykInfoDialog(senderOrReceiver, personIndex))
    }

    /**
     * For Delivery the location and destination are not used; only the origin-edit flag goes to
     * peykViewModel. Every other service type selects the origin and logs the event.
     */
    fun selectCurrentOrigin(
        latLng: LatLng = mapState.currentLocation(),
        isFromFavorite: Boolean,
        destination: LatLng? = null,
    ) {
        if (homeViewModel.currentState.appServiceType == AppServiceType.Delivery) {
            peykViewModel.submitSenderLocationClicked(requestRideFlowViewModel.isInOriginEdit())
        } else {
            selectOrigin(latLng, isFromFavorite, destination)
            log(selectOriginEvent)
        }
    }

    /**
     * Returns true only when fine location is already granted; otherwise it starts the permission
     * request and returns false, and the grant arrives later through the permission callback.
     */
    fun checkLocationPermission(): Boolean =
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            true
        } else {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), ACCESS_LOCATION_REQUEST_CODE)
            false
        }

    /**
     * Remembers the location for the next camera pass and clears the camera guard. The second
     * argument to homeViewModel is true unless the pin currently shows a suggestion hint. A
     * pending ride deep link routes once with the screen's nav args and its legacy-flow flag, then
     * both deep-link fields are cleared; otherwise fresh args are built from the flow view model's
     * origin-edit state and origin params.
     */
    fun selectOrigin(
        latLng: LatLng = mapState.currentLocation(),
        isFromFavorite: Boolean,
        destination: LatLng? = null,
    ) {
        selectedOriginLatLng = latLng
        hasAppliedInitialCamera = false
        homeViewModel.selectOrigin(
            latLng,
            originSuggestionMarkers.hintLiveData.value !is MapPinView.Hint.Suggestion,
            false,
            isFromFavorite,
        )
        if (isDeepLinkOriginPending) {
            originNavigationHandler.newOriginSelected(
                args,
                null,
                latLng,
                destination,
                homeViewModel.currentState.appServiceType,
                pendingDeepLink?.shouldShowLegacyFlow ?: false,
            )
            pendingDeepLink = null
            isDeepLinkOriginPending = false
        } else {
            originNavigationHandler.newOriginSelected(
                RideRequestScreenArgs(
                    requestRideFlowViewModel.isInOriginEdit(),
                    false,
                    requestRideFlowViewModel.currentState.originParams,
                ),
                null,
                latLng,
                destination,
                homeViewModel.currentState.appServiceType,
            )
        }
    }

    /**
     * Picks the delivery wording when the current service type is Delivery, and the ride wording
     * for every other type.
     */
    fun suggestionHint(type: SuggestionType): String =
        when (type) {
            SuggestionType.Yours ->
                if (homeViewModel.currentState.appServiceType == AppServiceType.Delivery) {
                    getString(R.string.peyk_origin_suggestion_your_location_hint)
                } else {
                    getString(R.string.origin_suggestion_your_location_hint)
                }

            SuggestionType.Others ->
                if (homeViewModel.currentState.appServiceType == AppServiceType.Delivery) {
                    getString(R.string.peyk_origin_suggestion_others_hint)
                } else {
                    getString(R.string.origin_suggestion_others_hint)
                }
        }

    /**
     * startActivityForResult throws ActivityNotFoundException when no app handles speech
     * recognition; the catch keeps the screen running and only prints the trace.
     */
    fun promptSpeechInput() {
        try {
            startActivityForResult(speechRecognitionIntent, requestCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Runs the action only for a ride deep link that brings destinations but no origin
    fun handleRideLocationsDeepLink(action: () -> Unit) {
        val deepLink = deepLinkManager.currentDeepLink()
        if (deepLink is DeepLinkDefinition.RideLocationsSelected) {
            if (deepLink.destinations.isNotEmpty() && deepLink.origin == null) {
                action()
                // The deep link is marked handled after the action runs, then kept as
                // pendingDeepLink so the next selectOrigin uses its legacy-flow flag.
                deepLinkManager.deepLinkHandled(deepLink)
                pendingDeepLink = deepLink
                isDeepLinkOriginPending = true
            }
        }
    }

    /**
     * Only Page deep links are acted on here, and this method does not mark them handled; it is
     * called from onCreate.
     */
    fun handleDeepLinkNavigation() {
        val deepLink = deepLinkManager.currentDeepLink()
        if (deepLink !is DeepLinkDefinition.Page) {
            return
        }
        deepLinkNavigator.navigate(requireActivity(), deepLink.deepLinkDestination.destination)
    }

    /**
     * Cancelling first means only the latest delayed action runs. The default scope is the view
     * lifecycle scope, so a pending action is dropped when the view is destroyed.
     */
    fun launchDelayed(
        delayMillis: Long = 1500L,
        scope: CoroutineScope = viewLifecycleOwner.lifecycleScope,
        action: () -> Unit,
    ) {
        initialOriginJob?.cancel()
        initialOriginJob = scope.launch {
            delay(delayMillis)
            action()
        }
    }

    override fun navigate(navDirections: NavDirections) {
        findNavController().navigate(navDirections)
    }

    /**
     * Takes the first non-empty recognition result; for results ["", "main street"] it searches
     * for "main street" around the current map location and expands the search box. A cancelled
     * result or null data is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            val spokenText = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull {
                it.isNotEmpty()
            }
            if (spokenText != null) {
                searchViewModel.onSearchTextChanged(spokenText, mapState.currentLocation().toLatLng())
                homeViewModel.updateSearchBoxState(SearchBoxState.Expanded)
            }
        }
    }

    /**
     * The delivery cache is cleared on every back press, even when the interceptor consumes it. If
     * the navigation handler returns null, the superclass decides.
     */
    override fun onBackPressed(): Boolean {
        peykViewModel.clearCache()
        if (backPressInterceptor?.invoke() == true) {
            return true
        }
        return originNavigationHandler.newOnBackPressed(
            RideRequestScreenArgs(
                requestRideFlowViewModel.isInOriginEdit(),
                false,
                requestRideFlowViewModel.currentState.originParams,
            ),
            homeViewModel.currentState.appServiceType,
        ) ?: super.onBackPressed()
    }

    /**
     * The entrance controller is added before the view exists, so nearbyContainer knows it when it
     * starts observing the view lifecycle. The handler's callback passes request parameters and
     * the selected ride service to the ride preview view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        nearbyContainer.addController(entranceController)
        handleDeepLinkNavigation()
        originNavigationHandler = OriginNavigationHandler(findNavController(), deepLinkManager) {
            newRidePreviewViewModel.setRequestParamsAndSelectedRideService(it)
        }
    }

    /**
     * Cancels the delayed pin-container start, removes suggestion markers, then detaches car and
     * POI markers inside applyOnMap; toMap copies the markers before they are detached.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        initialOriginJob?.cancel()
        initialOriginJob = null
        originSuggestionMarkers.hide()
        originSuggestionMarkers.clear()
        mapState.applyOnMap {
            carIcons.forEach { detach(it) }
            carIcons.clear()
            poiMarkerMap.toMap().values.forEach { detach(it) }
            poiMarkerMap.clear()
            selectedPoiSet.clear()
        }
    }

    /**
     * A search response always replaces the home search result, even with null; only a non-null
     * result sets the pending origin and consumes the callback. A favorite sets the pending origin
     * and selects it at once as a favorite origin.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        if (request is GetSearchRequest && result is GetSearchResponse) {
            homeViewModel.setSearchResult(result.result?.toEntity())
            val searchResult = result.result
            if (searchResult != null) {
                pendingOriginLatLng = searchResult.location.toLatLng()
                hasAppliedInitialCamera = false
                return true
            }
        } else if (request is FavoriteSelectionRequest && result is FavoriteResultNto) {
            pendingOriginLatLng = result.location.toLatLng()
            hasAppliedInitialCamera = false
            selectCurrentOrigin(latLng = result.location.toLatLng(), isFromFavorite = true)
            return true
        }
        return super.onResultProvided(request, result)
    }

    /**
     * The status bar is made transparent before super.onResume; then the camera pass is retried,
     * and it does nothing if the guard is already set.
     */
    override fun onResume() {
        StatusBar.zero(activity)
            .darkStatusBarTint()
            .translucent(true)
            .statusBarColor(android.R.color.transparent)
            .dawn()
        super.onResume()
        applyInitialCamera()
        setPadding(currentMapPadding)
    }

    @OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPadding(initialMapPadding)
        entranceController.setEnableController(entranceSuggestionProvider.entranceSuggestion)
        rideStatusViewModel.rideRequestScreenCreated()
        // distinctUntilChanged drops repeated equal states. This only runs for Delivery: Filled
        // selects the origin at the pending location or at the map center, and Filling or Editing
        // opens the sender dialog.
        peykViewModel.senderState.distinctUntilChanged().observe(viewLifecycleOwner) { state ->
            if (homeViewModel.currentState.appServiceType == AppServiceType.Delivery) {
                if (state == PeykPersonInfoState.Filled) {
                    pendingOriginLatLng?.let { latLng ->
                        selectOrigin(latLng = latLng, isFromFavorite = false)
                    } ?: selectOrigin(isFromFavorite = false)
                } else if (state == PeykPersonInfoState.Filling || state == PeykPersonInfoState.Editing) {
                    showPeykInfoDialog(PeykBottomSheetType.Sender, 0)
                }
            }
        }

        // Local delegated properties resolve on first access, here when pinHintProvider is built;
        // the same container later goes to startMapPinContainer.
        val mapPinContainer: MapPinContainer by inject {
            parametersOf(this@RideRequestScreen, mapPinStore)
        }
        val pinHintProvider: PinHintProvider by inject {
            parametersOf(
                mapState,
                listOf(originSuggestionMarkers.hintLiveData, mapPinContainer.titleLiveData()),
            )
        }
        // The pin nearby controller is added here, after the entrance controller from onCreate.
        val pinNearbyController: PinNearbyController by inject { parametersOf(pinHintProvider) }
        nearbyContainer.addController(pinNearbyController)

        val originComposableView: ComposeView = viewBinding.originComposableView
        // Disposes the composition when the view tree's lifecycle is destroyed, so each recreated
        // fragment view gets a new composition.
        originComposableView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        originComposableView.setContent {
            // The sheet starts hidden and skips the half-expanded stop, so it only moves between
            // hidden and fully expanded.
            val sheetState = rememberModalBottomSheetState(
                ModalBottomSheetValue.Hidden,
                SwipeableDefaults.AnimationSpec,
                skipHalfExpanded = true,
            )
            val bottomSheetNavigator = remember { BottomSheetNavigator(sheetState) }
            // Reading the state value inside setContent makes the content recompose when
            // auto-origin detection visibility changes.
            val autoOriginDetectionVisible = rideRequestScreenViewModel.state().value.isAutoOriginDetectionVisible
            WithNavigation(bottomSheetNavigator = bottomSheetNavigator) { _ ->
                initializeOriginFlow(originPageViewModel)
                RideRequestOriginContent(
                    isAutoOriginDetectionVisible = autoOriginDetectionVisible,
                    composeView = originComposableView,
                )
            }
        }

        // These containers follow the fragment lifecycle, while nearbyContainer follows the
        // shorter view lifecycle.
        lifecycle.addObserver(favoriteMarkerMapContainer)
        lifecycle.addObserver(favoriteSuggestionContainer)
        lifecycle.addObserver(smoothCarMarkerContainer)
        lifecycle.addObserver(mapNeighborhoodContainer)
        viewLifecycleOwner.lifecycle.addObserver(nearbyContainer)
        lifecycle.addObserver(originSuggestionMapContainer)
        // Each change in the nearby container triggers a new layout pass of the root view.
        nearbyContainer.addObserver { view.requestLayout() }

        // Only touch events with value true clear the selected origin text.
        mapState.mapTouchEvents.observe(viewLifecycleOwner) {
            if (it) {
                clearSelectedOriginText()
            }
        }
        // Records when the view opened, in epoch milliseconds.
        viewOpenedTimeMillis = System.currentTimeMillis()

        checkLocationPermission()
        // The pin view follows the pin title, map movement and touch events for as long as the
        // view lifecycle lasts.
        viewBinding.originPinImageView.attachTo(
            viewLifecycleOwner,
            mapPinContainer.titleLiveData(),
            mapState.onMapMoved,
            mapState.mapTouchEvents,
        )
        // The pin click selects the current map center, because selectCurrentOrigin's location
        // defaults to mapState.currentLocation.
        viewBinding.originPinImageView.setSafeOnClickListener {
            selectCurrentOrigin(isFromFavorite = false)
            log(selectOriginPinEvent)
        }

        // Markers are shown unless the flow is editing an existing origin; the visibility LiveData
        // lets applyInitialCamera hide them later.
        originSuggestionMarkers.create(
            viewLifecycleOwner,
            !requestRideFlowViewModel.isInOriginEdit(),
            originSuggestionVisibility,
        )

        // Every map move sends the new center to both view models and shows or hides car markers
        // for the new zoom.
        mapState.onMapMoved.observe(viewLifecycleOwner) {
            val currentLocation = mapState.currentLocation()
            rideRequestViewModel.mapMoved(currentLocation)
            homeViewModel.updateOriginCamera(currentLocation)
            updateCarIconsVisibility()
        }

        // A new car bitmap rebuilds all car markers from the last car list.
        homeViewModel.carIconBitmap.observe(viewLifecycleOwner) {
            redrawCarIcons()
        }

        // collectLatest retries the camera pass on each map initialization emission; the guard
        // keeps it to one move.
        fragmentScope.launch {
            mapState.initFlow.collectLatest {
                applyInitialCamera()
            }
        }

        subscribeOnView(originStateViewModel) { }

        // A non-null address is cached against the map center read when the state arrives, not
        // against the location where the address was looked up.
        mapAddressViewModel.observe(viewLifecycleOwner) { state ->
            val address = state.address
            val currentLocation = mapState.currentLocation()
            if (address != null) {
                placeCacheManager.updateCachedPlaceData(
                    Place(address, address, Coordinates(currentLocation.latitude, currentLocation.longitude)),
                )
            }
        }
        // The pin container starts after launchDelayed's default 1500 ms delay.
        startMapPinContainer(mapPinContainer)
    }

    /**
     * When the camera should move and the suggestion markers cannot move to the user's origin
     * themselves, the point is converted to screen coordinates and back before moving at zoom 17.
     * Without a move it becomes the selected origin for the next camera pass. The user location is
     * always reported to homeViewModel.
     */
    fun showMyLocation(latLng: LatLng, shouldMoveCamera: Boolean) {
        if (shouldMoveCamera) {
            if (!originSuggestionMarkers.moveToMyOrigin()) {
                fragmentScope.launch {
                    val coordinates = mapState.screenLocationToCoordinates(mapState.coordinatesToScreen(latLng))
                    mapState.applyOnMap {
                        camera.move(CameraUpdateFactory.newLatLngZoom(coordinates.toLatLng(), 17f, 0f))
                    }
                }
            }
        } else {
            selectedOriginLatLng = latLng
            applyInitialCamera()
        }
        homeViewModel.userLocationUpdated(latLng)
    }

    /**
     * Requires carIconBitmap to be non-null, since the value is read with !!. All old car markers
     * are detached before the new ones are attached; each is rotated by the car's bearing and
     * shown only when the zoom allows.
     */
    fun drawCarIcons(cars: List<Car>) {
        nearbyCars.clear()
        nearbyCars.addAll(cars)
        val carIcon = homeViewModel.carIconBitmap.value!!
        mapState.applyOnMap {
            carIcons.forEach { detach(it) }
            carIcons.clear()
            cars.forEach { car ->
                val marker = Marker(carIcon, listOf(LatLng(car.location.latitude, car.location.longitude)))
                marker.rotation = car.bearing
                marker.visible = isMarkerVisible
                attach(marker)
                carIcons.add(marker)
            }
        }
    }

    /**
     * Iterates over a copy of the marker list.
     */
    fun updateCarIconsVisibility() {
        carIcons.toList().forEach {
            it.visible = isMarkerVisible
        }
    }

    /**
     * Passes a copy, because drawCarIcons clears nearbyCars before refilling it.
     */
    fun redrawCarIcons() {
        drawCarIcons(nearbyCars.toList())
    }

    fun clearSelectedOriginText() {
        selectedOriginText.value = null
    }

    fun startMapPinContainer(container: MapPinContainer) {
        launchDelayed {
            container.start(this)
        }
    }

    /**
     * Runs once per guard reset, and only in SelectOrigin or SelectDestination mode. Source order
     * is the pending origin, then the flow's origin params, then selectedOriginLatLng, then
     * homeViewModel.initialLocation. The first two move the camera after a 300 ms delay, the last
     * two at once, all at zoom 17. For example, with no pending origin and no origin params but a
     * selected origin, the camera jumps there and the field is cleared. Padding is re-applied only
     * when no pending origin was used.
     */
    fun applyInitialCamera() {
        mapState.applyOnMap {
            if (!hasAppliedInitialCamera &&
                (mapState.currentState == HomeMapState.HomeMapMode.SelectOrigin ||
                    mapState.currentState == HomeMapState.HomeMapMode.SelectDestination)
            ) {
                pendingOriginLatLng?.let { latLng ->
                    originSuggestionVisibility.value = false
                    fragmentScope.launch {
                        delay(animateToLocationDelay)
                        camera.move(CameraUpdateFactory.newLatLngZoom(latLng, 17f, 0f))
                    }
                    pendingOriginLatLng = null
                    hasAppliedInitialCamera = true
                } ?: run {
                    val originLatLng = requestRideFlowViewModel.currentState.originParams?.origin?.toLatLng()
                    originLatLng?.let { latLng ->
                        fragmentScope.launch {
                            delay(animateToLocationDelay)
                            mapState.applyOnMap {
                                camera.move(CameraUpdateFactory.newLatLngZoom(latLng, 17f, 0f))
                            }
                        }
                        hasAppliedInitialCamera = true
                    } ?: run {
                        if (selectedOriginLatLng != null) {
                            homeViewModel.updateOriginCamera(selectedOriginLatLng!!)
                            camera.move(CameraUpdateFactory.newLatLngZoom(selectedOriginLatLng!!, 17f, 0f))
                            originSuggestionMarkers.mapMovementUpdated()
                            hasAppliedInitialCamera = true
                            selectedOriginLatLng = null
                        } else {
                            homeViewModel.updateOriginCamera(homeViewModel.initialLocation)
                            camera.move(CameraUpdateFactory.newLatLngZoom(homeViewModel.initialLocation, 17f, 0f))
                            originSuggestionMarkers.mapMovementUpdated()
                            hasAppliedInitialCamera = true
                        }
                    }
                    setPadding(currentMapPadding)
                }
            }
        }
    }

    /**
     * ACCESS_LOCATION_REQUEST_CODE is passed to requestPermissions; animateToLocationDelay is the
     * 300 ms wait before delayed camera moves.
     */
    companion object {
        private const val ACCESS_LOCATION_REQUEST_CODE = 0
        private const val animateToLocationDelay = 300L
    }
}
