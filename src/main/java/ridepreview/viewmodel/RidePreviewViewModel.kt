/*
 * Drives the ride preview screen: it turns request params into a fetched ride preview, keeps track
 * of the selected service, and works out the bottom sheet peek height and the map padding from
 * measured item sizes. Params arrive from getRidePreviewParamsUseCase and go through
 * setRequestParamsAndSelectedRideService, which clears the old data and pushes the params, with a
 * fresh UUID, into currentParamsFlow; the refresh job then fetches with collectLatest, resolves
 * the selection and publishes it to other consumers. A second collector combines measured sizes,
 * selection, active tab, compact flag and request area size, then picks the tabular or the legacy
 * peek-height formula. Everything shares the State held by the base class, plus private fields:
 * the banner and strip heights, and tabular height caches that are dropped whenever params or the
 * tab change. init starts the observers, but the size collector is only started once the first
 * params arrive.
 */
package ridepreview.viewmodel

import actionlogger.MainEventLogger as MainEventActionLogger
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.config4.GetAppConfigUseCase
import app.visibility.AppStateRepository
import ridepreview.RidePreviewTopBanner as TopBanner
import app.basevm.BaseViewModel2 as BaseViewModel
import app.garrevel.InMemoryRidePreviewCacheRepository
import app.ride.analytics.RideCdpTracker as RideCdpEventLogger
import app.ride.analytics.RideCdpRideOptions
import app.ride.analytics.RideCdpService as RideCdpServiceData
import app.dispatch.DispatcherProvider
import app.error.ErrorParser
import errors.RidePreviewRetryableError
import app.extensions.executeLoadable
import app.android.ext.orFalse
import walking.repository.WalkingRepository
import datastore.HintsStore as HintsDataStore
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.resource.Resource as Destination
import app.resource.Idle as EmptyState
import app.resource.Success as LoadedState
import taxi.tap30.passenger.domain.entity.flexibleprice.FlexiblePriceConfig
import app.resource.Loading as LoadingState
import app.resource.Failure
import metadata.GetRidePreviewRequestMetadataUseCase
import app.ridepreview.navigation.RidePreviewNavigator2 as RidePreviewNavigator
import app.ixdadex.GetRidePreviewParamsUseCase
import app.ixdadex.GetRidePreviewUseCase
import ridepreviewscreen.SelectedServiceLogger as LogRidePreviewSelectedServiceUseCase
import app.ride.preview.RidePreviewPauseState as RidePreviewScreenState
import ridepreviewscreen.RidePreviewParamsUpdater as SetRidePreviewParamUseCase
import ridepreview.usecase.SetSelectedServiceRidePreviewUseCase
import app.preview3.RidePreviewCategoryUiModel as RidePreviewTab
import app.preview3.RidePreviewUiModel as RidePreviewV2
import app.preview3.RidePreviewServiceItemUiModel as ServiceTabItem
import app.rideforothers.usecase.CanShowRideForOthersPreviewUseCase as IsRfoInsideRidePreviewEnabledUseCase
import garnorel.GetSelectedRiderUseCase
import ridepreview.RidePreview
import ridepreview.RidePreviewData
import ridepreview.RidePreviewServiceUiModel
import app.ride.ui.RidePreviewSubmitButtonData
import ridepreview.SelectedServiceRidePreview
import ridepreview.ServiceOnboardingDisplay
import ridepreview.RideDisplayId as ServiceOnboardingDisplaySession
import app.ride8.GetApplicationServiceTypeUseCase
import app.ride.tracking.ShahkarShownTracker as ShahkarLoggerUseCase
import profile.ssn.SsnAuthorizationUseCase
import ridepreviewscreen.calculateTabularPeekHeight
import ridepreviewscreen.containsService
import ridepreviewscreen.getFirstServiceKey
import ridepreviewscreen.getVisibleTabs
import ridepreviewscreen.isTabularBannerInInitialHeight
import ridepreviewscreen.itemKeysInOrder
import ridepreviewscreen.shouldShowCategoryTabs
import ridepreviewscreen.tabularBannerSizeKey
import ridepreviewscreen.tabularInitialListHeight
import taxi.tap30.passenger.RidePreviewRequestData
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.MainEventLogData
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.MainEventType
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Gateway
import taxi.tap30.passenger.domain.entity.RideRequestRiderDto
import taxi.tap30.passenger.domain.entity.RideServiceOptionsDto
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto
import taxi.tap30.passenger.domain.entity.mapToGateway
import taxi.tap30.passenger.ridepreview.redesign.domain.dto.RidePreviewRequest
import app.state4.UpdateEventSource as RidePreviewUpdateRepository
import ridepreview.usecase.GetPrebookSelectedDateFlowUseCase
import ridepreview.usecase.HasPrebookBadgeUseCase
import ridepreview.usecase.ReportServiceOnboardingDisplayUseCase
import ridepreview.usecase.SeenPrebookOnboardingBadgeUseCase
import ridepreview.usecase.SetPrebookSelectedDateUseCase
import ridepreview.usecase.ShahkarErrorDialogDismissedLogUseCase
import analytics4.AnalyticsEventLogger as UserEventLogger
import java.util.UUID
import ridepreview.viewmodel.SelectedRidePreviewService as SelectedItem
import ridepreview.viewmodel.SelectedServiceCardData as Price
import kotlinx.coroutines.flow.catch

/**
 * Main view model of ride preview screen
 */
class RidePreviewViewModel(
    private val appStateRepository: AppStateRepository,
    private val ridePreviewSelectedServiceEventLoggerUseCase: LogRidePreviewSelectedServiceUseCase,
    private val getRidePreviewUseCase: GetRidePreviewUseCase,
    internal val errorParser: ErrorParser,
    private val hintsDataStore: HintsDataStore,
    coroutineDispatcherProvider: DispatcherProvider,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val walkingRepository: WalkingRepository,
    private val ridePreviewNavigator: RidePreviewNavigator,
    internal val setSelectedServiceRidePreview: SetSelectedServiceRidePreviewUseCase,
    private val ridePreviewScreenState: RidePreviewScreenState,
    private val getRidePreviewParamsUseCase: GetRidePreviewParamsUseCase,
    internal val setRidePreviewParamUseCase: SetRidePreviewParamUseCase,
    private val mainEventActionLogger: MainEventActionLogger,
    private val getApplicationServiceType: GetApplicationServiceTypeUseCase,
    private val shahkarLoggerUseCase: ShahkarLoggerUseCase,
    private val shahkarErrorDialogDismissLoggerUseCase: ShahkarErrorDialogDismissedLogUseCase,
    private val ridePreviewUpdateRepository: RidePreviewUpdateRepository,
    private val getRidePreviewRequestMetadata: GetRidePreviewRequestMetadataUseCase,
    private val getSelectedRiderUseCase: GetSelectedRiderUseCase,
    private val inMemoryRidePreviewCacheRepository: InMemoryRidePreviewCacheRepository,
    private val getPrebookSelectedDateFlowUseCase: GetPrebookSelectedDateFlowUseCase,
    private val setPrebookTimeUseCase: SetPrebookSelectedDateUseCase,
    private val ssnAuthorizationUseCaseInterface: SsnAuthorizationUseCase,
    private val isPrebookOnboardingBadgeVisibleUseCase: HasPrebookBadgeUseCase,
    private val seenPrebookOnboardingBadgeUseCase: SeenPrebookOnboardingBadgeUseCase,
    private val userEventLogger: UserEventLogger,
    private val isRfoInsideRidePreviewEnabledUseCase: IsRfoInsideRidePreviewEnabledUseCase,
    private val rideCdpEventLogger: RideCdpEventLogger,
    private val reportServiceOnboardingDisplayUseCase: ReportServiceOnboardingDisplayUseCase,
    private val serviceOnboardingDisplaySession: ServiceOnboardingDisplaySession,
) : BaseViewModel<RidePreviewViewModel.State>(RidePreviewViewModel.State(), coroutineDispatcherProvider) {

    // Holds the collector of currentParamsFlow and is cancelled before a new one is launched, so
    // only one collector issues preview requests.
    private var refreshJob: Job? = null

    // Holds the ticker duration in milliseconds, taken from the preview's ttl; while it is null,
    // getTickerFlow emits nothing.
    private val ridePreviewItemSizeFlow = MutableStateFlow<Long?>(null)
    // The running peak-height combine collector; each params change cancels it and starts a new
    // one.
    private var ridePreviewItemSizeJob: Job? = null

    // Params are paired with a random UUID because a StateFlow drops a value equal to the current
    // one; the new UUID makes a re-emission of identical params a new value, which is how a retry
    // forces a refetch.
    internal val currentParamsFlow = MutableStateFlow<Pair<UUID, RidePreviewRequestData>?>(null)
    // Carries a Price built from the selected service's config; updateSelectedServiceCard writes
    // it on state updates.
    private val selectedServiceCardLiveData = MutableLiveData<Price>()

    // Measured heights keyed by item key, plus special keys for the tab row and tab banners. The
    // map is always replaced, never mutated in place, so the StateFlow sees a new value; insertion
    // order matters because the legacy peek height reads the first entries in that order.
    private val tabularSizesFlow = MutableStateFlow<Map<String, Dp>>(mutableMapOf())
    // Stays null until the request area is measured; both peek-height paths apply nothing while it
    // is null.
    private val requestAreaSizeFlow = MutableStateFlow<Dp?>(null)
    // Opening ids whose display report has already started; a given opening is reported at most
    // once for the life of this view model.
    private val onboardingDisplayOpeningIds = mutableSetOf<String>()

    // A null height counts as 0 dp in calculateMapPadding.
    private var incentiveStripHeight: Dp? = null
    private var topBannerHeight: Dp = 0.dp
    // Read once in init; when true, calculateMapPadding adds 56 dp to both top and bottom padding.
    private var isRfoInsideRidePreviewEnabled: Boolean = false

    // Cache for tabular calculations
    private var cachedTabKey: String? = null
    // These two heights are valid only for cachedTabKey and are cleared when the tab or the params
    // change; the compact height is recomputed each time and is never cached.
    private var cachedTabularPeekHeight: Dp? = null
    private var cachedTabularListHeight: Dp? = null

    // The observers launch first; then the shared in-memory preview is cleared, and the tabular
    // flag is read from config once.
    init {
        observeServiceType()
        // The shared params follow this preview's (before they are observed, so those held from the last preview don't win).
        launch { ParamsObserverJob(this@RidePreviewViewModel).observe() }
        observeRidePreviewParams()
        observeOnApplicationService()
        resetCurrentRidePreview()
        listenToRefreshRidePreviewAndRequestParams()
        observeUpdateEvents()
        observePrebookSelectedDate()
        initRfoInsideRidePreviewFlag()
        refreshTabularPreviewEnabled()
    }

    // The flag is read synchronously at construction, so a later config change is not picked up by
    // this instance.
    private fun initRfoInsideRidePreviewFlag() {
        isRfoInsideRidePreviewEnabled = isRfoInsideRidePreviewEnabledUseCase.execute()
    }

    // Runs syncUnauthorized through executeLoadable and stores the result only after narrowing it:
    // true survives only if the selected service exists in the loaded preview and requires
    // authentication. Example: sync returns true but the selected service has
    // isAuthenticationRequired false, giving false; with no selection the result is also false.
    fun checkAuthentication() {
        executeLoadable(
            currentState.needPrebookAuthentication,
            { ssnAuthorizationUseCaseInterface.syncUnauthorized() },
            { result ->
                applyState {
                    copy(
                        needPrebookAuthentication = result.map {
                            it && currentState.selectedItem?.key
                                ?.let { key -> findServiceByKey(key) }
                                ?.isAuthenticationRequired
                                .orFalse()
                        },
                    )
                }
            },
        )
    }

    // Clears the preview kept in the shared in-memory repository; other readers see null until the
    // next successful fetch stores one. It runs both at init and in onCleared.
    fun resetCurrentRidePreview() {
        inMemoryRidePreviewCacheRepository.updateCurrentRidePreview(null)
    }

    // Mirrors every emitted prebook selection into state as prebookSelectedDate.
    private fun observePrebookSelectedDate() {
        launch {
            getPrebookSelectedDateFlowUseCase.execute().collect {
                applyState {
                    copy(prebookSelectedDate = it?.label)
                }
            }
        }
    }

    fun resetPrebook() {
        launch {
            setPrebookTimeUseCase.execute(null)
        }
    }

    // collectLatest cancels a fetch still in progress when newer params arrive, so only the latest
    // request's result is applied. refreshJob is assigned inside an outer coroutine, so it is set
    // slightly after this method returns.
    private fun listenToRefreshRidePreviewAndRequestParams() {
        refreshJob?.cancel()

        launch {
            refreshJob = viewModelScope.launch {
                currentParamsFlow.filterNotNull().collectLatest { (_, params) ->
                    getRidePreview(getRidePreviewRequestMetadata.execute(params))
                }
            }
        }
    }

    // Does nothing while the app config value is null, which leaves the previous hasPrebookRow.
    // Otherwise the row shows when prebook is enabled and any prebook service key is among
    // allServices. Example: services [a, b] with available keys [b, c] gives true, and a null key
    // list gives false.
    private fun checkPrebookRow() {
        getAppConfigUseCase.execute().value?.preBookConfig?.let { preBookConfig ->
            val enable = preBookConfig.enable
            val servicesKey = currentState.torvaVex.data?.torvaVex?.allServices?.map { it.key.value }
                ?: emptyList()
            val hasPrebookRow =
                currentState.torvaVex.data?.torvaVex?.preBookConfig?.availableServiceKeys?.any {
                    servicesKey.contains(it)
                } ?: false
            applyState { copy(hasPrebookRow = enable && hasPrebookRow) }
            // The badge update and the visit event happen only when the row is shown and the
            // selected service is itself one of the prebook keys (isPrebookEnable).
            if (currentState.hasPrebookRow && currentState.isPrebookEnable) {
                updatePrebookBadgeVisibility()
                userEventLogger.execute("prebook_row_visited")
            }
        }
    }

    private fun updatePrebookBadgeVisibility() {
        val isVisible = isPrebookOnboardingBadgeVisibleUseCase.execute()
        applyState { copy(hasPrebookOnboardingBadge = isVisible) }
    }

    // Hides the badge in state right away, then persists that it was seen and logs the click.
    fun seenOnboarding() {
        applyState { copy(hasPrebookOnboardingBadge = false) }
        seenPrebookOnboardingBadgeUseCase.execute()
        userEventLogger.execute("prebook_row_clicked")
    }

    // Latest request params, or null before any have arrived; getRequestRideInfo, retries and the
    // trunk suggestion all read this.
    fun currentParams() =
        currentParamsFlow.value?.second

    // Clears the shared preview so it does not outlive this screen.
    override fun onCleared() {
        super.onCleared()
        resetCurrentRidePreview()
    }

    // Reacts to each new state, not only to selection changes. Before loading, the selection
    // logger may receive a null preview and key; logServiceSelected and the card update quietly
    // skip when no service is found.
    override fun onStateUpdated(currentState: State) {
        super.onStateUpdated(currentState)
        val torvaVex = currentState.torvaVex.data?.torvaVex
        val serviceKey = currentState.selectedItem?.key

        ridePreviewSelectedServiceEventLoggerUseCase.execute(torvaVex, serviceKey)
        logServiceSelected()
        updateSelectedServiceCard()
    }

    /**
     * Resolves the selected service key from the current state.
     * Falls back to the first service's key, or the default service's, if none matches the current state.
     */
    private fun resolveSelectedServiceKey(torvaVex: RidePreview): String {
        // Top-level services and every tab's category services are merged and deduplicated by key,
        // keeping the first occurrence; logServicesListViewed uses the same order.
        val allServices = buildList {
            addAll(torvaVex.allServices)
            torvaVex.tabs?.forEach {
                addAll(it.allCategoryServices)
            }
        }.distinctBy {
            it.key.value
        }
        // The current selection is kept if its key still exists in the new preview.
        currentState.selectedItem
            ?.let { selectedItem ->
                allServices.find { it.key.value == selectedItem.key }
            }?.let { return it.key.value }
        // Otherwise the fallback order is the param's serviceKey, then the first service, then
        // defaultService. Example: selection "x" is gone, the param asks for "b" and the services
        // are [a, b], so "b" is chosen; with no param key it is "a"; with no services it is
        // defaultService.
        return (allServices.find {
            it.key.value == currentState.param?.serviceKey?.value
        } ?: allServices.firstOrNull() ?: torvaVex.defaultService).key.value
    }

    /**
     * Toggle ride preview item in state
     */
    fun onRidePreviewItemSelected(itemKey: String) {
        // A repeat tap on the current item does not reset the selection, which would lose the
        // passenger count and price index; the onboarding check still runs with
        // openedFromSameDisplay = true, so the trigger decides whether to reopen.
        val selectedAgain = itemKey == currentState.selectedItemKey
        if (!selectedAgain) {
            setSelectedRideService(SelectedItem(itemKey))
        }
        maybeShowServiceOnboarding(itemKey, openedFromSameDisplay = selectedAgain)
    }

    fun onIncentiveStripContentHeightChanged(height: Dp) {
        incentiveStripHeight = height
        // Inside the copy block, peekHeight is the current State's value, so only the footer part
        // of the bottom padding changes.
        applyState { copy(mapPadding = calculateMapPadding(peekHeight)) }
    }

    fun onTopBannerHeightChanged(height: Dp) {
        // Equal heights return early to avoid a redundant state update.
        if (topBannerHeight == height) return
        topBannerHeight = height
        applyState { copy(mapPadding = calculateMapPadding(peekHeight)) }
    }

    fun onServiceOnboardingDismissed() {
        applyState { copy(serviceOnboarding = null) }
    }

    // Set.add returns false for an id already seen, so repeated display callbacks report once. Up
    // to 3 attempts, stopping at the first success, with a 2 s wait only between attempts; the
    // worst case is 3 calls and 4 s of waiting, and a third failure is dropped.
    fun onServiceOnboardingDisplayed(display: ServiceOnboardingDisplay) {
        if (!onboardingDisplayOpeningIds.add(display.openingId)) return

        launch {
            repeat(REPORT_ONBOARDING_DISPLAY_MAX_ATTEMPTS) { attempt ->
                val result = reportServiceOnboardingDisplayUseCase.execute(
                    display.onboarding.id,
                    display.displayId,
                )
                if (result.isSuccess) {
                    return@launch
                }
                if (attempt < REPORT_ONBOARDING_DISPLAY_MAX_ATTEMPTS - 1) {
                    delay(REPORT_ONBOARDING_DISPLAY_RETRY_DELAY_MS)
                }
            }
        }
    }

    private fun maybeShowServiceOnboarding(
        serviceKey: String,
        openedFromSameDisplay: Boolean,
    ) {
        // Only one onboarding is shown at a time; a new one is ignored until the current one is
        // dismissed.
        if (currentState.serviceOnboarding != null) return

        val onboarding = findServiceByKey(serviceKey)?.onboarding ?: return
        // Skipped when the service has no onboarding or its trigger refuses for this kind of
        // opening.
        if (!onboarding.trigger.shouldOpen(openedFromSameDisplay)) return

        // Each opening gets the session's displayId and a fresh random openingId, which
        // onServiceOnboardingDisplayed deduplicates on.
        applyState {
            copy(
                serviceOnboarding = ServiceOnboardingDisplay(
                    onboarding,
                    serviceOnboardingDisplaySession.displayId,
                    UUID.randomUUID().toString(),
                ),
            )
        }
    }

    fun isRidePreviewRedesignEnabled(): Boolean {
        // False when the config value or its torvaVexRedesign section is null.
        return getAppConfigUseCase.execute().value?.torvaVexRedesign?.enable == true
    }

    // Looks through the top-level services first, then every tab's category services; returns null
    // when no preview is loaded or the key is absent.
    private fun findService(serviceKey: String): RidePreviewServiceUiModel? {
        currentState.torvaVex.data?.torvaVex?.let { torvaVex ->
            torvaVex.allServices
                .find { it.key.value == serviceKey }
                ?.let { return it }

            return torvaVex.tabs
                .orEmpty()
                .flatMap { it.allCategoryServices }
                .find { it.key.value == serviceKey }
        }

        return null
    }

    private fun findServiceByKey(serviceKey: String): RidePreviewServiceUiModel? =
        findService(serviceKey)

    private fun findSelectedService(): RidePreviewServiceUiModel? =
        findService(currentState.selectedItemKey)

    fun updateNeedsSsn(needsSsn: Boolean) {
        applyState {
            copy(needsSsn = needsSsn)
        }
    }

    fun setTabularCompact(isCompact: Boolean) {
        // Ignored when tabular mode is off or the value is unchanged, so the size collector's
        // distinctUntilChanged sees only real changes.
        if (!currentState.isTabularPreviewEnabled) return
        if (currentState.isTabularCompact == isCompact) return
        applyState {
            copy(isTabularCompact = isCompact)
        }
    }

    fun setItemSize(
        key: String,
        size: Dp,
    ) {
        val oldSize = tabularSizesFlow.value[key]

        // An unchanged size is skipped so the collector does not recompute.
        if (oldSize != null && oldSize == size) return

        // The map is copied so the StateFlow gets a new instance; a new key goes to the end of
        // insertion order, and an existing key keeps its position.
        val newMap = tabularSizesFlow.value.toMutableMap()
        newMap[key] = size
        tabularSizesFlow.value = newMap
    }

    fun setRequestAreaSize(size: Dp) {
        // A StateFlow ignores an equal value, so re-measuring the same height does not trigger a
        // recompute.
        requestAreaSizeFlow.value = size
    }

    /**
     * Update request params, and also selected ride service if it exists.
     */
    fun setRequestParamsAndSelectedRideService(param: RidePreviewRequestData) {
        // The current selection is kept, as a copy, unless the new params newly name another
        // service (not the key already held, as in re-sent params); then the selection is
        // cleared and resolveSelectedServiceKey picks the named service. This submission still
        // sees the old preview, because the state is cleared only below.
        setSelectedRideService(
            ridePreviewService = currentState.selectedItem?.takeIf {
                param.serviceKey == null || param.serviceKey == currentParams()?.serviceKey || it.key == param.serviceKey.value
            }?.copy(),
        )

        // Loaded data is dropped so nothing stale shows before getRidePreview switches to loading.
        applyState {
            copy(
                ridePreviewSettingBadge = false,
                torvaVex = EmptyState,
                ridePreviewV2 = EmptyState,
                priceRefresh = EmptyState,
                param = param,
            )
        }

        // The new UUID makes the refresh collector fetch even when the params equal the previous
        // ones.
        currentParamsFlow.value = UUID.randomUUID() to param
        // Measured sizes and tabular caches belong to the old list, so they are reset and the new
        // list is measured again.
        tabularSizesFlow.value = mutableMapOf()

        // Restarts the size collector so it resets the caches and combines the fresh, empty size map.
        observeRidePreviewItemSize()
    }

    fun onRfoRiderChanged() {
        retryGettingTorvaVex()
    }

    private fun observeRidePreviewItemSize() {
        val previousJob = ridePreviewItemSizeJob?.apply { cancel() }
        ridePreviewItemSizeJob =
            launch(ioDispatcher()) {
                // The tabular caches are reset here, once the cancelled collector that writes
                // them has stopped, so none of its heights outlive the old list.
                previousJob?.join()
                cachedTabKey = null
                cachedTabularPeekHeight = null
                cachedTabularListHeight = null
                // Every input must emit once before combine produces anything, so nothing runs
                // until the request area StateFlow and the state LiveData have values.
                // selectedItemKey has no distinctUntilChanged, so each state emission re-runs the
                // calculation; the tab and compact inputs trigger only on change.
                combine(
                    tabularSizesFlow,
                    stateLiveData()
                        .asFlow()
                        .map { it.selectedItemKey },
                    stateLiveData()
                        .asFlow()
                        .map { it.activeTabKey }
                        .distinctUntilChanged(),
                    stateLiveData()
                        .asFlow()
                        .map { it.isTabularCompact }
                        .distinctUntilChanged(),
                    requestAreaSizeFlow,
                ) { itemsSizeMap, selectedItemKey, activeTabKey, isTabularCompact, requestSize ->
                    val tabs = currentState.ridePreviewV2.data?.tabs
                    // The tabular formula needs both the config flag and V2 tabs; otherwise the
                    // legacy list formula is used.
                    if (currentState.isTabularPreviewEnabled && tabs != null) {
                        updateTabularPeekHeight(
                            itemsSizeMap,
                            selectedItemKey,
                            activeTabKey,
                            isTabularCompact,
                            tabs,
                            requestSize,
                        )
                    } else {
                        updateLegacyPeekHeight(itemsSizeMap, selectedItemKey, requestSize)
                    }
                }.catch { it.printStackTrace() }.collect { }
            }
    }

    /**
     * Notifies whoever interested the service is selected (either by user or default service)
     */
    private fun submitSelectedService() {
        // A stale prebook time is cleared when the selected service does not support prebook. Then
        // the current preview data and selected service model, either of which may be null, are
        // published.
        if (!currentState.isPrebookEnable)
            setPrebookTimeUseCase.execute(null)

        setSelectedServiceRidePreview.execute(
            SelectedServiceRidePreview(
                currentState.torvaVex.data,
                getSelectedServiceUiModel(),
            ),
        )
    }

    private suspend fun getRidePreview(ridePreviewRequest: RidePreviewRequest) {
        // Loading is set on all three destinations before the network call so the UI reflects the
        // new request.
        withContext(immediateDispatcher()) {
            applyState {
                copy(
                    torvaVex = LoadingState,
                    ridePreviewV2 = LoadingState,
                    priceRefresh = LoadingState,
                )
            }
        }
        runCatching {
            withContext(ioDispatcher()) {
                getRidePreviewUseCase.getRidePreview(ridePreviewRequest)
            }
        }.fold(
            onSuccess = { ridePreviewData ->
                val torvaVex = ridePreviewData.torvaVex

                mainEventActionLogger.log(
                    MainEventLogData(
                        type = MainEventType.PREVIEW_DATA_FETCHED,
                        origin = torvaVex.origin.location,
                        destination = torvaVex.destinations.firstOrNull()?.location,
                        previewToken = torvaVex.token,
                    ),
                )

                inMemoryRidePreviewCacheRepository.updateCurrentRidePreview(torvaVex)

                logServicesListViewed(torvaVex)

                startTicker(torvaVex.ttl * 1000L)
                withContext(immediateDispatcher()) {
                    // Resolved before applyState because it reads the current selection and param;
                    // the existing SelectedItem object, with its passenger count and price index,
                    // is kept when its key matches, otherwise a fresh SelectedItem is made.
                    val selectedServiceKey = resolveSelectedServiceKey(torvaVex)
                    val flexiblePrice = getAppConfigUseCase.execute().value?.flexiblePrice ?: FlexiblePriceConfig.default
                    applyState {
                        val selected = selectedItem?.takeIf { it.key == selectedServiceKey }
                            ?: SelectedItem(selectedServiceKey)
                        // The sheet's rows and prices read ridePreviewV2 and priceRefresh.
                        copy(
                            selectedItem = selected,
                            torvaVex = LoadedState(ridePreviewData),
                            ridePreviewV2 = LoadedState(torvaVex.toRidePreviewUiModel(selected, flexiblePrice)),
                            priceRefresh = LoadedState(Unit),
                        )
                    }
                    // Runs after the loaded state is applied so the submission, the prebook check
                    // and the log read the new preview.
                    submitSelectedService()
                    checkPrebookRow()
                    logPreviewViewed(torvaVex, selectedServiceKey)
                }
            },
            onFailure = { ex ->
                when (ex) {
                    is RidePreviewRetryableError -> {
                        // A retryable error leaves torvaVex in loading, as do ridePreviewV2 and
                        // priceRefresh, which were set to loading above.
                        withContext(uiDispatcher()) {
                            applyState { copy(torvaVex = LoadingState) }
                        }
                    }

                    else -> {
                        // Any other error empties torvaVex; the sheet shows the error with its
                        // retry (ridePreviewV2), and priceRefresh stays in loading.
                        withContext(uiDispatcher()) {
                            applyState { copy(torvaVex = EmptyState, ridePreviewV2 = Failure(ex)) }
                        }
                    }
                }
                ex.printStackTrace()
            },
        )
    }

    private fun getRidePreviewV2(): Destination<RidePreviewV2> =
        if (currentState.ridePreviewV2 is LoadedState)
            currentState.ridePreviewV2
        else LoadingState

    private fun isAdvancedRide(torvaVex: RidePreview): Boolean {
        val result = torvaVex.destinations.size > 1 ||
            torvaVex.hasReturn ||
            torvaVex.waitingTime > 0 ||
            torvaVex.needTrunk == true ||
            torvaVex.silentMode == true

        return result
    }

    fun getCurrentRidePreview(): RidePreview? =
        currentState.torvaVex.data?.torvaVex

    private fun mapAppServiceToGateway(): Gateway {
        return currentState.appServiceType.mapToGateway()
    }

    private fun getRiderId(): String? {
        return getSelectedRiderUseCase.execute().value?.id
    }

    // Returns null unless a preview, a selection, a matching service model and params all exist.
    // passengerShare comes from the price whose numberOfPassengers equals the selection's; first
    // throws NoSuchElementException when none matches. useScoreFrom2To5 is true only when temporal
    // walking status and the walk config are both on.
    fun getRequestRideInfo(): TokenizedRequestRideRequestDto? {
        val torvaVex =
            currentState.torvaVex.data?.torvaVex ?: return null
        val selectedItem = currentState.selectedItem ?: return null
        val serviceKey = currentState.selectedItemKey
        val selectedService = getSelectedServiceUiModel() ?: return null
        val params = currentParams() ?: return null
        return TokenizedRequestRideRequestDto(
            token = torvaVex.token,
            serviceKeys = listOf(serviceKey),
            origin = params.origin,
            destinations = params.destinations,
            numberOfPassengers = selectedItem.numberOfPassengers,
            expectedPassengerShare = selectedService.prices
                .first { it.numberOfPassengers == selectedItem.numberOfPassengers }
                .passengerShare,
            waitingTime = torvaVex.waitingTime,
            hasReturn = torvaVex.hasReturn,
            requestDescription = null,
            receiver = null,
            paymentMethod = null,
            deliveryRequestDetails = null,
            metadata = null,
            walkingEnabled =
                walkingRepository.getTemporalWalkingStatusValue() &&
                    getAppConfigUseCase.execute().value?.walkConfig?.enabled.orFalse(),
            gateway = mapAppServiceToGateway(),
            rider = RideRequestRiderDto.newInstanceIfNotNull(getRiderId()),
            serviceOptions =
                RideServiceOptionsDto(
                    torvaVex.silentMode,
                    torvaVex.needTrunk,
                ),
            priceStep = selectedItem.selectedPriceIndex,
        )
    }

    private fun startTicker(duration: Long) {
        updateTicker(duration)
    }

    // Replaces the duration that getTickerFlow reads the next time the app state changes.
    fun updateTicker(duration: Long) {
        ridePreviewItemSizeFlow.value = duration
    }

    fun onAcceptedTrunkSuggestion() {
        // Does nothing before params exist; otherwise it re-requests with needTrunk set, which
        // clears and reloads the preview.
        val params = currentParams() ?: return
        setRequestParamsAndSelectedRideService(params.copy(needTrunk = true))
    }

    // Each service type goes to the state and re-sends the current params with its gateway (courier, intercity ...).
    private fun observeOnApplicationService() {
        launch {
            getApplicationServiceType.execute(this).collect(ServiceTypeSink(this@RidePreviewViewModel))
        }
    }

    internal fun updateSelectedServiceCard()
    {
        // Writes only when the selected service is found; otherwise the LiveData keeps its last
        // value.
        currentState.selectedItem?.key?.let { findServiceByKey(it) }
            ?.also { selectedServiceCardLiveData.value = Price(it.ridePreviewServiceConfig) }
    }

    fun selectedServiceCardData(): LiveData<Price> = selectedServiceCardLiveData

    private fun logServiceSelected() {
        val selectedServiceUiModel = getSelectedServiceUiModel() ?: return
        // Uses the first price; a service without prices is logged with 0 share and 0 discount.
        val price = selectedServiceUiModel.prices.firstOrNull()
        rideCdpEventLogger.logServiceSelected(
            RideCdpServiceData(
                selectedServiceUiModel.key.value,
                selectedServiceUiModel.ridePreviewServiceConfig.title,
                selectedServiceUiModel.ridePreviewServiceConfig.categoryType,
                price?.passengerShare ?: 0L,
                price?.discount ?: 0L,
            ),
        )
    }

    private fun logServicesListViewed(torvaVex: RidePreview) {
        val allServices = buildList {
            addAll(torvaVex.allServices)
            torvaVex.tabs?.forEach {
                addAll(it.allCategoryServices)
            }
        }.distinctBy {
            it.key.value
        }
        // The position sent for each service is its index in the merged, deduplicated list.
        rideCdpEventLogger.logServicesListViewed(
            allServices.mapIndexed { index, service ->
                val price = service.prices.firstOrNull()
                RideCdpServiceData(
                    service.key.value,
                    service.ridePreviewServiceConfig.title,
                    service.ridePreviewServiceConfig.categoryType,
                    price?.passengerShare ?: 0L,
                    price?.discount ?: 0L,
                    index,
                )
            },
        )
    }

    private fun logPreviewViewed(torvaVex: RidePreview, serviceKey: String) {
        // Looks in top-level services first, then tab categories; nothing is logged when the key
        // matches neither.
        val service = torvaVex.allServices.find { it.key.value == serviceKey }
            ?: torvaVex.tabs.orEmpty()
                .flatMap { it.allCategoryServices }
                .find { it.key.value == serviceKey }
            ?: return
        val price = service.prices.firstOrNull()
        // The last destination is logged as the ride's end, and the option flags treat null as
        // false.
        rideCdpEventLogger.logPreviewViewed(
            RideCdpServiceData(
                service.key.value,
                service.ridePreviewServiceConfig.title,
                service.ridePreviewServiceConfig.categoryType,
                price?.passengerShare ?: 0L,
                price?.discount ?: 0L,
            ),
            torvaVex.origin,
            torvaVex.destinations.lastOrNull(),
            RideCdpRideOptions(
                torvaVex.waitingTime,
                torvaVex.needTrunk == true,
                torvaVex.silentMode == true,
                torvaVex.hasReturn,
                torvaVex.ridePreviewSurpriseElement?.isApplied == true,
            ),
        )
    }

    private fun observeUpdateEvents() {
        launch {
            ridePreviewUpdateRepository
                .updateEvents
                .collect {
                    // Each update event refetches with the current params; nothing happens before
                    // params exist.
                    retryGettingTorvaVex()
                }
        }
    }

    // Example: strip 40 dp gives a footer of 32 dp; with the flag off the base is 48 dp; a 20 dp
    // top banner gives top 68 dp, and a 400 dp peek gives bottom 400 + 32 + 48 = 480 dp. A strip
    // under 8 dp adds nothing.
    private fun calculateMapPadding(peekHeight: Dp): MapPadding {
        val footerHeight = ((incentiveStripHeight ?: 0.dp) - 8.dp).coerceAtLeast(0.dp)
        val extraHeight = if (isRfoInsideRidePreviewEnabled) 56.dp else 0.dp
        val baseExtraHeight = 48.dp + extraHeight
        return MapPadding(
            top = topBannerHeight + baseExtraHeight,
            bottom = peekHeight + footerHeight + baseExtraHeight,
        )
    }

    fun retryGettingTorvaVex() {
        launch {
            withContext(ioDispatcher()) {
                // A new UUID with the same params restarts the collectLatest fetch and cancels one
                // still in progress.
                currentParams()?.let { currentParamsFlow.value = UUID.randomUUID() to it }
            }
        }
    }

    /**
     * Collects app service type and record it in the state
     */
    private fun observeServiceType() {
        // Writes each service type from the use case into state.
        launch {
            getApplicationServiceType.execute(this).collect { appServiceType ->
                applyState {
                    copy(appServiceType = appServiceType)
                }
            }
        }
    }

    private fun refreshTabularPreviewEnabled() {
        // The config is read once at init; if its value is null, tabular mode stays off.
        applyState {
            copy(
                isTabularPreviewEnabled =
                    getAppConfigUseCase.execute().value?.torvaVexCategorization?.enable.orFalse(),
            )
        }
    }

    /**
     * Requests app for ride preview params and updates view states on observed changes.
     */
    private fun observeRidePreviewParams() {
        // Collected on the main thread, like the params the screen hands in, so the ones held from the last preview (e.g.
        // before its options were confirmed) can't come after them.
        launch {
                getRidePreviewParamsUseCase.execute()
                    .filterNotNull()
                    .collect {
                        // Each non-null params emission clears the preview state and triggers a
                        // new fetch.
                        setRequestParamsAndSelectedRideService(it)
                    }
        }
    }

    fun getSelectedServiceUiModel(): RidePreviewServiceUiModel? = findService(currentState.selectedItemKey)

    fun ridePreviewScreenPaused(paused: Boolean) {
        ridePreviewScreenState.ridePreviewPaused(paused)
    }

    fun updateRequestButtonData(label: String?) {
        val currentStep = ridePreviewNavigator.getRidePreviewNavigationCurrentStepValue()
        // Only acts while the navigator's current step belongs to this page and a service is
        // selected; a null label becomes an empty string, and the third argument carries the
        // service's availability.
        if (currentStep != null && currentStep.isForRidePreviewPage()) {
            val selectedServiceUiModel = getSelectedServiceUiModel() ?: return
            ridePreviewNavigator.setButtonState(
                RidePreviewSubmitButtonData(
                    label ?: "",
                    false,
                    selectedServiceUiModel.isAvailable,
                ),
            )
        }
    }

    /**
     * Updates number of selected passenger to current state value
     * and submits the selected service again.
     */
    fun onNumberOfPassengerChanged(numberOfPassenger: Int) {
        // The copy keeps the key and price index and resubmits the selection; with no selection
        // the selection stays null.
        setSelectedRideService(currentState.selectedItem?.copy(numberOfPassengers = numberOfPassenger))
    }

    // Rewrites the selected service's displayed price in both the V2 categories and the tabs, and
    // stores the chosen index in the selection. It does nothing without a selected service or
    // loaded V2 data.
    fun onFlexiblePriceSelected(priceIndex: Int) {
        val selectedServiceUiModel = findSelectedService() ?: return
        val ridePreviewV2 = currentState.ridePreviewV2.data ?: return

        val categories = updateServicePrice(
            ridePreviewV2.categories,
            selectedServiceUiModel,
            priceIndex,
        ).toImmutableList()
        val tabs = ridePreviewV2.tabs
            ?.let { updateServicePrice(it, selectedServiceUiModel, priceIndex) }
            ?.toImmutableList()
        val updatedRidePreviewV2 = ridePreviewV2.copy(
            categories = categories,
            tabs = tabs,
        )
        applyState {
            copy(
                selectedItem = selectedItem?.copy(selectedPriceIndex = priceIndex),
                ridePreviewV2 = LoadedState(updatedRidePreviewV2),
            )
        }
    }

    private fun updateServicePrice(
        tabs: List<RidePreviewTab>,
        selectedService: RidePreviewServiceUiModel,
        priceIndex: Int,
    ): List<RidePreviewTab> =
        tabs.map { tab ->
            tab.copy(
                items = tab.items.map { item ->
                    if (item.key == selectedService.key && item is ServiceTabItem)
                        // Only a ServiceTabItem whose key matches the selected service gets the
                        // new price; every other item is passed through unchanged.
                        item.copy(price = selectedService.toRidePreviewServiceUIPrice(priceIndex))
                    else
                        item
                },
            )
        }

    fun onTabSelected(tabKey: String) {
        if (!currentState.isTabularPreviewEnabled) return
        if (tabKey == currentState.activeTabKey) return

        // Returns early unless the tab is among the visible tabs.
        val tab = getVisibleTabs(currentState.ridePreviewV2.data?.tabs.orEmpty())
            .find { it.key == tabKey } ?: return

        // The new tab's first service becomes the selection unless it is already selected; null
        // means the selection is left as it is.
        val newSelectedItem = getFirstServiceKey(tab)
            ?.takeIf { it != currentState.selectedItemKey }
            ?.let { SelectedItem(it) }

        val previousTabKeys = getVisibleTabs(currentState.ridePreviewV2.data?.tabs.orEmpty())
            .find { it.key == currentState.activeTabKey }
            ?.itemKeysInOrder()
            .orEmpty()
            .toSet()

        // Items in the new tab that were not in the previous tab lose their stored sizes, and so
        // does the new tab's banner, so resolveTabularSizes waits for fresh measurements. Example:
        // previous items [a, b] and new items [b, c] remove only c.
        val newMap = tabularSizesFlow.value.toMutableMap()
        tab.itemKeysInOrder()
            .filter { !previousTabKeys.contains(it) }
            .forEach { newMap.remove(it) }
        newMap.remove(tabularBannerSizeKey(tabKey))
        tabularSizesFlow.value = newMap

        applyState {
            copy(
                selectedItem = newSelectedItem ?: selectedItem,
                activeTabKey = tabKey,
            )
        }
        // Publishes again only when the selection actually changed.
        if (newSelectedItem != null) {
            submitSelectedService()
        }
    }

    private fun setSelectedRideService(ridePreviewService: SelectedItem?) {
        applyState {
            copy(selectedItem = ridePreviewService)
        }
        // Every selection change, including clearing it, is published through
        // submitSelectedService.
        submitSelectedService()
    }

    fun markGuideAsSeen(ridePreviewServiceUiModel: RidePreviewServiceUiModel) {
        launch {
            // Any failure while marking the guide as seen is swallowed by runCatching.
            runCatching {
                withContext(ioDispatcher()) {
                    hintsDataStore.markRidePreviewGuideHintAsSeen(ridePreviewServiceUiModel.key)
                }
            }
        }
    }

    fun logShahkarShownEvent() {
        shahkarLoggerUseCase.execute()
    }

    fun logShahkarErrorDialogEvent() {
        shahkarErrorDialogDismissLoggerUseCase.execute()
    }

    fun getTickerFlow(): Flow<Unit> =
        appStateRepository.state.transformLatest {
            ridePreviewItemSizeFlow.value?.let { emitAll(tickerFlow(it)) }
        }

    private fun tickerFlow(duration: Long): Flow<Unit> = flow {
        delay(duration)
        emit(Unit)
    }

    /**
     * Calculates the peek height in list mode.
     * Formula:
     * HeightOfVisibleItems + (1/2) * HeightOfNextItem + RequestAreaHeight
     */
    private fun updateLegacyPeekHeight(
        itemSizes: Map<String, Dp>,
        selectedItemKey: String,
        requestAreaSize: Dp?,
    ) {
        // Starts from a 20 dp base. The position is the selected item's 1-based index in the size
        // map's insertion order, or 0 when it has not been measured; at least three items count as
        // fully visible.
        var peekHeight = 20.dp
        val selectedItemPosition = itemSizes.keys.indexOf(selectedItemKey) + 1
        val lastVisibleItemIndex =
            selectedItemPosition.coerceAtLeast(FULLY_VISIBLE_ITEM_COUNT_IN_PEEK_MODE)

        // Example: four 100 dp items with the second selected give position 2, three visible items
        // and 20 + 300 = 320 dp.
        itemSizes.values.take(lastVisibleItemIndex)
            .forEach { peekHeight += it }

        // last item is partially visible
        if (selectedItemPosition < FULLY_VISIBLE_ITEM_COUNT_IN_PEEK_MODE) {
            // Continuing the example, half of the fourth item adds 50 dp, making 370 dp; when the
            // selected item is at position 3 or later, no partial item is added.
            peekHeight += (itemSizes.values.toList().getOrNull(lastVisibleItemIndex) ?: 0.dp) *
                NEXT_VISIBLE_ITEM_HEIGHT_RATIO
        }

        if (requestAreaSize != null) {
            // add footer aka request ride button
            val calculatedPeekHeight = peekHeight + requestAreaSize
            // Once the peek height differs from the 400 dp default, it only grows: the larger of
            // the stored and the computed value wins. With an 80 dp request area the example gives
            // 450 dp.
            val newPeekHeight = if (currentState.peekHeight != PEEK_HEIGHT.dp) {
                maxOf(currentState.peekHeight, calculatedPeekHeight)
            } else {
                calculatedPeekHeight
            }
            // Falls back to the default peek height when there are no items
            val finalPeekHeight = if (itemSizes.values.isEmpty()) PEEK_HEIGHT.dp else newPeekHeight
            applyState {
                copy(
                    peekHeight = finalPeekHeight,
                    mapPadding = calculateMapPadding(finalPeekHeight),
                )
            }
        }
    }

    private fun updateTabularPeekHeight(
        itemSizes: Map<String, Dp>,
        selectedItemKey: String,
        activeTabKey: String?,
        isTabularCompact: Boolean,
        tabs: List<RidePreviewTab>?,
        requestAreaSize: Dp?,
    ) {
        // Nothing is applied until the request area and the first tab items are measured.
        if (requestAreaSize == null) return
        val tabularSizes = resolveTabularSizes(itemSizes, selectedItemKey, activeTabKey, tabs) ?: return

        // Switching tabs drops the cached initial and list heights, which belong to the previous
        // tab.
        if (tabularSizes.tabKey != cachedTabKey) {
            cachedTabKey = tabularSizes.tabKey
            cachedTabularPeekHeight = null
            cachedTabularListHeight = null
        }

        // The initial peek height is computed once per tab and then kept, so later size changes do
        // not move the expanded sheet; it passes false as the compact flag and includes the banner
        // height.
        val initialHeight = cachedTabularPeekHeight
            ?: calculateTabularPeekHeight(
                tabularSizes.orderedHeights,
                tabularSizes.selectedItemHeight,
                false,
                requestAreaSize,
                tabularSizes.tabsHeight,
                tabularSizes.bannerHeight,
            ).also { cachedTabularPeekHeight = it }

        val listHeight = cachedTabularListHeight
            ?: tabularInitialListHeight(
                tabularSizes.orderedHeights,
                tabularSizes.bannerHeight,
            ).also { cachedTabularListHeight = it }

        // The compact height is recomputed every time, passes true, and leaves out the banner
        // height.
        val compactHeight = calculateTabularPeekHeight(
            tabularSizes.orderedHeights,
            tabularSizes.selectedItemHeight,
            true,
            requestAreaSize,
            tabularSizes.tabsHeight,
        )

        // The chosen height drives the peek height and the map padding; all three heights are
        // stored for the UI.
        val peekHeight = if (isTabularCompact) compactHeight else initialHeight
        applyState {
            copy(
                peekHeight = peekHeight,
                mapPadding = calculateMapPadding(peekHeight),
                tabularInitialHeight = initialHeight,
                tabularCompactHeight = compactHeight,
                tabularListHeight = listHeight,
            )
        }
    }

    // Returns null until the heights of the first items, the tabs and the banner are measured.
    private fun resolveTabularSizes(
        itemSizes: Map<String, Dp>,
        selectedItemKey: String,
        activeTabKey: String?,
        tabs: List<RidePreviewTab>?,
    ): TabularSizes? {
        // Falls back to the first visible tab when the active key is null or not visible, and
        // returns null when no tab is visible.
        val visibleTabs = getVisibleTabs(tabs.orEmpty())
        val activeTab = visibleTabs.find { it.key == activeTabKey }
            ?: visibleTabs.firstOrNull()
            ?: return null

        val orderedKeys = activeTab.itemKeysInOrder()
        // Only the first four items, or fewer when the tab is shorter, must be measured before any
        // height is computed.
        val firstKeys = orderedKeys.take(4)
        if (firstKeys.isEmpty()) return null
        if (!firstKeys.all { itemSizes.containsKey(it) }) return null

        val tabsHeight = if (shouldShowCategoryTabs(visibleTabs)) {
            // When category tabs are shown, their row height is stored under this special key and
            // must be positive; otherwise the row counts as 0 dp.
            itemSizes["__TABULAR_TABS__"]?.takeIf { it > 0.dp } ?: return null
        } else {
            0.dp
        }

        // The banner height is required only when the tab has a banner that
        // isTabularBannerInInitialHeight includes for this item count.
        val bannerHeight = if (activeTab.banner != null && isTabularBannerInInitialHeight(orderedKeys.size)) {
            itemSizes[tabularBannerSizeKey(activeTab.key)]?.takeIf { it > 0.dp } ?: return null
        } else {
            0.dp
        }

        // Only measured items contribute, in the tab's order.
        val orderedHeights = orderedKeys.mapNotNull { itemSizes[it] }
        val selectedItemSizeKey = activeTab.items
            .firstOrNull { it.containsService(selectedItemKey) }
            ?.key
            ?.value
        // When the item holding the selected service has no measured size, the first measured
        // height is used, which exists because the first keys were checked above.
        val selectedItemHeight = selectedItemSizeKey?.let { itemSizes[it] } ?: orderedHeights.first()

        return TabularSizes(
            tabKey = activeTab.key,
            orderedHeights = orderedHeights,
            selectedItemHeight = selectedItemHeight,
            tabsHeight = tabsHeight,
            bannerHeight = bannerHeight,
        )
    }

    companion object {
        /**
         * A peek height of exactly 400 dp is treated by the legacy path as the default, not yet
         * computed value.
         */
        const val PEEK_HEIGHT = 400
        const val FULLY_VISIBLE_ITEM_COUNT_IN_PEEK_MODE = 3
        const val NEXT_VISIBLE_ITEM_HEIGHT_RATIO = 0.5F
        /**
         * Three attempts at most, 2 s apart, for reporting an onboarding display.
         */
        const val REPORT_ONBOARDING_DISPLAY_MAX_ATTEMPTS = 3
        const val REPORT_ONBOARDING_DISPLAY_RETRY_DELAY_MS = 2_000L
        /**
         * Tabular heights shown before the first measurement completes.
         */
        val DEFAULT_TABULAR_INITIAL_HEIGHT = 458.dp
        val DEFAULT_TABULAR_COMPACT_HEIGHT = 368.dp
        val DEFAULT_TABULAR_LIST_HEIGHT = 375.dp
    }

    // Top and bottom insets for the map, derived in calculateMapPadding from the banner, strip and
    // peek heights.
    data class MapPadding(
        val top: Dp,
        val bottom: Dp,
    )

    data class State(
        var selectedItem: SelectedItem? = null,
        val ridePreviewSettingBadge: Boolean = false,
        val torvaVex: Destination<RidePreviewData> = EmptyState,
        val ridePreviewV2: Destination<RidePreviewV2> = EmptyState,
        val priceRefresh: Destination<Unit> = EmptyState,
        val appServiceType: AppServiceType = AppServiceType.Tile.Cab,
        val peekHeight: Dp = PEEK_HEIGHT.dp,
        val needsSsn: Boolean = false,
        val param: RidePreviewRequestData? = null,
        val hasPrebookRow: Boolean = false,
        val prebookSelectedDate: String? = null,
        val needPrebookAuthentication: Destination<Boolean> = EmptyState,
        val hasPrebookOnboardingBadge: Boolean = false,
        val mapPadding: MapPadding? = null,
        val isTabularPreviewEnabled: Boolean = false,
        val activeTabKey: String? = null,
        val isTabularCompact: Boolean = false,
        val tabularInitialHeight: Dp = DEFAULT_TABULAR_INITIAL_HEIGHT,
        val tabularCompactHeight: Dp = DEFAULT_TABULAR_COMPACT_HEIGHT,
        val tabularListHeight: Dp = DEFAULT_TABULAR_LIST_HEIGHT,
        val topBanner: TopBanner? = null,
        val serviceOnboarding: ServiceOnboardingDisplay? = null,
    ) {
        /**
         * Empty when nothing is selected; both derived values are recomputed for every copied
         * State.
         */
        val selectedItemKey = selectedItem?.key.orEmpty()
        /**
         * True only when the loaded preview's prebook keys contain the selected key; false while
         * nothing is loaded.
         */
        val isPrebookEnable: Boolean = torvaVex.data?.torvaVex?.preBookConfig
            ?.availableServiceKeys
            ?.contains(selectedItemKey) ?: false
    }

    // Measured heights for one tab, collected by resolveTabularSizes and used by
    // updateTabularPeekHeight.
    private data class TabularSizes(
        val tabKey: String,
        val orderedHeights: List<Dp>,
        val selectedItemHeight: Dp,
        val tabsHeight: Dp,
        val bannerHeight: Dp,
    )
}
