/*
 * Lets a passenger pick a ride origin on the map. The fragment hosts a Compose UI inside its view,
 * wires map controllers, presenters and view models, and turns map moves, search results, favorite
 * results, voice input and deep links into one origin selection. onCreate adds the entrance
 * controller and creates the navigation handler. onViewCreated then sets up observers, the compose
 * content and the lifecycle observers, and schedules the deep-link check. onResume moves the
 * camera. The camera source is chosen from pendingOrigin, the origin params, selectedLocation and
 * the initial location, guarded by originCameraHandled. deepLinkOriginPending and deepLinkState
 * decide which arguments the next selectOrigin passes to the navigation handler.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.compose.composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ridepreview.compose.BNPLBlocker
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.zalrerex.cartographer.LatLng
import app.navigation.routes4.DirectionsNavigator
import common.selectSearchResultEvent
import app.theme2.LocalNavigation
import navigation.WithNavigation
import compose.extension.LaunchOnce
import composeutils.OnLifecycleEvent
import compose.extension.SollafenAnimatedNavHost
import compose.extension.state
import deeplink.DeepLink
import deeplink2.DeepLinkHandler
import delivery.PeykPersonInfoState
import entrance.EntranceController
import entrance.EntranceSuggestionConfig
import home.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.location7.LocationType
import logging.LogManager
import map.CameraUpdate
import app.map.model2.MapPadding
import app.map.attachment.Attachment
import mapcontroller.MapControllerManager
import mapmovement.MapMovementViewModel
import mapper.toCoordinates
import mappin.MapPinContainerConfig
import mappin.MapPinContainerController
import mappin.MapPinObserver
import mappin.OriginPinPresenter
import mappin.OriginSuggestionPresenter
import mapstate.MapScreen
import markers.OriginMarkersPresenter
import messaging.UnreadMessageViewModel
import app.navigator.SollafenNavigator as TapsiNavigator
import origin.OriginNavigationHandler
import origin.OriginSuggestionHolder
import originargs.OriginScreenArgs
import originevents.selectOriginEvent
import originflow.OriginFlowViewModel
import originpage.OriginBottomContent
import app.composable.OriginPage
import originpage.OriginSearchBox
import originpage.OriginSearchResults
import originscreen.OriginScreenService
import taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination.SearchBoxContent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import peyk.PlaceCacheViewModel
import peyk.SenderViewModel
import performance.PerformanceTracker
import performance.TraceEvent
import pincontroller.PinHintController
import pinhint.PinHintPresenter
import riderequest.RideRequestScreenViewModel
import ridesuggestion.RideSuggestionViewModel
import search.ui.SearchViewModel
import ridepreview.search.SearchBoxState
import searchmapper.toEntity
import searchresult.SearchResult
import app.search.model.SearchResultItem
import selectorigin.SelectOriginViewModel
import statusbar.StatusBarUtil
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
import taxi.tap30.passenger.feature.home.AbstractRequestRideScreen
import app.home.binding.ScreenSelectOriginNewBinding
import app.ui.theme.PassengerOldThemeWithNewToast
import app.ui.toast.LocalToast
import tracking.OriginScreenTracker
import app.android.ext.createBitmapFromVector
import uikit.imperativeUiDp
import taxi.tap30.passenger.extension.viewBound
import app.android.ext.dpToPx
import venue.OriginAddressViewModel
import venue.SearchTextState
import voicesearch.R as VoiceSearchR

/**
 * The fragment passes MapScreen.SelectOrigin to its base class. It serves as DirectionsNavigator
 * through navigate, which forwards directions to the fragment's nav controller.
 */
class RideRequestScreen : AbstractRequestRideScreen(MapScreen.SelectOrigin), DirectionsNavigator {

    override val layoutId: Int = R.layout.screen_select_origin_new

    override val showsNoInternetDialog: Boolean = true

    /**
     * Origin taken from a search or favorite result that is still waiting for the camera.
     * updateCameraToOrigin prefers it over every other source, then sets it back to null.
     */
    internal var pendingOrigin: LatLng? = null
    /**
     * Set by selectOrigin and by showMyLocation when the move is not started by the user. It is
     * the third camera source in updateCameraToOrigin, and is cleared once the camera animates
     * there.
     */
    private var selectedLocation: LatLng? = null
    /**
     * Set together with deepLinkState by checkDeepLinkOrigin. The next selectOrigin passes the
     * screen args and the deep link's legacy-flow flag to the navigation handler, then resets
     * both, so they apply to one selection only.
     */
    private var deepLinkOriginPending = false
    private var deepLinkState: DeepLink.RideRequest? = null
    private var startTimeMillis: Long = 0L
    /**
     * Keeps updateCameraToOrigin from acting more than once. Every path that sets a new origin
     * resets it to false first, otherwise the camera would stay where it is.
     */
    private var originCameraHandled = false
    /**
     * Checked first in onBackPressed. A true result consumes the back press before the navigation
     * handler sees it.
     */
    private var backPressHandler: (() -> Boolean)? = null
    /**
     * Holds the single delayed camera action. scheduleCameraAction cancels the previous one, and
     * onDestroyView cancels it so the action cannot run against a destroyed view.
     */
    private var pendingCameraJob: Job? = null
    /**
     * Assigned in onCreate. selectOrigin and onBackPressed dereference it, so they must not run
     * before onCreate.
     */
    private lateinit var originNavigationHandler: OriginNavigationHandler

    private val mapPinObserver: MapPinObserver by inject { parametersOf(this) }
    internal val sollafenNavigator: TapsiNavigator by inject()
    val viewBinding: ScreenSelectOriginNewBinding by viewBound(ScreenSelectOriginNewBinding::bind)
    private val mapPadding = MapPadding(0, 0, 0, dpToPx(0))
    private val originSuggestionPresenter: OriginSuggestionPresenter by inject { parametersOf(this) }
    /**
     * Receives the camera-idle events as a flow. The entrance controller is added in onCreate and
     * the pin hint controller in onViewCreated.
     */
    private val mapControllerManager: MapControllerManager by inject {
        parametersOf(this, mapStateManager.cameraIdled.asFlow())
    }
    val originAddressViewModel: OriginAddressViewModel by viewModel()
    private val entranceController: EntranceController by inject {
        parametersOf(this, MutableStateFlow(true), null)
    }
    /**
     * The manager is copied into a local when the lazy runs. The lambdas read the current
     * suggestion list each time they are called, not when the config is built.
     */
    private val entranceSuggestionConfig by lazy {
        val mapStateManager = mapStateManager
        EntranceSuggestionConfig(
            { mapStateManager.currentLocation() },
            { preSelectedSuggestion(originSuggestionPresenter.originSuggestionFlow.value) },
            entranceController.nearByFlow,
            { firstNonPreSelectedSuggestion(originSuggestionPresenter.originSuggestionFlow.value) },
        )
    }
    val args: OriginScreenArgs by navArgs()
    /**
     * Reset to null by clearPendingSearchQuery whenever the map reports a touch.
     */
    private val pendingSearchQuery = MutableStateFlow<String?>(null)
    private val rideRequestScreenViewModel: RideRequestScreenViewModel by viewModel()
    private val originScreenService: OriginScreenService by inject()
    val placeCacheViewModel: PlaceCacheViewModel by viewModel()
    private val senderViewModel: SenderViewModel by viewModel()
    internal val originFlowViewModel: OriginFlowViewModel by viewModel()
    private val mapMovementViewModel: MapMovementViewModel by viewModel()
    val originPinPresenter: OriginPinPresenter by inject { parametersOf(this, null) }
    private val deepLinkHandler: DeepLinkHandler by inject()
    private val mapPinContainerConfig: MapPinContainerConfig by inject()

    /**
     * Compose state kept in step with the home search box state: true only while the box is
     * Expanded.
     */
    var isSearchBoxVisible: Boolean by mutableStateOf(false)

    val rideSuggestionViewModel: RideSuggestionViewModel by viewModel()
    val selectOriginViewModel: SelectOriginViewModel by viewModel()

    /**
     * Built on first access. It needs requireContext and the home state, so it must not be touched
     * before the fragment is attached. The hint strings are chosen once for the app service type
     * current at that moment. Both icons are rasterized from vectors and scaled with filtering to
     * a 24 by 24 imperativeUiDp square.
     */
    val originSuggestionHolder by lazy {
        OriginSuggestionHolder(
            getOriginHint(SuggestionKind.Yours),
            getOriginHint(SuggestionKind.Others),
            Bitmap.createScaledBitmap(
                createBitmapFromVector(requireContext(), R.drawable.ic_origin_suggestion_mine),
                24.imperativeUiDp,
                24.imperativeUiDp,
                true,
            ),
            Bitmap.createScaledBitmap(
                createBitmapFromVector(requireContext(), R.drawable.ic_origin_suggestion_others),
                24.imperativeUiDp,
                24.imperativeUiDp,
                true,
            ),
            this,
        )
    }
    /**
     * The view model gets the map location current at the time it is created, not a location that
     * updates later.
     */
    private val searchViewModel: SearchViewModel by viewModel {
        parametersOf(false, true, mapStateManager.currentLocation().toLatLng(), LocationType.Origin)
    }
    val originScreenTracker: OriginScreenTracker by inject { parametersOf(this) }
    private val originMarkersPresenter: OriginMarkersPresenter by inject { parametersOf(this) }
    /**
     * Free-form speech recognition, with the language and the prompt taken from voice-search
     * string resources. The first non-empty result is handled in onActivityResult.
     */
    private val speechIntent: Intent by lazy {
        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, getString(VoiceSearchR.string.speech_recognition_locale))
            putExtra(RecognizerIntent.EXTRA_PROMPT, getString(VoiceSearchR.string.speech_recognition_prompt))
        }
    }
    val unreadMessageViewModel: UnreadMessageViewModel by viewModel()
    private val speechRecognitionRequestCode = 12875

    // Becomes true once the user has touched the map on this screen
    var isMapTouched: Boolean by mutableStateOf(false)
    var isSearchTextVisible: Boolean by mutableStateOf(true)

    /**
     * Together with poiAttachments, emptied in onDestroyView after each attachment is detached
     * from the map.
     */
    private val poiItems = mutableSetOf<PoiItemV22>()
    private val poiAttachments = mutableMapOf<PoiItemV22, Attachment>()
    /**
     * Handed to originSuggestionHolder.create. updateCameraToOrigin sets it to false when the
     * camera jumps to a pending origin.
     */
    private val originSuggestionEnabled = MutableLiveData(true)

    companion object {
        private const val ACCESS_LOCATION_REQUEST_CODE = 0
        // Milliseconds to wait before the camera moves to a pending origin or to an origin from
        // the flow params.
        private const val animateToLocationDelay = 300L
    }

    /**
     * Chooses which hint string getOriginHint returns.
     */
    enum class SuggestionKind { Yours, Others }

    /**
     * Returns null for a null list or when every item is pre-selected. An item whose preSelected
     * is null counts as not pre-selected.
     */
    private fun firstNonPreSelectedSuggestion(suggestionList: List<SuggestedLocation>?): SuggestedLocation? =
        suggestionList?.firstOrNull { !isPreSelected(it) }

    private fun preSelectedSuggestion(suggestionList: List<SuggestedLocation>?): SuggestedLocation? =
        suggestionList?.firstOrNull { isPreSelected(it) }

    private fun isPreSelected(suggestionItem: SuggestedLocation): Boolean =
        suggestionItem.preSelected ?: false

    /**
     * Returns true at once if fine location is already granted. Otherwise it starts the system
     * request and returns false, because the user's answer arrives asynchronously. onViewCreated
     * ignores the return value.
     */
    private fun requestLocationPermission(): Boolean =
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            true
        } else {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), ACCESS_LOCATION_REQUEST_CODE)
            false
        }

    /**
     * Lays the content out above the pin and centers the native pin view over the whole area. The
     * container is fetched through a lambda only when the AndroidView factory runs.
     */
    @Composable
    fun MapPinContainer(
        getMapPinContainer: () -> MapPinContainerController,
        content: @Composable (Modifier) -> Unit,
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val (pinRef, contentRef) = createRefs()
            content(
                Modifier.constrainAs(contentRef) {
                    top.linkTo(parent.top)
                    // Linking the content's bottom to the pin's top keeps the content from
                    // covering the pin.
                    bottom.linkTo(pinRef.top)
                },
            )
            AndroidView(
                factory = { getMapPinContainer().view },
                modifier = Modifier.constrainAs(pinRef) { centerTo(parent) },
            )
        }
    }

    /**
     * Builds the origin page. It derives the search box text from touch and address state, keeps
     * visibility flags in step, and shows the BNPL blocker over the page.
     */
    @Composable
    fun SelectOriginScreen() {
        val selectedEntranceIndex by entranceController.selectedEntranceIndex.collectAsState()
        val rideSuggestionState by rideSuggestionViewModel.state()
        val hasUnreadMessage = unreadMessageViewModel.state().value.hasUnreadMessage
        // Keyed on the suggested ride, so the search box is collapsed each time a non-null ride
        // suggestion appears.
        LaunchedEffect(rideSuggestionState.ride) {
            if (rideSuggestionState.ride != null) {
                homeViewModel.updateSearchBoxState(SearchBoxState.Collapsed)
            }
        }
        initializeOriginFlow(rideSuggestionViewModel)
        val dalraTo = rideSuggestionState.dalraTo
        // Waits for the first true touch event and then sets the flag for good. Before that the
        // search box always shows the placeholder hint.
        LaunchOnce {
            mapStateManager.mapTouchEvents.asFlow().first { it }
            isMapTouched = true
        }

        val originAddressState = originAddressViewModel.state()
        // Delivery shows the peyk hint; every other service type shows the standard origin hint.
        val searchHint = if (homeViewModel.state().value.appServiceType == AppServiceType.Delivery) {
            stringResource(R.string.peyk_search_origin_hint)
        } else {
            stringResource(R.string.search_origin_hint_text)
        }
        // Before any touch, the placeholder hint is shown. After a touch, a venue with at least
        // one entrance shows its name; otherwise the address is shown, or the hint when the
        // address is null. For example, a venue with two entrances shows the venue name even when
        // an address exists.
        val searchBoxContent = if (isMapTouched) {
            if (!originAddressState.value.venue?.entrances.isNullOrEmpty()) {
                SearchBoxContent(
                    originAddressState.value.venue!!.name,
                    originAddressState.value.city,
                    originAddressState.value.searchTextState,
                )
            } else {
                SearchBoxContent(
                    originAddressState.value.address ?: searchHint,
                    originAddressState.value.city,
                    originAddressState.value.searchTextState,
                )
            }
        } else {
            SearchBoxContent(searchHint, originAddressState.value.city, SearchTextState.PLACE_HOLDER)
        }

        PassengerOldThemeWithNewToast {
            val homeState = homeViewModel.state()
            val searchState = searchViewModel.state()
            val searchBoxState = homeState.value.searchBoxState
            // Keyed on the box state, so the visibility flag follows every change between Expanded
            // and Collapsed.
            LaunchedEffect(searchBoxState) {
                isSearchBoxVisible = searchBoxState == SearchBoxState.Expanded
            }
            // Bottom content shows only when the box is collapsed and dalraTo is null.
            val showBottomContent = searchBoxState == SearchBoxState.Collapsed && dalraTo == null
            // Enabled only while the box is expanded, so back first collapses the box. When the
            // box is collapsed, back falls through to onBackPressed.
            BackHandler(searchBoxState == SearchBoxState.Expanded) {
                homeViewModel.updateSearchBoxState(SearchBoxState.Collapsed)
            }
            LaunchOnce {
                isSearchTextVisible = true
            }
            val toast = LocalToast.current
            val context = LocalContext.current
            // Dismisses the current toast when the lifecycle pauses, so it does not stay visible
            // over another screen.
            OnLifecycleEvent { _, event ->
                if (event == Lifecycle.Event.ON_PAUSE) {
                    toast.value.dismiss(context)
                }
            }
            OriginPage(
                searchBoxState,
                { homeViewModel.updateSearchBoxState(it) },
                {
                    OriginSearchBox(searchBoxContent, searchState.value, searchBoxState, selectedEntranceIndex)
                },
                { modifier ->
                    if (showBottomContent) {
                        OriginBottomContent(modifier, hasUnreadMessage)
                    }
                },
                {
                    OriginSearchResults(searchViewModel, ::onSearchResultSelected)
                },
                true,
            )
            // The pay action opens BNPL payment in the hosting activity. The dismiss action tells
            // the home view model that the reminder was dismissed.
            BNPLBlocker(
                Modifier,
                homeState.value.bnplReminder,
                { sollafenNavigator.openBnplPayment(requireActivity()) },
                { homeViewModel.bnplReminderDismissed() },
            )
        }
    }

    /**
     * The effect is keyed on selectedPage. The ride suggestion view model is told on first
     * composition and again on every page change.
     */
    @Composable
    fun initializeOriginFlow(rideSuggestionViewModel: RideSuggestionViewModel) {
        val originFlowState = originFlowViewModel.state()
        LaunchedEffect(originFlowState.value.selectedPage) {
            rideSuggestionViewModel.originPageChanged(originFlowState.value.selectedPage)
        }
    }

    /**
     * Collapses the box, records and logs the choice, and stores the result and its subtitle. It
     * then sets pendingOrigin and resets the guard, so updateCameraToOrigin animates to the chosen
     * place.
     */
    fun onSearchResultSelected(searchResult: SearchResultItem) {
        homeViewModel.updateSearchBoxState(SearchBoxState.Collapsed)
        searchViewModel.userSelectedResult(searchResult)
        LogManager.log(selectSearchResultEvent)
        homeViewModel.setSearchResult(SearchResult(searchResult.id, searchResult.location.toCoordinates()))
        homeViewModel.updateSelectedOrigin(searchResult.subtitle)
        pendingOrigin = searchResult.location.toCoordinates().toLatLng()
        originCameraHandled = false
        updateCameraToOrigin()
    }

    /**
     * Opens the peyk info dialog for the given sheet type and index through the fragment's nav
     * controller.
     */
    fun navigateToPeykInfo(
        peykBottomSheetType: PeykBottomSheetType,
        index: Int,
    ) {
        findNavController().navigate(
            RideRequestScreenDirections.actionPeykInfoDialog(peykBottomSheetType, index)
        )
    }

    /**
     * For Delivery, only the sender view model is notified. The origin is selected later by the
     * senderState observer in onViewCreated once the info is Filled. All other services select the
     * origin here and log the event.
     */
    fun onOriginSelectedFromMap(
        origin: LatLng = mapStateManager.currentLocation(),
        sourceRidePreviewRedesignEdit: Boolean,
        destination: LatLng? = null,
    ) {
        if (homeViewModel.currentState.appServiceType == AppServiceType.Delivery) {
            senderViewModel.submitSenderLocationClicked(originFlowViewModel.isInOriginEdit())
        } else {
            selectOrigin(origin, sourceRidePreviewRedesignEdit, destination)
            LogManager.log(selectOriginEvent)
        }
    }

    /**
     * Stores the location for the camera, resets the guard, and tells the home view model whether
     * a suggestion hint is showing, i.e. the hint is not Empty. ridePreviewRedesignEnabled is
     * always passed as false to that call.
     */
    fun selectOrigin(
        origin: LatLng = mapStateManager.currentLocation(),
        sourceRidePreviewRedesignEdit: Boolean,
        destination: LatLng? = null,
    ) {
        selectedLocation = origin
        originCameraHandled = false
        homeViewModel.selectOrigin(
            origin,
            originSuggestionHolder.hintLiveData.value !is MapPinView.Hint.Empty,
            ridePreviewRedesignEnabled = false,
            sourceRidePreviewRedesignEdit = sourceRidePreviewRedesignEdit,
        )
        // A pending deep link supplies the screen args and its legacy-flow flag. It is consumed
        // here, so later selections take the else branch.
        if (deepLinkOriginPending) {
            originNavigationHandler.newOriginSelected(
                originCurrentState = args,
                ridePreviewRedesignEnabled = homeViewModel.isRidePreviewRedesignEnabled,
                destinations = null,
                origin = origin,
                destination = destination,
                appServiceType = homeViewModel.currentState.appServiceType,
                shouldShowLegacyFlow = deepLinkState?.shouldShowLegacyFlow == true
            )
            deepLinkState = null
            deepLinkOriginPending = false
        } else {
            // Without a deep link, the args are rebuilt from the origin flow state, with
            // sourceRidePreviewRedesignEdit fixed to false.
            originNavigationHandler.newOriginSelected(
                originCurrentState = OriginScreenArgs(
                    isEditOrigin = originFlowViewModel.isInOriginEdit(),
                    sourceRidePreviewRedesignEdit = false,
                    originScreenParams = originFlowViewModel.currentState.originParams
                ),
                ridePreviewRedesignEnabled = homeViewModel.isRidePreviewRedesignEnabled,
                destinations = null,
                origin = origin,
                destination = destination,
                appServiceType = homeViewModel.currentState.appServiceType,
            )
        }
    }

    /**
     * Returns the peyk wording for Delivery and the standard wording otherwise, for either
     * suggestion kind.
     */
    fun getOriginHint(type: SuggestionKind): String {
        return when (type) {
            SuggestionKind.Yours -> {
                if (homeViewModel.currentState.appServiceType == AppServiceType.Delivery)
                    getString(R.string.peyk_origin_suggestion_your_location_hint)
                else
                    getString(R.string.origin_suggestion_your_location_hint)
            }

            SuggestionKind.Others -> {
                if (homeViewModel.currentState.appServiceType == AppServiceType.Delivery)
                    getString(R.string.peyk_origin_suggestion_others_hint)
                else
                    getString(R.string.origin_suggestion_others_hint)
            }
        }
    }

    /**
     * A failure to start recognition, such as no activity handling the intent, is printed and
     * swallowed, so the screen keeps working without voice search.
     */
    fun startSpeechRecognition() {
        try {
            startActivityForResult(speechIntent, speechRecognitionRequestCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun clearPendingSearchQuery() {
        pendingSearchQuery.value = null
    }

    override fun navigate(navDirections: NavDirections) {
        findNavController().navigate(navDirections)
    }

    @OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
    @Composable
    fun OriginSelectionGraph(
        modifier: Modifier = Modifier,
        getMapPinContainer: () -> MapPinContainerController,
    ) {
        val sheetState = rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            ModalBottomSheetDefaults.AnimationSpec,
            skipHalfExpanded = true,
        )
        val bottomSheetNavigator = remember { BottomSheetNavigator(sheetState) }
        WithNavigation(modifier, null, bottomSheetNavigator) { navHostController ->
            SollafenAnimatedNavHost(LocalNavigation.current, "rideRequest") {
                composable("rideRequest") {
                    MapPinContainer(getMapPinContainer) { _ ->
                        SelectOriginScreen()
                    }
                }
            }
        }
    }

    fun scheduleCameraAction(
        waitMs: Long = 1500L,
        coroutineScope: CoroutineScope = viewLifecycleOwner.lifecycleScope,
        destinationFunction: () -> Unit,
    ) {
        pendingCameraJob?.cancel()
        pendingCameraJob = coroutineScope.launch {
            delay(waitMs)
            destinationFunction()
        }
    }

    /**
     * Uses the first non-empty recognized phrase as the search text near the current map location,
     * then expands the search box. A cancelled result or null data changes nothing.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                ?.firstOrNull { it.isNotEmpty() }
                ?.let {
                    searchViewModel.onSearchTextChanged(it, mapStateManager.currentLocation().toLatLng())
                    homeViewModel.updateSearchBoxState(SearchBoxState.Expanded)
                }
        }
    }

    /**
     * The sender cache is cleared on every back press, even one a handler consumes. If the
     * navigation handler returns null, the base class decides.
     */
    override fun onBackPressed(): Boolean {
        senderViewModel.clearCache()
        if (backPressHandler?.invoke() == true) return true

        return originNavigationHandler.newOnBackPressed(
            OriginScreenArgs(
                isEditOrigin = originFlowViewModel.isInOriginEdit(),
                sourceRidePreviewRedesignEdit = false,
                originScreenParams = originFlowViewModel.currentState.originParams
            ),
            homeViewModel.isRidePreviewRedesignEnabled,
            homeViewModel.currentState.appServiceType,
        ) ?: super.onBackPressed()
    }

    /**
     * The entrance controller is added before the view exists, and the navigation handler gets the
     * fragment's nav controller and the deep-link handler.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mapControllerManager.addController(entranceController)
        originNavigationHandler = OriginNavigationHandler(
            findNavController(),
            deepLinkHandler,
        )
    }

    /**
     * Cancels the delayed camera action, then hides and clears suggestions. It detaches POI
     * attachments from a copy of the map so the originals can be cleared afterwards.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        pendingCameraJob?.cancel()
        pendingCameraJob = null

        originSuggestionHolder.hide()
        originSuggestionHolder.clear()
        mapStateManager.applyOnMap {
            poiAttachments.toMap().values.forEach { detach(it) }
            poiAttachments.clear()
            poiItems.clear()
        }
    }

    /**
     * A search response always updates the stored search result, null included. It sets a pending
     * origin and returns true only when the result is non-null; otherwise the base class handles
     * it. A favorite sets a pending origin and selects it immediately, with
     * sourceRidePreviewRedesignEdit set to true.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        when {
            request is GetSearchRequest && result is GetSearchResponse -> {
                homeViewModel.setSearchResult(result.result?.toEntity())
                result.result?.let { searchResult ->
                    pendingOrigin = searchResult.location.toLatLng()
                    originCameraHandled = false
                    return true
                }
            }
            request is FavoriteSelectionRequest && result is FavoriteResultNto -> {
                pendingOrigin = result.location.toLatLng()
                originCameraHandled = false
                onOriginSelectedFromMap(
                    origin = result.location.toLatLng(),
                    sourceRidePreviewRedesignEdit = true,
                )
                return true
            }
        }
        return super.onResultProvided(request, result)
    }

    /**
     * The status bar is styled before super.onResume. Suggestions, camera and padding are then
     * restored, and the camera only moves if the guard was reset.
     */
    override fun onResume() {
        StatusBarUtil.zero(activity).darkStatusBarTint().translucent(true).statusBarColor(android.R.color.transparent).dawn()
        super.onResume()
        originSuggestionHolder.showOriginSuggestion()
        updateCameraToOrigin()
        setPadding(currentMapPadding)
    }

    /**
     * Wires the screen once its view exists. Padding and the entrance controller come first. The
     * sender observer, pin hint pipeline, compose content, lifecycle observers and map observers
     * follow, and the deep-link check runs last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setPadding(mapPadding)
        entranceController.setEnableController(entranceSuggestionConfig.entranceSuggestion)
        rideRequestScreenViewModel.rideRequestScreenCreated()
        // distinctUntilChanged ignores repeated equal states. Only Delivery reacts: Filled selects
        // the pending origin, or the map center when there is none, and Filling or Editing opens
        // the sender sheet at index 0.
        senderViewModel.senderState.distinctUntilChanged().observe(viewLifecycleOwner) {
            if (homeViewModel.currentState.appServiceType == AppServiceType.Delivery) {
                if (it == PeykPersonInfoState.Filled) {
                    pendingOrigin?.also { location ->
                        selectOrigin(location, false)
                    } ?: selectOrigin(sourceRidePreviewRedesignEdit = false)
                } else if (it == PeykPersonInfoState.Filling || it == PeykPersonInfoState.Editing) {
                    navigateToPeykInfo(PeykBottomSheetType.Sender, 0)
                }
            }
        }

        // Local injected delegates. The pin container gets this fragment and the shared config,
        // and the compose content reaches it through a lambda.
        val mapPinContainer by inject<MapPinContainerController> {
            parametersOf(this, mapPinContainerConfig)
        }
        // The pin shows the first non-null hint. The suggestion hint is listed before the pin
        // title, so it takes priority when both exist.
        val pinHintPresenter by inject<PinHintPresenter> {
            parametersOf(
                mapStateManager,
                listOf(originSuggestionHolder.hintLiveData, mapPinContainer.titleLiveData()),
                { hints: List<Any?> -> hints.firstOrNull { hint -> hint != null } },
            )
        }
        val pinHintController by inject<PinHintController> { parametersOf(pinHintPresenter) }
        mapControllerManager.addController(pinHintController)

        val composeView = viewBinding.originComposableView
        // Disposes the composition when the view tree's lifecycle is destroyed, matching the
        // view's lifetime rather than the fragment's.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            OriginSelectionGraph(Modifier.fillMaxSize()) { mapPinContainer }
        }

        // These observers follow the fragment lifecycle; only mapControllerManager follows the
        // view lifecycle.
        lifecycle.addObserver(originMarkersPresenter)
        lifecycle.addObserver(originScreenTracker)
        lifecycle.addObserver(originPinPresenter)
        lifecycle.addObserver(mapPinObserver)
        viewLifecycleOwner.lifecycle.addObserver(mapControllerManager)
        lifecycle.addObserver(originSuggestionPresenter)
        // Requests a new layout of the root view each time the controller manager reports a
        // change.
        mapControllerManager.addObserver {
            view.requestLayout()
        }
        mapStateManager.mapTouchEvents.observe(viewLifecycleOwner) {
            if (it) {
                clearPendingSearchQuery()
            }
        }

        startTimeMillis = System.currentTimeMillis()
        // The return value is unused; the permission answer arrives later through the system
        // callback.
        requestLocationPermission()

        // The second argument is true only when the user is not editing an existing origin.
        originSuggestionHolder.create(
            viewLifecycleOwner,
            !originFlowViewModel.isInOriginEdit(),
            originSuggestionEnabled
        )
        // Each map move reports the new center to the movement view model and records it as the
        // home origin camera.
        mapStateManager.onMapMoved.observe(viewLifecycleOwner) {
            val currentMapLocation = mapStateManager.currentLocation()
            mapMovementViewModel.mapMoved(currentMapLocation)
            homeViewModel.updateOriginCamera(currentMapLocation)
        }
        // Ends the screen and map traces. A ride-request deep link that carries an origin is
        // selected straight away as a non-edit selection.
        mapStateManager.applyOnMap {
            PerformanceTracker.endEvent(TraceEvent.OriginScreenOpened)
            PerformanceTracker.endEvent(TraceEvent.MapLoaded)
            val deepLink = deepLinkHandler.currentDeepLink()
            if (deepLink is DeepLink.RideRequest) {
                deepLink.origin?.let { origin ->
                    onOriginSelectedFromMap(origin, false)
                }
            }
        }
        // A non-null address is cached as a place, using the address for both text fields and the
        // current map center as its coordinates.
        originAddressViewModel.observe(viewLifecycleOwner) { state ->
            val address = state.address
            val location = mapStateManager.currentLocation()
            if (address != null) {
                placeCacheViewModel.updateCachedPlaceData(
                    Place(address, address, Coordinates(location.latitude, location.longitude))
                )
            }
        }
        showMapPinContainer(mapPinContainer)
    }

    /**
     * After the default 1500 ms wait, the pin container is hidden only if the deep-link check
     * below runs its action.
     */
    fun showMapPinContainer(mapPinContainer: MapPinContainerController) {
        scheduleCameraAction {
            checkDeepLinkOrigin { mapPinContainer.hide() }
        }
    }

    /**
     * Acts only on a ride-request deep link with destinations but no origin. It runs the action,
     * marks the link handled and stores it, so the next selectOrigin follows the deep-link branch.
     */
    fun checkDeepLinkOrigin(actionAfterChecking: () -> Unit) {
        val deepLink = deepLinkHandler.currentDeepLink()
        if (deepLink is DeepLink.RideRequest) {
            if (deepLink.destinations.isNotEmpty() && deepLink.origin == null) {
                actionAfterChecking()
                deepLinkHandler.deepLinkHandled(deepLink)
                deepLinkState = deepLink
                deepLinkOriginPending = true
            }
        }
    }

    /**
     * For a user request, the holder first tries to move to the user's own suggestion. If that
     * fails, the location goes through screen projection and back, and the camera animates to it
     * at zoom 17 over 500 ms. Otherwise the location is stored and the camera update runs. The
     * home view model is told in both cases.
     */
    fun showMyLocation(myLocation: LatLng, byUser: Boolean) {
        if (byUser) {
            if (!originSuggestionHolder.moveToMyOrigin()) {
                fragmentScope.launch {
                    val coordinates = mapStateManager.screenLocationToCoordinates(
                        mapStateManager.coordinatesToScreen(myLocation)
                    ) as Coordinates
                    mapStateManager.applyOnMap {
                        camera.animate(CameraUpdate.newLatLngZoom(coordinates.toLatLng(), 17f, 0f), 500)
                    }
                }
            }
        } else {
            selectedLocation = myLocation
            updateCameraToOrigin()
        }
        homeViewModel.userLocationUpdated(myLocation)
    }

    /**
     * Does nothing if already handled or if the screen is neither SelectOrigin nor
     * SelectDestination. Otherwise it picks one source in this order: pendingOrigin (animate after
     * 300 ms and turn suggestions off), the flow params origin (move after 300 ms),
     * selectedLocation (animate now), then the initial location (move now). The guard is set
     * immediately even when the camera move is delayed.
     */
    fun updateCameraToOrigin() {
        mapStateManager.applyOnMap {
            val map = this
            val screen = mapScreenStateHolder.screen.value
            if (originCameraHandled || (screen != MapScreen.SelectOrigin && screen != MapScreen.SelectDestination)) {
                return@applyOnMap
            }

            pendingOrigin?.let { origin ->
                originSuggestionEnabled.value = false
                fragmentScope.launch {
                    delay(animateToLocationDelay)
                    map.camera.animate(CameraUpdate.newLatLngZoom(origin, 17f, 0f), 500)
                }
                // Cleared right away, so for example a search result selected once moves the
                // camera once and a later onResume leaves it alone.
                pendingOrigin = null
                originCameraHandled = true
            } ?: run {
                originFlowViewModel.currentState.originParams?.origin?.toLatLng()?.let { originLocation ->
                    fragmentScope.launch {
                        delay(animateToLocationDelay)
                        mapStateManager.applyOnMap {
                            camera.move(CameraUpdate.newLatLngZoom(originLocation, 17f, 0f))
                        }
                    }
                    originCameraHandled = true
                } ?: run {
                    if (selectedLocation != null) {
                        // Records the location as the home origin camera before animating, so the
                        // home state matches the map.
                        homeViewModel.updateOriginCamera(selectedLocation!!)
                        camera.animate(CameraUpdate.newLatLngZoom(selectedLocation!!, 17f, 0f), 500)
                        originSuggestionHolder.mapMovementUpdated()
                        originCameraHandled = true
                        selectedLocation = null
                    } else {
                        // Last fallback, used when no origin of any kind is waiting. It moves
                        // without animation.
                        homeViewModel.updateOriginCamera(homeViewModel.initialLocation)
                        camera.move(CameraUpdate.newLatLngZoom(homeViewModel.initialLocation, 17f, 0f))
                        originSuggestionHolder.mapMovementUpdated()
                        originCameraHandled = true
                    }
                }
                // Padding is restored only on the three fallback paths, not after a pending
                // origin.
                setPadding(currentMapPadding)
            }
        }
    }
}
