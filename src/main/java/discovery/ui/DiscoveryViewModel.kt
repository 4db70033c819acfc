/*
 * Drives the discovery screen: it receives a section layout, keeps a load state for each section
 * and publishes both as one immutable `State`. Layout results go through `onSectionsLoaded`, which
 * rebuilds the UI list from the private `sectionStates` map. Later per-section changes go through
 * `updateSectionState`, which patches only the matching UI item. `onSectionVisible` and
 * `loadNextSections` advance `lastVisibleIndex` and move sections between empty, loading and error
 * states. Most public methods only record analytics events, each in a coroutine on the IO
 * dispatcher.
 */
package discovery.ui

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.analytics.trackEvent
import app.availability.RidePreview
import app.dispatch.DispatcherProvider
import app.location.DeliveryPackageDetailOptions
import app.model.UserLocationState
import app.page.InteractionType
import app.page.SuperAppPageKt
import app.state.Destination
import app.state.EmptyState
import app.state.ErrorDestination
import app.state.LoadedState
import app.state.LoadingState
import app.tracking.DiscoveryEvent
import app.tracking.Origin
import app.tracking.trackUserLocationChipsClick
import discovery.data.LayoutRepository
import discovery.domain.DiscoverySection
import discovery.domain.DiscoverySectionData
import discovery.domain.DiscoverySections
import discovery.domain.SectionType
import discovery.usecase.PackageType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.basevm.BaseViewModel2 as BaseViewModel

class DiscoveryViewModel(
  private val layoutRepository: LayoutRepository,
  private val loadSectionsSequentiallyUseCase: PackageType,
  private val superAppUserLocationRepository: DeliveryPackageDetailOptions,
  private val startupInitRepository: RidePreview,
  private val analytics: Analytics,
  coroutineDispatcherProvider: DispatcherProvider,
) : BaseViewModel<State>(State(), coroutineDispatcherProvider) {

  private val seenSectionKeys = mutableSetOf("")
  private var sections: List<DiscoverySection> = emptyList()
  /**
   * Keyed by section key. A missing key reads as `EmptyState` through `getSectionState`.
   * `onSectionsLoaded` prunes and seeds the keys, and the linked map keeps insertion order.
   */
  private val sectionStates: MutableMap<String, Destination<DiscoverySectionData>> = linkedMapOf()
  /**
   * -1 means no section has been reported visible yet, so `take(lastVisibleIndex + 1)` yields an
   * empty list. The value only grows, through `maxOf`.
   */
  private var lastVisibleIndex = -1
  /**
   * Read once at construction as a snapshot of the repository's current value.
   */
  private var selectedLocation: UserLocationState = superAppUserLocationRepository.selectedLocation.value

  /**
   * `observeLayout` runs first and starts undispatched, so layout collection begins inside the
   * constructor before the IO-dispatched jobs below.
   */
  init {
    observeLayout()
    observeSelectedLocation()
    collectRetryRequests()
    loadInitialState()
  }

  private fun collectRetryRequests() {
    viewModelScope.launch(ioDispatcher()) {
      startupInitRepository.observeRetryRequests().collectRetryRequestsBody(this@DiscoveryViewModel)
    }
  }

  /**
   * Replaces the whole section list, including any earlier `LoadingState` or error, with a loaded
   * list.
   */
  private fun withSections(
    sections: ImmutableList<DiscoverySectionUiModel>,
    state: State,
  ): State = state.copy(sections = LoadedState(sections))

  private fun withItemState(
    section: DiscoverySection,
    sectionState: Destination<SectionContent>,
    state: State,
  ): State {
    // While the list is not yet loaded, the patch is dropped and the state is returned unchanged.
    // The value survives in `sectionStates` and reappears when `onSectionsLoaded` rebuilds the
    // list.
    val currentSections = (state.sections as? LoadedState)?.data ?: return state
    return state.copy(
      sections = currentSections.map { item ->
        if (item.key == section.key) item.copy(state = sectionState) else item
      }.toImmutableList().let(::LoadedState),
    )
  }

  /**
   * Rank and position are sent 1-based: position 0 is logged as 1. A failing track call is printed
   * and not rethrown.
   */
  fun bannerDiscoveryItemClickLog(id: String, variant: String, type: String, rank: Int, position: Int, subtype: String? = null) {
    SuperAppPageKt.onInteraction(InteractionType.BannerClick)
    viewModelScope.launch(ioDispatcher()) {
      runCatching {
        analytics.trackEvent(
          event = DiscoveryEvent.BannerItemClick(variantId = variant, actionId = id, subtype = subtype),
          properties = mapOf("kind" to "banner", "type" to type, "position" to position + 1, "rank" to rank + 1),
        )
      }.onFailure { it.printStackTrace() }
    }
  }

  fun bannerDiscoveryItemViewLog(id: String, variant: String?, type: String?, rank: Int, position: Int, subtype: String? = null) {
    viewModelScope.launch(ioDispatcher()) {
      bannerItemViewLogBody(rank, id, variant, subtype, type, position)
    }
  }

  fun bannerDiscoverySectionViewLog(ids: List<String>, sectionId: String, variant: String?, rank: Int) {
    // An empty id list returns before any coroutine is launched.
    if (ids.isEmpty()) return
    viewModelScope.launch(ioDispatcher()) { bannerSectionViewLogBody(rank, ids, sectionId, variant) }
  }

  fun discountDiscoveryItemViewLog(id: String, rank: Int, position: Int) {
    viewModelScope.launch(ioDispatcher()) {
      discountItemViewLogBody(rank, id, position)
    }
  }

  fun discountDiscoverySectionViewLog(ids: List<String>, rank: Int) {
    viewModelScope.launch(ioDispatcher()) {
      discountSectionViewLogBody(rank, ids)
    }
  }

  /**
   * Continues only while the selected location is `NotResolved`. It then marks every promo section
   * still in `EmptyState` among the first `sectionIndex + 1` sections as loading.
   */
  private fun loadPromoSectionsUpTo(sectionIndex: Int) {
    if (!isLocationUnset()) return
    val promoSections = sections
      .take(sectionIndex + 1)
      .filter { it.type == SectionType.PROMO && getSectionState(it.key) is EmptyState }
    promoSections.forEach { updateSectionState(it, LoadingState) }
    if (!isLocationUnset()) logVisiblePromoSections()
  }

  private fun isLocationUnset(): Boolean =
    superAppUserLocationRepository.selectedLocation.value == UserLocationState.NotResolved

  private fun observeLayout() {
    val layout = layoutRepository.layout
      .filterNotNull()
    // `CoroutineStart.UNDISPATCHED` runs the coroutine on the calling thread up to its first
    // suspension before `launch` returns.
    viewModelScope.launch(immediateDispatcher(), CoroutineStart.UNDISPATCHED) {
      layout.observeLayoutBody()
    }
  }

  private fun observeSelectedLocation() {
    viewModelScope.launch(ioDispatcher()) {
      superAppUserLocationRepository.selectedLocation.observeSelectedLocationBody()
    }
  }

  private fun loadInitialState() {
    viewModelScope.launch(ioDispatcher()) {
      loadInitialStateBody()
    }
  }

  private fun logVisiblePromoSections() {
    // Sections from index 0 through the furthest one reported visible.
    val visibleSections = sections.take(lastVisibleIndex + 1)
    val hasVisiblePromoSections = visibleSections.any { it.type == SectionType.PROMO }
    if (hasVisiblePromoSections) viewModelScope.launch(ioDispatcher()) { logVisiblePromoSectionsBody(visibleSections) }
  }

  fun loadNextSections() {
    // Captured before launching, so the background body sees the index as it was when the call was
    // made.
    val maxVisibleIndex = lastVisibleIndex
    val visibleSections = sections.take(maxVisibleIndex + 1)
    // Failed sections are reset so that they are requested again.
    val sectionsToLoad = visibleSections.filter { getSectionState(it.key) is ErrorDestination }
    if (sectionsToLoad.isEmpty()) return
    // Failed sections must be reset to `EmptyState` before `loadPromoSectionsUpTo`, because that
    // method only picks up empty promo sections. Example: with `lastVisibleIndex` 2 and a failed
    // promo section at index 1, the reset lets that section be marked loading.
    sectionsToLoad.forEach { section -> updateSectionState(section, EmptyState) }
    loadPromoSectionsUpTo(maxVisibleIndex)
    viewModelScope.launch(ioDispatcher()) {
      loadNextSectionsBody(maxVisibleIndex)
    }
  }

  private fun getSectionState(sectionKey: String): Destination<DiscoverySectionData> = sectionStates[sectionKey] ?: EmptyState

  /**
   * A new layout keeps the stored state of sections whose key is still present, drops states for
   * removed keys and seeds new keys with `EmptyState`. Example: old keys {a, b}, new layout [b, c]
   * gives b its old state and c `EmptyState`.
   */
  private fun onSectionsLoaded(result: DiscoverySections) {
    sections = result.sections
    sectionStates.keys.retainAll(result.sections.map { it.key }.toSet())
    result.sections.forEach { section ->
      if (sectionStates[section.key] == null) sectionStates[section.key] = EmptyState
    }
    val uiSections = result.sections
      .map { section ->
        toUiModel(
          section = section,
          state = sectionStates.getValue(section.key).map { toUiModel(it) },
        )
      }
      .toImmutableList()
    applyState { withSections(uiSections, it) }
  }

  /**
   * An unknown key is ignored. Reporting index 5 and then index 3 leaves `lastVisibleIndex` at 5,
   * but promo loading for that call only covers up to index 3.
   */
  fun onSectionVisible(sectionKey: String) {
    val sectionIndex = sections.indexOfFirst { it.key == sectionKey }
    if (sectionIndex < 0) return
    lastVisibleIndex = maxOf(lastVisibleIndex, sectionIndex)

    loadPromoSectionsUpTo(sectionIndex)

    viewModelScope.launch(ioDispatcher()) {
      onSectionVisibleBody(sectionIndex)
    }
  }

  private fun updateSectionState(
    section: DiscoverySection,
    sectionState: Destination<DiscoverySectionData>,
  ) {
    // The map is written first, so the state is kept even when `withItemState` drops the UI patch.
    sectionStates[section.key] = sectionState
    val uiState = sectionState.map { toUiModel(it) }
    applyState { withItemState(section, uiState, it) }
  }

  fun promoDiscoveryItemViewLog(promoId: String, itemId: String, rank: Int, position: Int, subtype: String? = null) {
    viewModelScope.launch(ioDispatcher()) {
      promoItemViewLogBody(rank, itemId, promoId, subtype, position)
    }
  }

  fun promoDiscoverySectionViewLog(id: String, rank: Int, variant: String? = null, type: String? = null) {
    viewModelScope.launch(ioDispatcher()) {
      promoViewLogBody(rank, id, variant, type)
    }
  }

  fun promoItemClick(promoId: String, itemId: String, rank: Int, type: String, position: Int, variant: String? = null, subtype: String? = null) {
    viewModelScope.launch(ioDispatcher()) {
      promoItemClickBody(promoId, variant, type, itemId, subtype, position, rank)
    }
  }

  fun promoScrolledLog(promoId: String, rank: Int, position: Int, variant: String? = null) {
    viewModelScope.launch(ioDispatcher()) {
      promoScrolledLogBody(position, promoId, variant, rank)
    }
  }

  fun resetSeenItems() {
    // Clears the set entirely.
    seenSectionKeys.clear()
  }

  fun searchBarClick() {
    viewModelScope.launch(ioDispatcher()) {
      searchBarClickBody()
    }
  }

  fun searchBarView() {
    viewModelScope.launch(ioDispatcher()) { searchBarViewBody() }
  }

  fun userLocationChipsClick(
    suggestionId: String?,
    isSelected: Boolean,
  ) {
    // A null suggestion id is sent as a fixed default string. This call runs directly on the
    // caller's thread, not in a coroutine.
    analytics.trackUserLocationChipsClick(
      suggestionId = suggestionId ?: "DEFAULT_DELIVER_TO_SUGGESTION_ID",
      from = Origin.HOME,
      isSelected = isSelected,
    )
  }

  /**
   * Starts as `LoadingState` until the first layout arrives through `onSectionsLoaded`.
   */
  @Stable
  data class State(
    val sections: Destination<ImmutableList<DiscoverySectionUiModel>> = LoadingState,
  )
}
