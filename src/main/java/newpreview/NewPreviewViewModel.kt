/*
 * Drives a place-details sheet for the current routing destination, turning each destination into
 * title, address, opening hours, phones, website, rating, feedback and travel-time state. A
 * collector on the destination flow cancels every running load. When the description page is
 * enabled, it then starts onPoiDataChanged, which fans out to poi details, reverse geocoding, the
 * user's own review and a route fetch, each kept in its own Job field so the next destination can
 * cancel it. Loaders report through Loadable states that reducers fold into the immutable State,
 * while one-shot navigation, clipboard and error events leave as Actions. A second collector
 * combines the user's review with the poi rating to derive the rating section, and most click
 * handlers check a flag from the last app logs config before logging.
 */
package newpreview

import androidx.compose.material.BottomSheetValue
import androidx.lifecycle.viewModelScope
import g9.IsApplicationInstalledUseCase
import g9.IsExternalApplicationUseCase
import g9.NavigateToRideRequestUseCase
import auth.IsUserAuthenticatedUseCase
import m2.BaseViewModel
import app.ui.viewmodel.executeLoadableResult
import app.config2.GetAppConfigFlowUseCase
import y4.BuildRedirectUrlUseCase
import usecase.SubmitPoiFeedbackUseCase
import poi.PlaceEditAction
import crowdsourcing.PoiFeedback
import crowdsourcing.PoiFeedbackReaction as PoiReaction
import dispatchers.DispatcherProvider as CoroutineDispatcherProvider
import duration.DurationUiModel
import duration.toDurationUiModel
import app.navigation7.UrlSafeCodec as SafeEncoder
import java.util.concurrent.CancellationException
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import map.state.NotLoaded as EmptyState
import map.state.Failed as ErrorState
import map.state.Loadable
import map.state.Loaded
import map.state.Loading
import app.location.update.GetUserLocationFlowUseCase as UserLocationFlowUseCase
import app.flags.LatLng
import app.flags.UserLocation as UserCurrentLocation
import app.flags.toLatLng
import home.CallClickData
import home.PlaceDetailsActionType
import home.PlaceDetailsActionData as PlaceDetailsActionUiModel
import app.payment.usecase.ActionExecutor as AddLogActionLoggerUseCase
import app.payment.usecase.ValueLoader as GetLastAppLogsConfigUseCase
import app.analytics8.AppLogsConfig
import app.analytics8.ClientSideData2 as LogAction
import app.analytics8.ActionLogType as LogActionType
import app.route.point.InappropriateReportNto as InappropriateReportNavigationTo
import app.route.point.PoiCallNto as PoiCallNavigationTo
import app.route.point.RatingAndReviewNto as RatingAndReviewNavigationTo
import navigation.WebNavigationTo
import app.poi.ui.Reaction as FeedbackStatus
import app.poi.ui.FeedbackUiModel
import app.poi.ui.LocationCoordinatesUiModel
import app.poi.ui.CurrentDayOpeningHourSummaryUiModel as OpeningHourSummaryUiModel
import app.poi.ui.AllDaysOfWeekUiModel as OpeningHoursUiModel
import app.poi.ui.PoiRatingSectionUiModel
import app.poi.ui.RatingAndReviewUiModel as PoiRatingUiModel
import app.poi.ui.AllDaysOfWeekUiModelFactory.createAllDaysOfWeekUiModel
import app.poi.ui.CurrentDayOpeningHourSummaryFactory.createCurrentDayOpeningHourSummaryUiModel
import app.poi.ui.createLocationCoordinatesUiModel
import app.poi.ui.toFeedbackUiModel
import app.poi.ui.toRatingAndReviewUiModel
import app.poi.usecase.GetMyPoiReviewUseCase
import app.poi.usecase.GetPoiUseCase as PoiUseCase
import app.poi.model.PoiReviewResponse as MyPoiReview
import app.poi.model.Poi
import geocoding.GetReverseUseCase as ReverseUseCase
import location.model.ReverseResult as ReverseUiModel
import app.navigation.format.FetchRoutesUseCase
import app.navigation.format.GetRoutesUseCase as RoutesFlowUseCase
import app.navigation.format.GetDestinationRoutingLocationUseCase as RoutingDestinationFlowUseCase
import app.navigation.format.SetDestinationUseCase as SetRoutingDestinationUseCase
import app.navigation.format.SetOriginUseCase as SetRoutingOriginUseCase
import errors.AppException as RoutingNotAvailableException
import navigation.guidance.RoutingLocation as PoiDetails
import navigation.reroute2.RouteRequestReason as RerouteReason
import navigation.reroute2.RoutesRequest as RouteRequestParams
import app.navigation10.RoutesModel as RoutesResponse

/**
 * The initial State reads the app config flow's current value once, at construction. A null
 * config, or a missing section, leaves the description page disabled and the crowdsourcing options
 * hidden. isUserAuthenticated is also a one-time snapshot, and no method here changes it
 * afterwards. When the description page is disabled, onNewRoutingDestination never starts a load.
 */
class NewPreviewViewModel(
    private val getRoutingDestinationFlowUseCase: RoutingDestinationFlowUseCase,
    private val getReverseUseCase: ReverseUseCase,
    private val getPoiUseCase: PoiUseCase,
    private val getUserLocationFlowUseCase: UserLocationFlowUseCase,
    private val fetchRoutesUseCase: FetchRoutesUseCase,
    private val getRoutesFlowUseCase: RoutesFlowUseCase,
    internal val isApplicationInstalledUseCase: IsApplicationInstalledUseCase,
    private val isExternalApplicationUseCase: IsExternalApplicationUseCase,
    private val navigateToRideRequestUseCase: NavigateToRideRequestUseCase,
    private val setRoutingOriginUseCase: SetRoutingOriginUseCase,
    private val addLogActionLoggerUseCase: AddLogActionLoggerUseCase,
    private val getLastAppLogsConfigUseCase: GetLastAppLogsConfigUseCase,
    private val submitPoiFeedbackUseCase: SubmitPoiFeedbackUseCase,
    private val getMyPoiReviewUseCase: GetMyPoiReviewUseCase,
    private val setRoutingDestinationUseCase: SetRoutingDestinationUseCase,
    private val getCrowdsourcingUrlUseCase: BuildRedirectUrlUseCase,
    getAppConfigFlowUseCase: GetAppConfigFlowUseCase,
    isUserAuthenticatedUseCase: IsUserAuthenticatedUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseViewModel<NewPreviewViewModel.State,NewPreviewViewModel.Action>(
    State(
        isPoiDescriptionPageEnabled = getAppConfigFlowUseCase.execute().value?.poiDescriptionPage?.enable ?: false,
        isUserAuthenticated = isUserAuthenticatedUseCase.execute(),
        shouldShowCrowdsourcingOptions = getAppConfigFlowUseCase.execute().value?.crowdsourcing?.outRideConfig != null,
    ),
    coroutineDispatcherProvider
) {

    // Each loader stores its latest Job here so that stopAllGetLocationDataJobs can cancel and
    // join it before the next destination is loaded.
    private var poiDescriptionJob: Job? = null
    private var poiJob: Job? = null
    private var routesJob: Job? = null
    private var reverseJob: Job? = null
    private var myPoiReviewJob: Job? = null
    // Kept apart from the loader jobs. submitFeedback uses it as an in-flight guard, and
    // onNewRoutingDestination cancels it on its own.
    private var feedbackJob: Job? = null

    // Held outside State so that launchPreviewWatcher can combine it with ratingAndReview.
    // EmptyState means no review load has produced a value for the current poi.
    private val myPoiReviewState =
        MutableStateFlow<Loadable<MyPoiReview?>>(EmptyState)

    // Every field is replaced only through copy inside applyState reducers. The Loadable fields
    // move between EmptyState, Loading, Loaded and ErrorState independently, so one section can
    // fail while others still show data.
    data class State(
        val isPoiDescriptionPageEnabled: Boolean = false,
        val isPoiLocation: Boolean = false,
        val isUserAuthenticated: Boolean = false,
        val selectedDetailsTab: Int = 0,
        val shouldShowTripWithSollafen: Boolean = false,
        val shouldShowCrowdsourcingOptions: Boolean = false,
        val title: Loadable<String> = EmptyState,
        val ratingAndReview: Loadable<PoiRatingUiModel?> = EmptyState,
        val approximateAddressOrCategory: Loadable<String> = EmptyState,
        val eta: Loadable<DurationUiModel?> = EmptyState,
        val currentDayOpeningHourSummary: Loadable<OpeningHourSummaryUiModel?> = EmptyState,
        val allDaysOfWeek: Loadable<OpeningHoursUiModel?> = EmptyState,
        val phoneNumbers: Loadable<ImmutableList<String>> =
            EmptyState,
        val completeAddress: Loadable<String> = EmptyState,
        val location: Loadable<LocationCoordinatesUiModel?> = EmptyState,
        val website: Loadable<String> = EmptyState,
        val previewButton: Loadable<Unit> = Loaded(Unit),
        val feedback: FeedbackUiModel? = null,
        val poiRatingSection: PoiRatingSectionUiModel? = null,
    ) {
        // True only when both the route time and the reverse or poi lookup failed. For example,
        // onRouteFetchError followed by onReverseLocationError sets it, while a failed route alone
        // does not.
        val isPreviewDataFailed: Boolean
            get() = eta is ErrorState && approximateAddressOrCategory is ErrorState
    }

    // One-shot events passed to applyAction for the screen to perform, as opposed to State, which
    // describes what is shown.
    sealed class Action {
        data class NavigateToPhoneCall(val phoneNumber: String) : Action()
        data class OpenOtherApplication(val deepLink: String) : Action()
        data object CloseApplication : Action()
        data object NavigateToPreview : Action()
        data object NavigateToSelectOrigin : Action()
        data class NavigateToPoiCallScreen(val poiCallNto: PoiCallNavigationTo) : Action()
        data class NavigateToWeb(val webNto: WebNavigationTo) : Action()
        data object ShowErrorWithExistingSettingsRoutingIsNotAvailable : Action()
        data object ShowErrorCommunicatingWithServer : Action()
        data class OpenUrl(val url: String) : Action()
        data object ShowErrorFailedToSendPleaseTryAgain : Action()
        data object ShowFeedbackSubmitted : Action()
        data class NavigateToInappropriateReport(val inappropriateReportNto: InappropriateReportNavigationTo) : Action()
        data class NavigateToRatingAndReview(val ratingAndReviewNto: RatingAndReviewNavigationTo) : Action()
        data class CopyToClipboard(val text: String): Action()
        data object Copied: Action()
    }

    // Both watchers start before the initial load, so the first destination emission and the first
    // review change are already observed.
    init {
        launchRoutingWatcher()
        launchPreviewWatcher()
        launchInitialLoad()
    }

    // collect handles emissions one at a time. Each new destination waits until
    // onNewRoutingDestination has cancelled and joined the previous loads before the next one is
    // processed.
    fun launchRoutingWatcher() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getRoutingDestinationFlow().collect {
                onNewRoutingDestination(it)
            }
        }
    }

    // Keeps the rating section in sync with the user's own review and the poi rating.
    fun launchPreviewWatcher() {
        // Any emission of either source recomputes the section. Because updatePoiRatingSection
        // writes back into state, the mapped flow sees that write too, and the same inputs then
        // produce the same section again.
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            combine(
                myPoiReviewState,
                stateFlow().map { it.ratingAndReview }
            ) { myPoiReview, ratingAndReview ->
                updatePoiRatingSection(myPoiReview, ratingAndReview)
            }.collect {}
        }
    }

    fun launchInitialLoad() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getLastAppLogsConfig()
        }
    }

    // Null both when there is no destination and when the destination is a bare location without a
    // poi.
    fun getCurrentPoi(): Poi? = getRoutingDestinationFlow().value?.poi

    // The poi-only fields are cleared first so details of a previous poi never show beside a
    // reverse-geocoded address. The reverse result then fills title, address and location.
    fun showLocationDetails(location: LatLng) {
        applyState { applyEmptyPoiDetailState(this) }
        getReverseDestination(
            location,
            { applyReverseDestinationLoading() },
            { onReverseLocationResult(it, location) },
            { onReverseLocationError(it) }
        )
    }

    fun onReverseLocationResult(uiModel: ReverseUiModel, location: LatLng) {
        applyState { applyReverseDestination(uiModel, location, this) }
    }

    // Errors all four reverse-driven fields at once. Together with an eta error, this makes
    // isPreviewDataFailed true.
    private fun onReverseLocationError(throwable: Throwable) {
        applyState {
            copy(
                title = ErrorState(throwable),
                approximateAddressOrCategory = ErrorState(throwable),
                completeAddress = ErrorState(throwable),
                location = ErrorState(throwable),
            )
        }
    }

    fun applyReverseDestinationLoading() {
        applyState { applyReverseLoadingState(this) }
    }

    // Only an expansion is logged; collapsing the sheet sends nothing.
    fun handleBottomSheetExpanded(isCollapsed: Boolean) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (!isCollapsed) {
                addLogPlaceDetailsActionType(PlaceDetailsActionType.PLACE_DETAILS_ACTION_TYPE_PREVIEW_EXPAND)
            }
        }
    }

    // Expanded gives isCollapsed false, so the expand action is logged. Collapsed gives true, so
    // nothing is logged.
    fun onBottomSheetStateChange(bottomSheetValue: BottomSheetValue) {
        handleBottomSheetExpanded(bottomSheetValue == BottomSheetValue.Collapsed)
    }

    fun onPlaceDetailsLoaded(poi: Poi) {
        applyState { applyPoiDetailState(poi, this) }
    }

    // The tab switches immediately in State, and the log is sent on a coroutine with the index as
    // text; index 2 is logged as "2".
    fun onDetailTabClicked(index: Int) {
        applyState { applySelectedTab(index, this) }
        launchDetailTabSelected(index)
    }

    // The poi uid is read when the coroutine runs, and it is null for a bare location.
    fun launchDetailTabSelected(index: Int) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            addLogPlaceDetailsAction(
                PlaceDetailsActionUiModel(
                    getCurrentPoi()?.poiUid,
                    PlaceDetailsActionType.PLACE_DETAILS_ACTION_TYPE_PREVIEW_TAB_CLICK,
                    index.toString()
                )
            )
        }
    }

    // Returns at once when there is no destination. Without a user location it clears the origin
    // and asks for origin selection. Otherwise it sets the origin and either navigates straight
    // away or fetches routes first, using previewButton as the progress indicator.
    suspend fun getRouteIfOriginExist() {
        val destination = getRoutingDestinationFlow().value?.latLng ?: return
        val origin = getUserLocationFlow().value

        startLocationDataJob(origin, destination)

        if (origin == null) {
            setRoutingOrigin(null)
            applyAction(Action.NavigateToSelectOrigin)
            return
        }

        setRoutingOrigin(PoiDetails(origin.toLatLng(), true))

        // A Loaded eta means loadRoutesForLocation already fetched routes for this destination, so
        // the preview opens without another request.
        if (currentState.eta is Loaded) {
            applyAction(Action.NavigateToPreview)
            return
        }

        // Any previous route fetch is cancelled and joined before routesJob is overwritten by the
        // new one. This keeps two fetches from reporting into previewButton.
        routesJob?.cancelAndJoin()
        fetchRoutes(
            origin,
            destination,
            currentState.previewButton,
            { applyState { applyPreviewButtonLoading(this) } },
            {
                applyState { applyPreviewButtonLoaded(this) }
                applyAction(Action.NavigateToPreview)
            },
            { onRouteFailed(it) }
        )
    }

    // Sets the routing origin on its own coroutine when a user location is known, and does nothing
    // for a null location.
    private fun startLocationDataJob(
        userCurrentLocation: UserCurrentLocation?,
        location: LatLng
    ) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            userCurrentLocation?.let { setRoutingOrigin(PoiDetails(it.toLatLng(), true)) }
        }
    }

    private suspend fun setRoutingOrigin(origin: PoiDetails?) {
        setRoutingOriginUseCase.execute(origin)
    }

    // Cancels and joins the feedback job and every loader before myPoiReviewState is reset. A
    // cancelled review load therefore cannot overwrite the reset value. A null destination, or a
    // disabled description page, stops after this cleanup.
    suspend fun onNewRoutingDestination(destination: PoiDetails?) {
        feedbackJob?.cancelAndJoin()
        feedbackJob = null
        stopAllGetLocationDataJobs()
        myPoiReviewState.value = EmptyState

        // The new load gets its own job in poiDescriptionJob, so the next destination can cancel
        // it through stopAllGetLocationDataJobs.
        if (destination != null && currentState.isPoiDescriptionPageEnabled) {
            poiDescriptionJob = viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
                onPoiDataChanged(destination)
            }
        }
    }

    // Each cancelAndJoin suspends until its job has finished, so no cancelled loader can apply
    // state after this returns. feedbackJob is not part of this set.
    suspend fun stopAllGetLocationDataJobs() {
        poiJob?.cancelAndJoin()
        routesJob?.cancelAndJoin()
        reverseJob?.cancelAndJoin()
        poiDescriptionJob?.cancelAndJoin()
        myPoiReviewJob?.cancelAndJoin()
    }

    fun getRoutingDestinationFlow(): StateFlow<PoiDetails?> = getRoutingDestinationFlowUseCase.execute()

    private fun getUserLocationFlow(): StateFlow<UserCurrentLocation?> = getUserLocationFlowUseCase.execute()

    fun getRoutesFlow(): StateFlow<RoutesResponse?> = getRoutesFlowUseCase.execute()

    fun isExternalApplication(): Boolean = isExternalApplicationUseCase.execute()

    // The click is logged only when showPreviewClick is enabled in the logs config. The route
    // check runs either way.
    fun showPreviewClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (canLogShowPreviewClick()) {
                addLogAction(LogAction(LogActionType.TYPE_SHOW_PREVIEW_CLICK))
            }
            getRouteIfOriginExist()
        }
    }

    // Puts previewButton into an error state and picks the message. RoutingNotAvailableException
    // gets the routing-not-available error, and every other failure gets the server error.
    private fun onRouteFailed(throwable: Throwable) {
        applyState { copy(previewButton = ErrorState(throwable)) }
        if (throwable is RoutingNotAvailableException) {
            applyAction(Action.ShowErrorWithExistingSettingsRoutingIsNotAvailable)
        } else {
            applyAction(Action.ShowErrorCommunicatingWithServer)
        }
    }

    fun onRouteLoading() {
        applyState { copy(eta = Loading) }
    }

    // Uses the fastest route as the eta. For example, route durations of 600 and 420 give
    // Loaded(420.toDurationUiModel()). A null response or an empty route list gives EmptyState.
    fun onRoutesLoaded() {
        val routesResponse = getRoutesFlow().value
        if (routesResponse != null) {
            val minDuration = routesResponse.routes.minOfOrNull { it.duration }
            if (minDuration != null) {
                applyState { copy(eta = Loaded(minDuration.toDurationUiModel())) }
            } else {
                applyState { copy(eta = EmptyState) }
            }
        } else {
            applyState { copy(eta = EmptyState) }
        }
    }

    fun onRouteFetchError(throwable: Throwable) {
        applyState { applyRouteError(throwable, this) }
    }

    // Stores the new job in routesJob without cancelling the previous one. getRouteIfOriginExist
    // cancels it first, and onNewRoutingDestination has already stopped all loaders before
    // loadRoutesForLocation runs. The result callback dispatches the loading, loaded and failed
    // branches to the three lambdas.
    fun fetchRoutes(
        origin: UserCurrentLocation,
        destination: LatLng,
        initialLoadable: Loadable<*>,
        onLoading: () -> Unit,
        onLoaded: () -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        routesJob = executeLoadableResult(
            initialLoadable,
            {
                // The request always carries rerouteReason RideStart. toInt truncates the bearing,
                // so a bearing of 179.9 is sent as 179.
                fetchRoutesUseCase.execute(
                    RouteRequestParams(
                        "",
                        origin.toLatLng(),
                        destination,
                        bearing = origin.bearing.toInt(),
                        reason = RerouteReason.RideStart,
                    )
                )
            },
            { routeResult ->
                routeResult.onLoading { onLoading() }
                routeResult.onLoad { onLoaded() }
                routeResult.onFailed { throwable, _ -> onFailure(throwable) }
            }
        )
    }

    // Shared by the bare-location path and loadPoiByLocation. Each call replaces reverseJob, and
    // the three lambdas decide which State fields the result lands in.
    fun getReverseDestination(
        latLng: LatLng,
        onLoading: () -> Unit,
        onLoaded: (ReverseUiModel) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        reverseJob = executeLoadableResult(
            EmptyState,
            { getReverseUseCase.execute(latLng) },
            { reverseResultLoadable ->
                reverseResultLoadable.onLoading { onLoading() }
                reverseResultLoadable.onLoad { onLoaded(it) }
                reverseResultLoadable.onFailed { throwable, _ -> onFailure(throwable) }
            }
        )
    }

    // Loading, success and failure map to applyPoiDetailsLoading, onPlaceDetailsLoaded and
    // applyPoiDetailError, so all poi-detail fields move together.
    fun getPoi(poiUid: String) {
        poiJob = executeLoadableResult(
            EmptyState,
            { getPoiUseCase.execute(poiUid) },
            { poiDetailLoadable ->
                poiDetailLoadable.onLoading { applyPoiDetailsLoading() }
                poiDetailLoadable.onLoad { onPlaceDetailsLoaded(it) }
                poiDetailLoadable.onFailed { throwable, _ -> applyPoiDetailError(throwable) }
            }
        )
    }

    private fun applyPreviewButtonLoading(state: State): State = state.copy(
        previewButton = Loading,
    )

    private fun applyPreviewButtonLoaded(state: State): State = state.copy(
        previewButton = Loaded(Unit),
    )

    private fun applyRouteError(
        throwable: Throwable,
        state: State,
    ): State = state.copy(
        eta = ErrorState(throwable),
    )

    // Leaves title, approximate address, complete address, location and eta untouched, because the
    // reverse lookup and the route fetch fill those.
    private fun applyEmptyPoiDetailState(state: State): State = state.copy(
        ratingAndReview = EmptyState,
        currentDayOpeningHourSummary = EmptyState,
        allDaysOfWeek = EmptyState,
        phoneNumbers = EmptyState,
        website = EmptyState,
        feedback = null,
    )

    // title is not set here; loadPoiDetails already put the poi name there. completeAddress and
    // location come from loadPoiByLocation.
    private fun applyPoiDetailState(
        poi: Poi,
        state: State,
    ): State = state.copy(
        ratingAndReview = Loaded(poi.toRatingAndReviewUiModel()),
        approximateAddressOrCategory = Loaded(poi.category),
        currentDayOpeningHourSummary = Loaded(createCurrentDayOpeningHourSummaryUiModel(poi.openingHours)),
        allDaysOfWeek = Loaded(createAllDaysOfWeekUiModel(poi.openingHours)),
        phoneNumbers = Loaded(poi.phoneNumbers.toImmutableList()),
        website = poi.website?.let { Loaded(it) } ?: EmptyState,
        feedback = if (state.isUserAuthenticated) {
            // Only the first feedback question is shown. An empty question list, or a signed-out
            // user, leaves feedback null.
            poi.feedbackQuestions.firstOrNull()?.toFeedbackUiModel()
        } else {
            null
        },
    )

    fun applyPoiDetailError(e: Throwable) {
        applyState { applyPoiDetailFailure(e, this) }
    }

    // Fails every field that the poi load would fill. approximateAddressOrCategory is included, so
    // with an eta error isPreviewDataFailed becomes true.
    private fun applyPoiDetailFailure(e: Throwable, state: State) =
        state.copy(
            ratingAndReview = ErrorState(e),
            approximateAddressOrCategory = ErrorState(e),
            currentDayOpeningHourSummary = ErrorState(e),
            allDaysOfWeek = ErrorState(e),
            phoneNumbers = ErrorState(e),
            website = ErrorState(e),
        )

    // feedback is cleared while loading so that a question from the previous poi cannot be
    // answered for the new one.
    fun applyPoiDetailsLoading() {
        applyState {
            val state = this
            state.copy(
                ratingAndReview = Loading,
                approximateAddressOrCategory = Loading,
                currentDayOpeningHourSummary = Loading,
                allDaysOfWeek = Loading,
                phoneNumbers = Loading,
                website = Loading,
                feedback = null,
            )
        }
    }

    private fun applyReverseLoadingState(state: State) =
        state.copy(
            title = Loading,
            approximateAddressOrCategory = Loading,
            completeAddress = Loading,
            location = Loading,
        )

    // The title falls back to lastRoadName when the lookup found no poi name.
    private fun applyReverseDestination(
        reverseUiModel: ReverseUiModel,
        latLng: LatLng,
        state: State
    ) = state.copy(
        title = Loaded(reverseUiModel.poiName ?: reverseUiModel.lastRoadName),
        approximateAddressOrCategory = Loaded(reverseUiModel.approximate),
        completeAddress = Loaded(reverseUiModel.address),
        location = Loaded(createLocationCoordinatesUiModel(latLng)),
    )

    // Used when a poi is loaded. The poi name is already the title, so only the address and
    // coordinates wait for the reverse lookup.
    private fun applyOriginLoading(state: State) =
        state.copy(
            completeAddress = Loading,
            location = Loading,
        )

    private fun applyOriginAddress(
        reverseUiModel: ReverseUiModel,
        latLng: LatLng,
        state: State
    ) = state.copy(
        completeAddress = Loaded(reverseUiModel.address),
        location = Loaded(createLocationCoordinatesUiModel(latLng)),
    )

    // The coordinates are known locally, so location stays Loaded even though the address lookup
    // failed.
    private fun applyOriginError(
        info: Throwable,
        latLng: LatLng,
        state: State
    ) = state.copy(
        completeAddress = ErrorState(info),
        location = Loaded(createLocationCoordinatesUiModel(latLng)),
    )

    private fun applySelectedTab(index: Int, state: State) =
        state.copy(
            selectedDetailsTab = index
        )

    // Returns the buttons to IDLE so the user can try again. A CancellationException, such as from
    // onNewRoutingDestination cancelling feedbackJob, shows no error message.
    fun handleFeedbackError(e: Throwable) {
        applyState { clearFeedbackLoading(this) }
        if (e !is CancellationException) applyAction(Action.ShowErrorFailedToSendPleaseTryAgain)
    }

    // Removes the feedback card entirely once the answer is accepted.
    fun handleFeedbackSubmitted() {
        applyState { resetState(this) }
        applyAction(Action.ShowFeedbackSubmitted)
    }

    private fun clearFeedbackLoading(state: State) =
        state.copy(
            feedback = state.feedback?.copy(
                feedbackSubmissionState = FeedbackStatus.IDLE
            )
        )

    private fun resetState(state: State) = state.copy(
        feedback = null
    )

    // Sets the chosen reaction before the request completes, so the card reflects the tap at once.
    // When there is no feedback, it stays null.
    fun applyFeedbackReaction(reaction: PoiReaction) {
        applyState {
            val state = this
            state.copy(
                feedback = state.feedback?.copy(
                    feedbackSubmissionState = when (reaction) {
                        PoiReaction.LIKE -> FeedbackStatus.LIKE
                        PoiReaction.DISLIKE -> FeedbackStatus.DISLIKE
                    }
                )
            )
        }
    }

    // A second tap while a submission is running is ignored. The job ends silently when there is
    // no current poi or no feedback question.
    fun submitFeedback(reaction: PoiReaction) {
        if (feedbackJob?.isActive == true) return
        feedbackJob = viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            val poiUid = getCurrentPoi()?.poiUid ?: return@launch
            val questionId = currentState.feedback?.questionId ?: return@launch
            applyFeedbackReaction(reaction)
            submitPoiFeedbackUseCase.execute(PoiFeedback(poiUid, questionId, reaction))
                .onSuccess {
                    // poiUid and questionId were captured before the request. If the destination
                    // or question changed meanwhile, the result is dropped, so a late reply cannot
                    // alter another poi's card.
                    if (isFeedbackForQuestion(poiUid, questionId)) handleFeedbackSubmitted()
                }
                .onFailure {
                    if (isFeedbackForQuestion(poiUid, questionId)) handleFeedbackError(it)
                }
        }
    }

    fun onLikeClicked() {
        submitFeedback(PoiReaction.LIKE)
    }

    fun onDislikeClicked() {
        submitFeedback(PoiReaction.DISLIKE)
    }

    fun onFeedbackShowed() {
        addLogFeedbackShowed()
    }

    fun addLogFeedbackShowed() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (canLogPlaceDetailsFeedbackShowed()) {
                addLogAction(LogAction(LogActionType.TYPE_PLACE_DETAILS_FEEDBACK_SHOWED))
            }
        }
    }

    // A section is shown once both loads finished, unless the user reviewed a poi without rating data.
    fun updatePoiRatingSection(
        myPoiReview: Loadable<MyPoiReview?>,
        ratingAndReview: Loadable<PoiRatingUiModel?>
    ) {
        // Loaded(null) rating with no own review gives a section (null, false). Loaded(null)
        // rating with an own review gives no section. A loaded rating model always gives a
        // section, and any non-Loaded input gives no section.
        val poiRatingSection = if (ratingAndReview is Loaded && myPoiReview is Loaded) {
            val hasReview = myPoiReview.data?.review != null
            if (ratingAndReview.data != null || !hasReview) {
                PoiRatingSectionUiModel(ratingAndReview.data, hasReview)
            } else {
                null
            }
        } else {
            null
        }
        applyState { copy(poiRatingSection = poiRatingSection) }
    }

    // The star click is logged even without a current poi. Navigation then needs a poi and passes
    // its name and uid (URL-safe encoded, as the rating screen decodes them) with the chosen rating.
    fun onRatingScoreSelected(rating: Int) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            addLogRatingStarClick(rating)
            val poi = getCurrentPoi() ?: return@launch
            applyAction(Action.NavigateToRatingAndReview(RatingAndReviewNavigationTo(SafeEncoder.encodeSafeString(poi.name), SafeEncoder.encodeSafeString(poi.poiUid), rating)))
        }
    }

    // Does nothing for a signed-out user or when the use case returns a failed Result. Otherwise,
    // both the page URL and the cookie URL are passed through SafeEncoder before being handed to
    // the web screen.
    fun getCrowdsourcingUrl(destination: PlaceEditAction) {
        if (currentState.isUserAuthenticated) {
            val url = getCrowdsourcingUrlUseCase.execute(destination).getOrNull()
            if (url != null) {
                applyAction(
                    Action.NavigateToWeb(
                        WebNavigationTo(
                            url = SafeEncoder.encodeSafeString(url.url),
                            cookies = SafeEncoder.encodeSafeString(url.cookieUrl)
                        )
                    )
                )
            }
        }
    }

    fun navigateToCrowdsourcingWebsiteForAddPlace() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getCrowdsourcingUrl(PlaceEditAction.AddPlace(getRoutingDestinationFlow().value?.latLng ?: return@launch))
        }
    }

    fun navigateToCrowdsourcingWebsiteForReportEditRoad() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getCrowdsourcingUrl(PlaceEditAction.ReportEditRoad(getRoutingDestinationFlow().value?.latLng ?: return@launch))
        }
    }

    fun onAddPlaceClicked() {
        navigateToCrowdsourcingWebsiteForAddPlace()
    }

    fun onReportEditRoadClicked() {
        navigateToCrowdsourcingWebsiteForReportEditRoad()
    }

    // Only logs the click through the place-details action flag; no navigation happens here.
    fun onCrowdsourcingActionClicked(type: PlaceDetailsActionType) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            addLogPlaceDetailsActionType(type)
        }
    }

    fun onAddOpeningHoursClicked() {
        onCrowdsourcingActionClicked(PlaceDetailsActionType.PLACE_DETAILS_ACTION_TYPE_ADD_OPENING_HOUR_CLICK)
    }

    fun onAddPhoneNumberClicked() {
        onCrowdsourcingActionClicked(PlaceDetailsActionType.PLACE_DETAILS_ACTION_TYPE_ADD_PHONE_NUMBER_CLICK)
    }

    fun onAddWebsiteClicked() {
        onCrowdsourcingActionClicked(PlaceDetailsActionType.PLACE_DETAILS_ACTION_TYPE_ADD_WEBSITE_CLICK)
    }

    fun onEditInformationClicked() {
        onCrowdsourcingActionClicked(PlaceDetailsActionType.PLACE_DETAILS_ACTION_TYPE_EDIT_INFORMATION_CLICK)
    }

    // Acts only when the phone numbers are Loaded and not empty, and then always calls the first
    // number. The click is logged before the call action.
    fun onCallClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            val phoneNumbers = currentState.phoneNumbers
            if (phoneNumbers !is Loaded) return@launch
            val phoneNumber = phoneNumbers.data.firstOrNull() ?: return@launch
            addLogCallClick(phoneNumber)
            applyAction(Action.NavigateToPhoneCall(phoneNumber))
        }
    }

    // Copies only a Loaded address. The clipboard action is sent before the log call.
    fun onCopyAddressClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            val completeAddress = currentState.completeAddress
            if (completeAddress !is Loaded) return@launch
            applyAction(Action.CopyToClipboard(completeAddress.data))
            addLogCopyAddress(completeAddress.data)
        }
    }

    fun onCopyLocationClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            val latLng = getRoutingDestinationFlow().value?.latLng ?: return@launch
            // Uses the destination coordinates rather than State. Latitude 1.5 and longitude 2.25
            // are copied as "1.5,2.25".
            val text = "${latLng.latitude},${latLng.longitude}"
            applyAction(Action.CopyToClipboard(text))
            addLogCopyLocation(text)
        }
    }

    // Needs a poi; for a bare location nothing happens.
    fun onInappropriateReportClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            val poi = getCurrentPoi() ?: return@launch
            applyAction(Action.NavigateToInappropriateReport(InappropriateReportNavigationTo(SafeEncoder.encodeSafeString(poi.poiUid))))
        }
    }

    // Re-runs the full destination load for the current destination without waiting for a new
    // emission. Nothing is loaded when there is no destination.
    fun onRetryClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            addLogRetryClick()
            getRoutingDestinationFlow().value?.let { onPoiDataChanged(it) }
        }
    }

    // The share log carries the poi name, which is null for a bare location.
    fun onShareClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            addLogShare(getCurrentPoi()?.name)
        }
    }

    // With no destination nothing happens. Otherwise the click is logged with the poi name, null
    // for a bare location, and the ride request use case is handed the destination.
    fun onTripWithSollafenClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            val destination = getRoutingDestinationFlow().value ?: return@launch
            addLogRideRequestClick(getCurrentPoi()?.name)
            navigateToRideRequestUseCase.execute(destination.latLng)
        }
    }

    // Opens only a Loaded website, after logging the URL.
    fun onWebsiteClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            val website = currentState.website
            if (website !is Loaded) return@launch
            addLogWebsiteClick(website.data)
            applyAction(Action.OpenUrl(website.data))
        }
    }

    // Toggles expansion only for Loaded opening hours with at least one day. The log needs
    // applyState to run the reducer before returning, because isExpanded is set inside it. It
    // stays null, and nothing is logged, when no toggle happened.
    fun onOpeningHoursClicked() {
        var isExpanded: Boolean? = null
        applyState {
            val state = this
            val loadable = state.allDaysOfWeek
            val allDaysOfWeek = if (loadable is Loaded) loadable.data else null
            if (allDaysOfWeek != null && allDaysOfWeek.days.isNotEmpty()) {
                val expanded = !allDaysOfWeek.isExpanded
                isExpanded = expanded
                state.copy(allDaysOfWeek = Loaded(allDaysOfWeek.copy(isExpanded = expanded)))
            } else {
                state
            }
        }
        isExpanded?.let { addLogOpeningHoursClick(it) }
    }

    // Logs the new state as text, "true" after expanding and "false" after collapsing.
    fun addLogOpeningHoursClick(isExpanded: Boolean) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            addLogPlaceDetailsAction(
                PlaceDetailsActionUiModel(
                    getCurrentPoi()?.poiUid,
                    if (isExpanded) PlaceDetailsActionType.PLACE_DETAILS_ACTION_TYPE_OPENING_HOUR_EXPAND else PlaceDetailsActionType.PLACE_DETAILS_ACTION_TYPE_OPENING_HOUR_COLLAPSE,
                    isExpanded.toString()
                )
            )
        }
    }

    internal suspend fun addLogAction(logAction: LogAction) {
        addLogActionLoggerUseCase.execute(logAction)
    }

    private suspend fun getLastAppLogsConfig(): AppLogsConfig? = getLastAppLogsConfigUseCase.execute()

    // Each canLog check asks for the latest logs config and treats a missing config or a missing
    // section as disabled.
    suspend fun canLogCallClick(): Boolean =
        getLastAppLogsConfig()?.callClick?.enable ?: false

    private suspend fun canLogHomePreviewAction(): Boolean =
        getLastAppLogsConfig()?.placeDetailsAction?.enable ?: false

    suspend fun canLogPlaceDetailsFeedbackShowed(): Boolean =
        getLastAppLogsConfig()?.placeDetailsFeedbackShowed?.enable ?: false

    internal suspend fun canLogShowPreviewClick(): Boolean =
        getLastAppLogsConfig()?.showPreviewClick?.enable ?: false

    // Both the poi uid and the question id must still match the current destination and feedback.
    // For example, a reply for poi "a" and question "q1" is rejected once the destination has
    // moved to poi "b", or once feedback is null.
    fun isFeedbackForQuestion(
        poiId: String,
        questionId: String?
    ): Boolean {
        val currentPoi = getCurrentPoi()
        if (currentPoi?.poiUid != poiId) return false
        val currentFeedbackId = currentState.feedback?.questionId

        if (currentFeedbackId != questionId) return false

        return true
    }

    // Every loadable state, including Loading and errors, is pushed into myPoiReviewState, which
    // drives the rating section through launchPreviewWatcher.
    fun getMyPoiReview(poiUid: String) {
        myPoiReviewJob = executeLoadableResult(
            EmptyState,
            { getMyPoiReviewUseCase.execute(poiUid) },
            { setMyPoiReviewLoadable(it) }
        )
    }

    private fun setMyPoiReviewLoadable(loadableMyPoiReview: Loadable<MyPoiReview?>) {
        myPoiReviewState.value = loadableMyPoiReview
    }

    // Resets the review state so the rating section hides until the new review loads. For a poi it
    // loads details, the reverse address and, for a signed-in user, the user's own review; a bare
    // location gets reverse details only.
    fun onPoiDataChanged(poiDetails: PoiDetails) {
        val poi = poiDetails.poi
        myPoiReviewState.value = EmptyState
        if (poi != null) {
            loadPoiDetails(poi)
            loadPoiByLocation(poiDetails.latLng)
            if (currentState.isUserAuthenticated) {
                getMyPoiReview(poi.poiUid)
            }
        } else {
            showLocationDetails(poiDetails.latLng)
        }
        // Routes are requested for both kinds of destination, so the eta fills in either way.
        loadRoutesForLocation(poiDetails.latLng)
    }

    // Reloads the user's review only when one was added, so the rating section switches to the
    // reviewed form.
    fun onRatingAndReviewResult(isAdded: Boolean) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (isAdded) {
                getCurrentPoi()?.let { getMyPoiReview(it.poiUid) }
            }
        }
    }

    // Gated by the callClick flag, separately from the place-details action flag.
    suspend fun addLogCallClick(phoneNumber: String) {
        if (!canLogCallClick()) return
        addLogAction(
            LogAction(
                LogActionType.TYPE_CALL_CLICK,
                callClickData = CallClickData(phoneNumber)
            )
        )
    }

    // The placeDetailsAction flag gates every place-details log; the helpers below all go through
    // here.
    suspend fun addLogPlaceDetailsAction(placeDetailsActionData: PlaceDetailsActionUiModel) {
        if (!canLogHomePreviewAction()) return
        addLogAction(
            LogAction(
                LogActionType.TYPE_PLACE_DETAILS_ACTION,
                placeDetailsActionData = placeDetailsActionData
            )
        )
    }

    // Logs the action with the current poi uid and no extra value.
    suspend fun addLogPlaceDetailsActionType(type: PlaceDetailsActionType) {
        addLogPlaceDetailsAction(PlaceDetailsActionUiModel(getCurrentPoi()?.poiUid, type))
    }

    suspend fun addLogCopyAddress(value: String?) {
        addLogPlaceDetailsAction(
            PlaceDetailsActionUiModel(
                getCurrentPoi()?.poiUid,
                PlaceDetailsActionType.PLACE_DETAILS_ACTION_TYPE_COPY_ADDRESS,
                value
            )
        )
    }

    suspend fun addLogCopyLocation(value: String?) {
        addLogPlaceDetailsAction(
            PlaceDetailsActionUiModel(
                getCurrentPoi()?.poiUid,
                PlaceDetailsActionType.PLACE_DETAILS_ACTION_TYPE_COPY_LOCATION,
                value
            )
        )
    }

    suspend fun addLogRatingStarClick(rating: Int) {
        addLogPlaceDetailsAction(
            PlaceDetailsActionUiModel(
                getCurrentPoi()?.poiUid,
                PlaceDetailsActionType.PLACE_DETAILS_ACTION_TYPE_RATING_STAR_CLICK,
                rating.toString()
            )
        )
    }

    suspend fun addLogRetryClick() {
        addLogPlaceDetailsAction(
            PlaceDetailsActionUiModel(
                getCurrentPoi()?.poiUid,
                PlaceDetailsActionType.PLACE_DETAILS_ACTION_TYPE_RETRY_CLICK
            )
        )
    }

    suspend fun addLogShare(value: String?) {
        addLogPlaceDetailsAction(
            PlaceDetailsActionUiModel(
                getCurrentPoi()?.poiUid,
                PlaceDetailsActionType.PLACE_DETAILS_ACTION_TYPE_SHARE,
                value
            )
        )
    }

    suspend fun addLogRideRequestClick(value: String?) {
        addLogPlaceDetailsAction(
            PlaceDetailsActionUiModel(
                getCurrentPoi()?.poiUid,
                PlaceDetailsActionType.PLACE_DETAILS_ACTION_TYPE_TRIP_WITH_SOLLAFEN,
                value
            )
        )
    }

    suspend fun addLogWebsiteClick(value: String?) {
        addLogPlaceDetailsAction(
            PlaceDetailsActionUiModel(
                getCurrentPoi()?.poiUid,
                PlaceDetailsActionType.PLACE_DETAILS_ACTION_TYPE_WEBSITE_CLICK,
                value
            )
        )
    }

    // For a poi destination the reverse lookup fills only completeAddress and location. The title
    // and category come from the poi itself.
    fun loadPoiByLocation(latLng: LatLng) {
        getReverseDestination(
            latLng,
            { applyState { applyOriginLoading(this) } },
            { reverseUiModel -> applyState { applyOriginAddress(reverseUiModel, latLng, this) } },
            { throwable -> applyState { applyOriginError(throwable, latLng, this) } }
        )
    }

    // Without a known user location no fetch is made, and eta is set to EmptyState instead of
    // staying Loading. The current eta is passed as the starting loadable.
    fun loadRoutesForLocation(latLng: LatLng) {
        val userLocation = getUserLocationFlow().value
        if (userLocation != null) {
            fetchRoutes(
                userLocation,
                latLng,
                currentState.eta,
                { onRouteLoading() },
                { onRoutesLoaded() },
                { onRouteFetchError(it) }
            )
        } else {
            applyState { copy(eta = EmptyState) }
        }
    }

    // The title comes from the poi already in hand, so it shows before the full details arrive by
    // uid.
    fun loadPoiDetails(poiDetailsUiModel: Poi) {
        applyState { applyPoiName(poiDetailsUiModel, this) }
        getPoi(poiDetailsUiModel.poiUid)
    }

    private fun applyPoiName(
        poi: Poi,
        state: State
    ): State = state.copy(
        title = Loaded(poi.name),
    )
}
