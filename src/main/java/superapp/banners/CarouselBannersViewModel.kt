/*
 * Keeps the banner list for one placement and tracks how the user scrolls and sees the carousel.
 * Three coroutines start in init. The first maps the repository's banner resource into UI models
 * in State. The second turns scroll-state changes into an idle event. The third logs a seen event
 * for each banner that newly becomes visible. The UI feeds listScrollingChanged and
 * listScrolledTo, and makeBannerClickAction logs each click and turns it into a BannerAction.
 */
package superapp.banners

import androidx.lifecycle.viewModelScope
import app.banner2.BannerPlacement
import app.banner2.BannerRepository
import app.dispatch.CoroutineDispatcherProvider
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.resource.Idle
import app.resource.Resource
import app.architecture.StatefulFlowViewModel
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class CarouselBannersViewModel(
    private val area: BannerPlacement,
    private val logBannerEvent: BannerAnalytics,
    private val bannersRepository: BannerRepository,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<CarouselBannersViewModel.State>(
    initialState = State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider,
) {


    data class State(
        val banners: Resource<ImmutableList<BannerUiModel>> = Idle,
    )

    private val listScrolling = MutableStateFlow(false)
    private val visibleItems: MutableStateFlow<ImmutableList<Pair<String, Int>>?> =
        MutableStateFlow(null)

    /**
     * Holds only the previous visible set, which is replaced each time rather than grown. If
     * visibility goes from {(a,0),(b,1)} to {(b,1),(c,2)}, only (c,2) is logged; if it then goes
     * to {(a,0)}, a is logged again.
     */
    private var seenBanners = emptySet<Pair<String, Int>>()

    private val scrollEvents = MutableSingleEventFlow<Unit>()
    val listScrollFlow = scrollEvents.asSingleEventFlow()

    init {
        observeBanners()
        observeListScrollState()
        observeVisibleItemFlow()
    }

    private fun observeBanners() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                bannersRepository
                    .getBannerState(area)
                    .collect { banners ->
                        applyState {
                            // Each item inside the resource is converted with toBannerUiModel, so
                            // State always holds UI models, not data Banners.
                            copy(banners = banners.map { items -> items.map { it.toBannerUiModel() }.toImmutableList() })
                        }
                    }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun observeListScrollState() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                listScrolling
                    .transformLatest { isScrolling ->
                        emitAll(
                            // Fires once the list has stayed idle for 3.5 seconds.
                            flow {
                                // While scrolling, the inner flow ends without emitting.
                                // transformLatest cancels a pending delay as soon as the scrolling
                                // flag changes, so the event fires only after 3.5 s with no
                                // change. Because the initial value is false, it also fires 3.5 s
                                // after init.
                                if (isScrolling) return@flow
                                delay(3500L)
                                emit(Unit)
                            },
                        )
                    }
                    .collect { scrollEvents.emit(Unit) }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun observeVisibleItemFlow() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                // filterNotNull skips the null held until the UI first reports. The debounce then
                // waits for 500 ms of unchanged visibility, so banners passed during a fast scroll
                // are not logged.
                visibleItems
                    .filterNotNull()
                    .distinctUntilChanged()
                    .debounce(500.milliseconds)
                    .collect { visibles ->
                        val newBanners = visibles.filter { it !in seenBanners }
                        // promotionTitle is looked up by id in the current state. It is null if
                        // the banners aren't loaded yet or the id is missing.
                        newBanners.forEach { (id, position) ->
                            logBannerEvent.logBannerSeen(
                                area = area,
                                id = id,
                                index = position,
                                promotionTitle = currentState.banners.data?.find { it.id == id }?.promotionTitle(),
                            )
                        }

                        seenBanners = visibles.toSet()
                    }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun listScrolledTo(items: ImmutableList<Pair<String, Int>>) {
        visibleItems.value = items
    }

    fun listScrollingChanged(isScrolling: Boolean) {
        listScrolling.value = isScrolling
    }

    fun makeBannerClickAction(item: BannerUiModel, position: Int): BannerAction {
        // The click is logged before the action is chosen, with an empty string standing in for a
        // null link.
        logBannerEvent.logBannerClick(
            area = area,
            id = item.id,
            link = item.link.orEmpty(),
            index = position,
            promotionTitle = item.promotionTitle(),
        )
        // A null or blank link opens the inbox message by banner id. Otherwise the non-blank check
        // means link is non-null for the !! below.
        return if (item.link.isNullOrBlank()) {
            BannerAction.OpenInboxMessage(
                item.id,
            )
        } else {
            BannerAction.OpenUrl(
                item.link!!,
            )
        }
    }
}
