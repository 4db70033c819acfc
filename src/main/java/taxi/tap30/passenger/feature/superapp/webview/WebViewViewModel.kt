/*
 * Backs a super-app web view screen by holding one State with the URL whitelist, the current load
 * destination, the service domain, a load counter and the top-nav items, plus helpers the screen
 * calls. Each URL load bumps urlLoadId and marks the state as loading. It then resolves the
 * destination either through the session use case (fast path) or directly, and drops any result
 * whose id is no longer current. Top-nav items are built from string resources, then replaced by
 * the observed stream, and each list is paired with a TopNavResolver. pageChanged and
 * resolveUrlForOpen share that resolver, selectedTopNav and the per-item resolvedUrls map.
 * Construction starts the first load, app-state tracking and cookie setup; clearing cancels
 * app-state tracking and records a stopped session.
 */
package taxi.tap30.passenger.feature.superapp.webview

import analytics.SuperAppAnalyticsEvent
import app.analytics6.logEventWithUserId
import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.visibility.AppStateRepository as AppBackgroundForegroundStateRepository
import chaparclient.AnalyticsTracker
import com.google.gson.Gson
import app.config4.AppConfigSelectorUseCase
import app.config4.GetAppConfigUseCase
import cookies.SetHttpAccessTokenCookiesUseCase
import app.dispatch.DispatcherProvider
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.resource.Resource as Destination
import app.resource.Idle as EmptyState
import app.resource.Success as LoadedState
import app.resource.Loading as LoadingState
import analytics4.AnalyticsTracker as AnalyticsLogger
import app.basevm.BaseViewModel2 as BaseViewModel
import taxi.tap30.passenger.domain.entity.AppConfig
import taxi.tap30.passenger.domain.entity.Art
import taxi.tap30.passenger.domain.entity.GeneralFeatureConfig
import taxi.tap30.passenger.domain.entity.WebViewWhitelist
import taxi.tap30.passenger.domain.entity.appconfig.TopNavAction
import taxi.tap30.passenger.domain.entity.appconfig.TopNavItem
import taxi.tap30.passenger.feature.superapp.R
import analytics.tracking.GetBottomSheetTextGuideUseCase as EventLevel
import analytics.tracking.AnalyticsEventTracker as EventTrackerUseCase
import analytics.tracking.BodyTextStyles as EventType
import app.analytics.activity.ActivityRecord as EventPayload
import app.config4.UserIdUseCase as GetUserIdUseCase
import app.superapp.topnav.EnsureSessionForDomainUseCase
import app.superapp.topnav.FastPathConfigProvider as FastPathConfig
import app.superapp.topnav.ObserveTopNavigationUseCase
import app.superapp.topnav.ResolvedUrl as PackageValue
import app.webview.GetWebViewWhitelistUseCase as GetAllowedHostsUseCase
import app.webview.IsUrlWhitelistedUseCase
import webview2.TopNavResolver
import app.webview.WebViewWhitelistKt.withHost as buildWebViewWhitelist
import appinfo.AppInfoProvider as GetXAgentUseCase

/**
 * The initial state is built by a companion function from constructor arguments, because no
 * instance members exist yet when the base class receives it; getAllowedHosts and
 * getAppConfigUseCase are used only there.
 */
class WebViewViewModel(
    getAllowedHosts: GetAllowedHostsUseCase,
    private val isUrlWhitelisted: IsUrlWhitelistedUseCase,
    private val getXAgent: GetXAgentUseCase,
    private val gson: Gson,
    private val eventTrackerUseCase: EventTrackerUseCase,
    private val appStateRepository: AppBackgroundForegroundStateRepository,
    private val ensureSessionForDomainUseCase: EnsureSessionForDomainUseCase,
    val startingUrl: String,
    private val fastPathConfig: FastPathConfig,
    private val appConfigSelectorUseCase: AppConfigSelectorUseCase,
    private val setHttpAccessTokenCookiesUseCase: SetHttpAccessTokenCookiesUseCase,
    private val getUserIdUseCase: GetUserIdUseCase,
    private val analytics: AnalyticsTracker,
    /**
     * Context used to resolve top-nav labels from string resources.
     */
    private val appContext: Context,
    private val observeTopNavigationUseCase: ObserveTopNavigationUseCase,
    getAppConfigUseCase: GetAppConfigUseCase,
    coroutineDispatcherProvider: DispatcherProvider,
) : BaseViewModel<WebViewViewModel.State>(
    initialState = initialState(
        getAllowedHosts,
        startingUrl,
        getAppConfigUseCase,
    ),
    coroutineDispatcherProvider = coroutineDispatcherProvider,
) {

    /**
     * Assigned in init through observeAppStateChanges and cancelled in trackSessionStopped, so it
     * is always set before onCleared reads it.
     */
    lateinit var observeOnAppState: Job
    /**
     * Holds only the most recent load; each loadUrl cancels and replaces it.
     */
    private var loadJob: Job? = null
    /**
     * Starts with no items, is replaced as a whole whenever the item list changes, and is what
     * pageChanged matches URLs against.
     */
    private var topNavItems: TopNavResolver = TopNavResolver(emptyList())
    /**
     * A flag the screen sets and reads through the three methods below; nothing in this class acts
     * on it.
     */
    private var pendingClearHistory = false

    /**
     * Tracks which top-nav service is currently loaded. Null means the user
     * navigated to an off-top-nav URL and no selection should be highlighted.
     */
    private val _selectedTopNav = MutableStateFlow<String?>(null)
    /**
     * Read-only view of the selection; only pageChanged and resolveUrlForOpen write it.
     */
    val selectedTopNav: StateFlow<String?> = _selectedTopNav

    val serviceKey = ""

    /**
     * Per top-nav item id, the exact URL the user last landed on for that
     * service. Replaying this value (instead of the item's canonical landing URL)
     * reopens the service at its previous location.
     */
    private val resolvedUrls = mutableMapOf<String, String>()

    /**
     * The order matters: loadUrl reads the initial state, whose urlLoadId is 0, so the first load
     * gets id 1. refreshTopNavItems fills the items synchronously before observeTopNavigation
     * launches the stream that later replaces them.
     */
    init {
        loadUrl(url = startingUrl)
        observeAppStateChanges()
        setAccessCookies()

        refreshTopNavItems()
        observeTopNavigation()
    }

    fun hasPendingClearHistory(): Boolean = pendingClearHistory

    fun disablePendingClearHistory() {
        pendingClearHistory = false
    }

    fun enablePendingClearHistory() {
        pendingClearHistory = true
    }

    /**
     * Reads the config on every call rather than caching it, so the fast path can change between
     * loads.
     */
    fun isFastPathEnabled() = fastPathConfig().enable

    fun apiFailed(
        code: Int,
        path: String,
    ) {
        eventTrackerUseCase.execute(
            EventPayload(
                label = EventType.API_REQUEST_FAILED,
                status = EventLevel.ERROR,
                apiCallStatusCode = code,
                apiCallUrl = path,
            ),
        )
    }

    /**
     * A null result from the selector, meaning no config to read, counts as disabled.
     */
    fun isTopNavigationEnabled(): Boolean =
        appConfigSelectorUseCase(::isTopNavEnabled) ?: false

    fun isTopNavigationCachingEnabled(): Boolean =
        appConfigSelectorUseCase(::isTopNavCacheEnabled) ?: false

    // Defaults to ON when no location-bridge config is available.
    fun locationBridgeConfig(): GeneralFeatureConfig =
        appConfigSelectorUseCase(::selectLocationBridgeConfig) ?: GeneralFeatureConfig.on

    /**
     * Uses the whitelist current at call time, which grows as each load adds its hosts.
     */
    fun isUrlWhitelisted(url: Uri) = isUrlWhitelisted.execute(
        url,
        currentState.whiteList,
    )

    fun loadError(errorCodeMessage: String, endpoint: String) {
        eventTrackerUseCase.execute(
            EventPayload(
                label = EventType.VENTURE_ERROR,
                apiCallErrorReason = errorCodeMessage,
                apiCallUrl = endpoint,
                status = EventLevel.ERROR,
            )
        )
    }

    fun loadUrl(url: String) {
        // Cancel any in-flight load so a later navigation always wins
        loadJob?.cancel()

        // The id tags this load. For example, if urlLoadId is 3 this load takes 4; if another
        // loadUrl runs before this flow emits, the state moves to 5 and every update carrying 4
        // leaves the state unchanged.
        val loadId = currentState.urlLoadId + 1
        // Adds the new URL's host to the whitelist, sets LoadingState and updates serviceDomain
        // before any async work, so showVentureSplash sees a pending load at once.
        applyState { withLoadedUrl(url, loadId) }

        // The flow is cold, so nothing here runs until the launched job collects it.
        val fastPathFlow =
            flow<Destination<PackageValue>> {
                if (isFastPathEnabled()) {
                    emitAll(ensureSessionForDomainUseCase(url))
                } else {
                    // Without the fast path the destination is the requested URL itself, already
                    // loaded, with a null second field.
                    emit(LoadedState(PackageValue(url, null)))
                }
            }
        loadJob =
            viewModelScope.launch(ioDispatcher()) {
                fastPathFlow
                    .catch {
                        it.printStackTrace()
                        applyState {
                            if (urlLoadId == loadId) {
                                copy(url = LoadedState(PackageValue(url, null)))
                            } else {
                                this
                            }
                        }
                    }.collect { destination ->
                        applyState {
                            if (urlLoadId != loadId) {
                                this
                            } else {
                                // When the destination carries data, its finalUrl is added to the
                                // whitelist so a redirected host is allowed; states without data
                                // keep the whitelist. The url field always takes the new
                                // destination.
                                copy(
                                    whiteList =
                                        destination
                                            .data
                                            ?.let { packageValue ->
                                                buildWebViewWhitelist(
                                                    whiteList,
                                                    packageValue.finalUrl,
                                                )
                                            }
                                            ?: whiteList,
                                    url = destination,
                                )
                            }
                        }
                    }
            }
    }

    /**
     * Updates the resolver and the state together so URL matching and the displayed items use the
     * same list.
     */
    fun refreshTopNavItems() {
        val items = buildTopNavItems()
        topNavItems = TopNavResolver(items)
        applyState { withTopNavItems(items) }
    }

    /**
     * Tracking runs before super.onCleared so the stop event is sent while the view model is still
     * active.
     */
    override fun onCleared() {
        trackSessionStopped()
        super.onCleared()
    }

    /** Stops observing the app state and tracks SESSION_STOPPED. Called from onCleared(). */
    private fun trackSessionStopped() {
        observeOnAppState.cancel()

        eventTrackerUseCase.execute(
            EventPayload(
                label = EventType.SESSION_STOPPED,
                status = EventLevel.NONE,
                canceled = true,
            ),
            shouldBatch = false,
        )
    }

    /**
     * Keeps [selectedTopNav] in sync with the given page URL and remembers the
     * URL for the matched top-nav item. Pages on the accounts host are ignored.
     */
    fun pageChanged(url: String) {
        // A URL that fails to parse gives a null host, which skips the accounts-host check below.
        val currentHost = runCatching {
            Uri.parse(url).host?.lowercase()
        }.getOrNull()

        // The current selection is passed to find as well, so matching can take the already
        // selected item into account.
        val matchedItem = topNavItems.find(url, _selectedTopNav.value)

        // Pages on the accounts host or any of its subdomains return early, leaving both the
        // selection and the stored URLs as they were.
        if (currentHost != null && isSameOrSubdomainHost(
                host = currentHost,
                domain = "accounts.ridehub.example"
            )
        ) return

        if (matchedItem != null) {
            // Two writes, independent purposes:
            // 1. _selectedTopNav → highlights the correct nav button in the UI.
            // 2. resolvedUrls    → stores where the user actually landed so the
            //    next open of this item replays their last location, not the
            //    canonical landing URL. Per-item so each service keeps its own
            //    independent history.
            resolvedUrls[matchedItem.id] = url
            // Stored per item id, so each service keeps its own last location.
            _selectedTopNav.value = matchedItem.id
        } else {
            // Leaving every top-nav service clears the highlight but keeps each item's stored URL.
            _selectedTopNav.value = null
        }
    }

    // The leading dot keeps hosts that merely share a suffix with [domain] from matching.
    private fun isSameOrSubdomainHost(
        host: String,
        domain: String,
    ): Boolean = host == domain || host.endsWith(".$domain")

    /**
     * Waits 500 ms before collecting, then records an event only for FOREGROUND and BACKGROUND;
     * any other state is ignored. The job is kept so trackSessionStopped can cancel it.
     */
    fun observeAppStateChanges() {
        observeOnAppState=launch {
            delay(500.milliseconds)
            appStateRepository.state.collect { currentState ->
                if (currentState == AppBackgroundForegroundStateRepository.VisibilityState.FOREGROUND) {
                    eventTrackerUseCase.execute(
                        EventPayload(
                            label = EventType.App_Foregrounded,
                            status = EventLevel.NONE,
                        ),
                    )
                } else if (currentState == AppBackgroundForegroundStateRepository.VisibilityState.BACKGROUND) {
                    eventTrackerUseCase.execute(
                        EventPayload(
                            label = EventType.App_Backgrounded,
                            status = EventLevel.NONE,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Returns null when the item is already selected, so there is nothing to switch. For example,
     * the first open of "food" returns its canonical URL; once pageChanged has stored a deeper
     * food page, reopening it from another service returns that page.
     */
    fun resolveUrlForOpen(item: TopNavItem): String? {
        if (_selectedTopNav.value == item.id) return null

        // Items whose action is not SwitchUrl, such as the "cab" deep link, get null here and are
        // handled elsewhere.
        val action = item.action as? TopNavAction.SwitchUrl ?: return null

        // per-item cached URL (preserves per-service navigation history)
        val url = resolvedUrls[item.id]
            ?: action.url

        // The selection is set before the page loads, so a second tap on the same item in the
        // meantime returns null.
        _selectedTopNav.value = item.id
        return url
    }

    fun observeTopNavigation() {
        // Passes the default items to the use case, and each emission replaces both the resolver
        // and the state's list. Any exception is printed and ends the observation, leaving the
        // last list in place.
        viewModelScope.launch(ioDispatcher()) {
            try {
                val items = buildTopNavItems()
                observeTopNavigationUseCase.execute(items)
                    .collect { resolvedItems ->
                        topNavItems = TopNavResolver(resolvedItems)
                        applyState { copy(topNavItems = resolvedItems.toImmutableList()) }
                    }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns the default top-nav items with their labels resolved from the
     * app's string resources.
     */
    fun buildTopNavItems(): ImmutableList<TopNavItem> =
        kotlinx.collections.immutable.persistentListOf(
            TopNavItem(
                id = "cab",
                title = appContext.getString(R.string.top_nav_sollafen),
                icon = Art.Resource(R.drawable.ic_car_artwork),
                action = TopNavAction.DeepLink(
                    uri = "ridehub://superapp?serviceKey=CAB",
                )
            ),
            TopNavItem(
                id = "food",
                title = appContext.getString(R.string.top_nav_food),
                icon = Art.Resource(R.drawable.ic_food),
                action = TopNavAction.SwitchUrl(
                    url = "https://eats.ridehub.example/?source_app=ANDROID&utm_source=WEBAPP",
                )
            ),
            TopNavItem(
                id = "market",
                title = appContext.getString(R.string.top_nav_market),
                icon = Art.Resource(R.drawable.ic_market),
                action = TopNavAction.SwitchUrl(
                    url = "https://www.groceries.ridehub.example/?source_app=ANDROID",
                )
            ),
            TopNavItem(
                id = "shop",
                title = appContext.getString(R.string.top_nav_shop),
                icon = Art.Resource(R.drawable.ic_shop),
                action = TopNavAction.SwitchUrl(
                    url = "https://store.ridehub.example/superapp?source_app=ANDROID&utm_source=ridehub",
                )
            ),
            TopNavItem(
                id = "garage",
                title = appContext.getString(R.string.top_nav_garage),
                icon = Art.Resource(R.drawable.ic_garag),
                action = TopNavAction.SwitchUrl(
                    url = "https://autocare.ridehub.example?channel=super-app&source_app=ANDROID&utm_medium=button&utm_source=super-app",
                )
            ),
            TopNavItem(
                id = "doctor",
                title = appContext.getString(R.string.top_nav_doctor),
                icon = Art.Resource(R.drawable.ic_doctor),
                action = TopNavAction.SwitchUrl(
                    url = "https://clinic.ridehub.example/app/superapp?source_app=ANDROID&utm_campaign=test&utm_medium=suapp&utm_source=RIDEHUB",
                ),
            ),
        )

    /**
     * Sets the access-token cookies for one fixed origin, once, when the view model is created.
     */
    fun setAccessCookies() {
        setHttpAccessTokenCookiesUseCase.execute("https://app.ridehub.example")
    }

    /**
     * Records an error-level crash event flagged with appCrashed.
     */
    fun ventureCrashed() {
        eventTrackerUseCase.execute(
            EventPayload(
                label = EventType.APP_CRASHED,
                status = EventLevel.ERROR,
                crashed = true,
            ),
        )
    }

    /**
     * The splash shows only while the fast path is on and the current load has not resolved yet.
     */
    fun showVentureSplash() = isFastPathEnabled() && currentState.url is LoadingState

    /**
     * Serializes the web-view agent data to JSON with the injected Gson.
     */
    fun webViewXAgent(): String = gson.toJson(getXAgent.execute().webViewXAgentData())

    /**
     * Logs the clicked top-nav item type to analytics and Analytics.
     */
    internal fun topNavItemClick(item: TopNavItem) {
        // The analytics log and the tracker event both use the item's id as item_type.
        AnalyticsLogger.log(
            logEventWithUserId(
                eventName = "superapp_top_nav_click",
                userId = getUserIdUseCase.execute(),
                params = mapOf("item_type" to item.id),
            ),
        )
        analytics.trackEvent(
            eventId = SuperAppAnalyticsEvent.TopNavItemClick,
            extraPayload = mapOf("item_type" to item.id)
        )
    }

    /**
     * A single immutable snapshot that every update replaces through copy. urlLoadId only
     * increases, and whiteList only gains hosts as URLs load.
     */
    data class State(
        val whiteList: WebViewWhitelist,
        val url: Destination<PackageValue> = EmptyState,
        val serviceDomain: String,
        val urlLoadId: Long = 0L,
        val topNavItems: ImmutableList<TopNavItem> = persistentListOf(),
        val shouldShowWebViewLoadStates: Boolean = false,
    )

    /**
     * The three policy functions are public so callers can pass them as function references to the
     * config selector.
     */
    companion object {
        /**
         * The whitelist starts from the allowed hosts plus the starting URL. serviceDomain falls
         * back when the URL has no host, and load-state display is on only when the config value
         * exists and is enabled; it is fixed for the view model's lifetime.
         */
        private fun initialState(
            getAllowedHosts: GetAllowedHostsUseCase,
            startingUrl: String,
            getAppConfigUseCase: GetAppConfigUseCase
        ) = State(
            whiteList = buildWebViewWhitelist(getAllowedHosts.execute(), startingUrl),
            serviceDomain = Uri.parse(startingUrl).host ?: "",
            shouldShowWebViewLoadStates = getAppConfigUseCase.execute().value?.webViewLoadStates?.enable == true,
        )

        /**
         * Used only by loadUrl to reset the state for a new load under the given id.
         */
        private fun State.withLoadedUrl(
            url: String,
            loadId: Long,
        ) = copy(
            whiteList = buildWebViewWhitelist(whiteList, url),
            url = LoadingState,
            serviceDomain = Uri.parse(url).host ?: "",
            urlLoadId = loadId,

            )

        // Policy: top-nav caching is on only when top navigation itself is enabled.
        fun isTopNavCacheEnabled(appConfig: AppConfig): Boolean =
            appConfig.webViewTopNavigation.enable && appConfig.webViewTopNavigation.cacheEnabled

        // Policy: read AppConfig's top-nav enable flag.
        fun isTopNavEnabled(appConfig: AppConfig): Boolean =
            appConfig.webViewTopNavigation.enable

        // Policy: extract the location-bridge config from AppConfig.
        fun selectLocationBridgeConfig(appConfig: AppConfig): GeneralFeatureConfig? =
            appConfig.superAppLocationBridge

        // Pure helper: returns a new State with updated top-nav items.
        private fun State.withTopNavItems(items: ImmutableList<TopNavItem>): State = copy(topNavItems = items)
    }
}
