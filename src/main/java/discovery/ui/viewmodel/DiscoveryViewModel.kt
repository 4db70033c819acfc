/*
 * Keeps the discovery screen's sections with a loading status for each, and sends the screen's
 * analytics events. Layout emissions from the repository go to onSectionsLoaded, which prunes and
 * seeds sectionStates and publishes every section inside a Success in State. updateSectionStatus
 * later patches one section's content in place. Visibility callbacks raise lastVisibleIndex and
 * pass the sections up to that index to the sequential loading use case. Location changes and
 * retry requests reuse that bound, and the logging methods launch their analytics calls on the io
 * dispatcher.
 */
package discovery.ui.viewmodel

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import app.analytics5.CrashReporter
import app.analytics5.trackEvent
import app.deliverto.DeliverToLocationStore
import discovery.DiscoveryLayout
import discovery.SectionContent as DiscoverySectionData
import discovery.Section
import discovery.SectionType
import repository.DiscoveryRepository
import app.discovery.usecase.LoadSectionsSequentiallyUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.analytics6.AnalyticsEvent
import app.analytics6.EventSource
import app.analytics6.trackUserLocationChipsClick
import app.state3.StartupCoordinator
import app.places.model.UserLocationState
import app.promo.SectionUiModel
import app.promo.toUiModel
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.startup.StartupTracer
import app.startup.TileClickSource
import app.architecture.StatefulFlowViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Starts from State(), whose sections stay Loading until the first non-null layout reaches
 * onSectionsLoaded.
 */
class DiscoveryViewModel(
    private val layoutRepository: DiscoveryRepository,
    private val loadSectionsSequentiallyUseCase: LoadSectionsSequentiallyUseCase,
    private val superAppUserLocationRepository: DeliverToLocationStore,
    private val startupInitRepository: StartupCoordinator,
    internal val analytics: CrashReporter,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<DiscoveryViewModel.State>(State(), coroutineDispatcherProvider) {
    /**
     * Highest index reported visible so far. It starts at -1 so that take(lastVisibleIndex + 1)
     * gives an empty list before any section is seen. onSectionVisible only ever raises it.
     */
    private var lastVisibleIndex = -1
    /**
     * Current layout order, replaced whole by onSectionsLoaded and read by index for every
     * visibility bound.
     */
    private var sections = emptyList<Section>()

    // Banner item views are logged once per rank and id until resetSeenItems() is called
    internal val seenItemKeys = Collections.synchronizedSet(mutableSetOf(""))
    /**
     * Captured at construction, so the collector below skips an emission equal to this value
     * instead of clearing statuses on start.
     */
    private var selectedLocation = superAppUserLocationRepository.selectedLocation.value

    /**
     * Status per Section.key, written from io coroutines through updateSectionStatus and pruned on
     * layout changes. A missing key reads as Idle through getSectionStatus.
     */
    private val sectionStates = ConcurrentHashMap<String, Resource<DiscoverySectionData>>()

    /**
     * observeLayout starts undispatched, so its coroutine runs in the caller's thread until its
     * first suspension. The remote fetch is launched last.
     */
    init {
        observeLayout()
        observeSelectedLocation()
        observeRetryRequests()
        loadInitialSections()
    }

    /**
     * Only non-null layouts pass, and each one replaces sections and republishes the whole list.
     */
    private fun observeLayout() {
        val layout = layoutRepository.getLayout().filterNotNull()
        viewModelScope.launch(immediateDispatcher(), CoroutineStart.UNDISPATCHED) {
            layout.collect { onSectionsLoaded(it) }
        }
    }

    private fun observeSelectedLocation() {
        val locations = superAppUserLocationRepository.selectedLocation
        viewModelScope.launch(ioDispatcher()) {
            locations.collect { location ->
                if (location == selectedLocation) return@collect
                selectedLocation = location
                // Old statuses are dropped first. Until new ones are written, getSectionStatus
                // reports Idle for every key.
                sectionStates.clear()
                // With no resolved location nothing is reloaded, so every section stays Idle.
                if (location == UserLocationState.NotResolved) {
                    return@collect
                }
                // Reloaded whatever their status, after any batch still loading for the previous
                // location has written its result.
                loadSectionsSequentiallyUseCase.reloadPromotions(
                    sections = sections.take(lastVisibleIndex + 1),
                    stateOf = { getSectionStatus(it.key) },
                    updateState = ::updateSectionStatus,
                )
            }
        }
    }

    /**
     * Each retry request re-runs only the sections that failed within the visible range.
     */
    private fun observeRetryRequests() {
        val retryRequests = startupInitRepository.observeRetryRequests()
        viewModelScope.launch(ioDispatcher()) {
            retryRequests.collect { loadVisibleSections() }
        }
    }

    /**
     * Only refreshes the repository; the resulting layout arrives through the flow collected in
     * observeLayout.
     */
    private fun loadInitialSections() {
        viewModelScope.launch(ioDispatcher()) {
            layoutRepository.fetchRemoteAndUpdateCache()
        }
    }

    /**
     * Records the interaction for startup tracing synchronously, then logs on io. Rank and
     * position arrive zero-based and are sent one-based, so rank 0 and position 2 are sent as rank
     * 1 and position 3.
     */
    fun bannerDiscoveryItemClickLog(
        id: String,
        variant: String,
        type: String,
        rank: Int,
        position: Int,
        title: String? = null,
    ) {
        StartupTracer.onInteraction(TileClickSource.BannerClick)
        viewModelScope.launch(ioDispatcher()) {
            try {
                analytics.trackEvent(
                    AnalyticsEvent.SuperappBannerClickEvent(variant, id, title),
                    mapOf(
                        "kind" to "banner",
                        "type" to type,
                        "position" to position + 1,
                        "rank" to rank + 1,
                    )
                )
            } catch (throwable: Throwable) {
                // The error is printed and swallowed, so a failing analytics call does not reach
                // the coroutine's exception handler.
                throwable.printStackTrace()
            }
        }
    }

    fun bannerDiscoverySectionViewLog(
        ids: List<String>,
        sectionId: String,
        title: String?,
        rank: Int,
    ) {
        // No event is sent for a section with no items.
        if (ids.isEmpty()) return
        viewModelScope.launch(ioDispatcher()) {
            try {
                analytics.trackEvent(
                    AnalyticsEvent.SuperappBannerSectionViewEvent(sectionId, title),
                    mapOf(
                        "kind" to "banner",
                        "rank" to rank + 1,
                    )
                )
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    /**
     * A null type is sent as the text "null" by toString().
     */
    fun bannerDiscoveryItemViewLog(
        id: String,
        variant: String?,
        type: String?,
        rank: Int,
        position: Int,
        title: String? = null,
    ) {
        viewModelScope.launch(ioDispatcher()) {
            try {
                // Set.add returns false for a key that is already present, so a banner item is
                // logged only on its first view for that rank and id; rank 1 with id "42" gives
                // the key "bannerV1_42".
                if (seenItemKeys.add("bannerV${rank}_${id}")) {
                    analytics.trackEvent(
                        AnalyticsEvent.SuperappBannerItemViewEvent(variant, id, title),
                        mapOf(
                            "kind" to "banner",
                            "type" to type.toString(),
                            "rank" to (rank + 1),
                            "position" to position + 1,
                        )
                    )
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    /**
     * Unlike the banner item log, this sends an event on every call, with no seen-key check.
     */
    fun discountDiscoveryItemViewLog(id: String, rank: Int, position: Int) {
        viewModelScope.launch(ioDispatcher()) {
            try {
                analytics.trackEvent(
                    AnalyticsEvent.SuperappDiscountItemViewEvent(id),
                    mapOf(
                        "kind" to "discount",
                        "rank" to rank + 1,
                        "position" to position + 1,
                    )
                )
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    fun discountDiscoverySectionViewLog(ids: List<String>, rank: Int) {
        viewModelScope.launch(ioDispatcher()) {
            try {
                analytics.trackEvent(
                    AnalyticsEvent.SuperappDiscountSectionViewEvent(),
                    mapOf(
                        "kind" to "discount",
                        "rank" to rank + 1,
                    )
                )
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    fun promoDiscoveryItemViewLog(
        promoId: String,
        itemId: String,
        rank: Int,
        position: Int,
        title: String? = null,
    ) {
        viewModelScope.launch(ioDispatcher()) {
            try {
                analytics.trackEvent(
                    AnalyticsEvent.SuperappPromoItemViewEvent(true, promoId, itemId),
                    mapOf(
                        "kind" to "promo",
                        "rank" to rank + 1,
                        "position" to position + 1,
                    )
                )
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    fun promoDiscoverySectionViewLog(
        id: String,
        rank: Int,
        title: String? = null,
        categoryId: String? = null,
    ) {
        viewModelScope.launch(ioDispatcher()) {
            try {
                analytics.trackEvent(
                    AnalyticsEvent.SuperappPromoViewEvent(true, id, title),
                    mapOf(
                        "kind" to "promo",
                        "rank" to rank + 1,
                    )
                )
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    fun promoItemClick(
        promoId: String,
        itemId: String,
        rank: Int,
        type: String,
        position: Int,
        title: String? = null,
        categoryId: String? = null,
    ) {
        viewModelScope.launch(ioDispatcher()) {
            try {
                analytics.trackEvent(
                    AnalyticsEvent.SuperappPromoItemClickEvent(true, promoId, title),
                    mapOf(
                        "kind" to "promo",
                        "type" to type,
                        "position" to position + 1,
                        "rank" to rank + 1,
                    )
                )
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    /**
     * Position goes into the event unchanged and into the properties one-based, so position 0 is
     * sent as 0 and as 1.
     */
    fun promoScrolledLog(promoId: String, rank: Int, position: Int, title: String? = null) {
        viewModelScope.launch(ioDispatcher()) {
            try {
                analytics.trackEvent(
                    AnalyticsEvent.SuperappPromoScrolledEvent(true, position),
                    mapOf(
                        "kind" to "promo",
                        "rank" to rank + 1,
                        "position" to position + 1,
                    )
                )
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    /**
     * Runs on io with no properties attached.
     */
    fun searchBarView() {
        viewModelScope.launch(ioDispatcher()) {
            analytics.trackEvent(
                AnalyticsEvent.SuperappSearchViewEvent(),
                emptyMap()
            )
        }
    }

    fun searchBarClick() {
        viewModelScope.launch(ioDispatcher()) {
            analytics.trackEvent(
                AnalyticsEvent.SuperappSearchBarClickEvent,
                emptyMap()
            )
        }
    }

    /**
     * Unknown keys are ignored. Seeing index 2 after index 5 leaves lastVisibleIndex at 5, but the
     * loads started here still cover only sections 0 through 2.
     */
    fun onSectionVisible(sectionKey: String) {
        val index = sections.indexOfFirst { it.key == sectionKey }

        if (index < 0) return

        lastVisibleIndex = index.coerceAtLeast(lastVisibleIndex)
        // Runs synchronously before the launch, so any status it sets is already in sectionStates
        // when the use case reads it through stateOf.
        loadPromoSectionsUpTo(index)
        viewModelScope.launch(ioDispatcher()) {
            // The use case reads and writes through getSectionStatus and updateSectionStatus, so
            // its results land in both sectionStates and State.
            loadSectionsSequentiallyUseCase.execute(
                sections = sections.take(index + 1),
                startIndex = Int.MAX_VALUE,
                stateOf = { getSectionStatus(it.key) },
                updateState = ::updateSectionStatus,
            )
        }
    }

    /**
     * After clearing, every banner item is logged again on its next view.
     */
    fun resetSeenItems() {
        seenItemKeys.clear()
    }

    /**
     * Statuses of sections still in the layout survive, removed keys are dropped, and new keys
     * start Idle. For example, old keys a and b with a new layout of b and c keep b's status and
     * add c as Idle.
     */
    fun onSectionsLoaded(layout: DiscoveryLayout) {
        sections = layout.sections

        val currentKeys = sections.map(Section::key).toSet()

        // Removing keys from the map's key view removes those entries from the map itself.
        sectionStates.keys.retainAll(currentKeys)

        // putIfAbsent keeps any existing status, so getValue below finds an entry for every
        // section.
        sections.forEach { sectionStates.putIfAbsent(it.key, Idle) }

        val uiSections = sections.map { section ->
            section.toUiModel(
                sectionStates.getValue(section.key)
                    .map(DiscoverySectionData::toUiModel)
            )
        }.toImmutableList()

        // State becomes Success as soon as a layout exists, even while sections are Idle or
        // Loading. Each section's own status travels in its ui model's content.
        applyState { copy(sections = Success(uiSections)) }
    }

    /**
     * Writes the map first and then patches the matching ui model. Before the first layout, State
     * holds no Success, so only the map changes.
     */
    private fun updateSectionStatus(section: Section, status: Resource<DiscoverySectionData>) {
        sectionStates[section.key] = status

        val content = status.map(DiscoverySectionData::toUiModel)
        applyState {
            val current = (this.sections as? Success<ImmutableList<SectionUiModel>>)?.data
                ?: return@applyState this
            // Matching is by key, so a section that is not already in the list is not added.
            val updated = current.map { uiModel ->
                if (uiModel.key == section.key) uiModel.copy(content = content) else uiModel
            }.toImmutableList()
            copy(sections = Success(updated))
        }
    }

    /**
     * Goes on only while the selected location is NotResolved. In that case, promo sections up to
     * maxIndex that are still Idle are marked Loading.
     */
    private fun loadPromoSectionsUpTo(maxIndex: Int) {
        if (!isNoLocationSelected()) return

        sections.take(maxIndex + 1)
            .filter { it.type == SectionType.PROMO && getSectionStatus(it.key) is Idle }
            .forEach { updateSectionStatus(it, Loading) }

        // Reads the location again, since it can change between the first check and this one.
        if (!isNoLocationSelected()) {
            logVisiblePromoSections()
        }
    }

    /**
     * Works from a snapshot of lastVisibleIndex. It returns early unless a visible section is
     * Failure. Failed sections are reset to Idle before the use case runs over the visible range.
     */
    private fun loadVisibleSections() {
        val visibleIndex = lastVisibleIndex

        val visible = sections.take(visibleIndex + 1)
        val failedSections = visible.filter { getSectionStatus(it.key) is Failure }

        if (failedSections.isEmpty()) return

        failedSections.forEach {
            updateSectionStatus(it, Idle)
        }

        loadPromoSectionsUpTo(visibleIndex)

        viewModelScope.launch(ioDispatcher()) {
            loadSectionsSequentiallyUseCase.execute(
                sections = sections.take(visibleIndex + 1),
                startIndex = Int.MAX_VALUE,
                stateOf = { getSectionStatus(it.key) },
                updateState = ::updateSectionStatus,
            )
        }
    }

    /**
     * A null suggestion id is replaced by the fixed default id string. This call runs on the
     * caller's thread, not in a coroutine.
     */
    fun userLocationChipsClick(suggestionId: String?, isChecked: Boolean) {
        analytics.trackUserLocationChipsClick(
            suggestionId ?: "DEFAULT_DELIVER_TO_SUGGESTION_ID",
            EventSource.HOME,
            isChecked
        )
    }

    /**
     * Returns without launching when no section up to lastVisibleIndex is PROMO. Otherwise only
     * the promo sections in that range are passed on.
     */
    private fun logVisiblePromoSections() {
        val promoSections = sections
            .take(lastVisibleIndex + 1)
            .takeIf { it.any { section -> section.type == SectionType.PROMO } }
            ?: return

        viewModelScope.launch(ioDispatcher()) {
            // Checked again inside the coroutine, because the location can change before the io
            // dispatcher runs it.
            if (isNoLocationSelected()) return@launch
            loadSectionsSequentiallyUseCase.execute(
                sections = promoSections.filter { it.type == SectionType.PROMO },
                startIndex = Int.MAX_VALUE,
                stateOf = { getSectionStatus(it.key) },
                updateState = ::updateSectionStatus,
            )
        }
    }

    /**
     * Keys never stored, or cleared by a location change, read as Idle.
     */
    fun getSectionStatus(sectionKey: String): Resource<DiscoverySectionData> {
        return sectionStates[sectionKey] ?: Idle
    }

    /**
     * Reads the repository's current value instead of the selectedLocation field, so it can differ
     * from the last location observeSelectedLocation handled.
     */
    private fun isNoLocationSelected(): Boolean {
        return superAppUserLocationRepository.selectedLocation.value ==
            UserLocationState.NotResolved
    }

    @Stable
    data class State(
        val sections: Resource<ImmutableList<SectionUiModel>> = Loading,
    )
}
