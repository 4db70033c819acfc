/*
 * Tracks how the user interacts with a banner carousel: it logs impressions and clicks and tells
 * the UI when to auto-scroll. Visibility reports go into visibleItem and are filtered before being
 * logged. Scroll changes go into State, and the auto-scroll observer reads them back from
 * stateFlow(). Both observers start in init on the IO dispatcher, and any failure is only printed.
 */
package superapp.banners

import androidx.lifecycle.viewModelScope
import app.banner2.BannerPlacement
import app.dispatch.CoroutineDispatcherProvider
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.architecture.StatefulFlowViewModel
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

@OptIn(FlowPreview::class)
class BannerInteractionViewModel(
    private val logBannerEvent: BannerAnalytics,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<BannerInteractionViewModel.State>(
    State(),
    coroutineDispatcherProvider
) {
    /**
     * Null until the first onItemVisible call; filterNotNull keeps that initial null from being
     * logged.
     */
    private val visibleItem = MutableStateFlow<VisibleItem?>(null)

    private val _autoScroll = MutableSingleEventFlow<Unit>()
    val autoScroll = _autoScroll.asSingleEventFlow()

    init {
        observeVisibleItem()
        observeAutoScroll()
    }

    private fun observeAutoScroll() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // Emits an auto-scroll tick once scrolling has been idle for 3.5 seconds
                stateFlow().map { it.isScrolling }.distinctUntilChanged()
                    .transformLatest { isScrolling ->
                        emitAll(flow {
                            // transformLatest cancels this delay if isScrolling flips before it
                            // ends, so scrolling again at 2 s yields no tick. distinctUntilChanged
                            // means an idle period gives at most one tick, with no repeat until
                            // scrolling starts and stops again.
                            if (!isScrolling) {
                                delay(3500)
                                emit(Unit)
                            }
                        })
                    }
                    .collect {
                        _autoScroll.emit(Unit)
                    }
            }.onFailure { it.printStackTrace() }
        }
    }

    private fun observeVisibleItem() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // distinctUntilChanged drops repeated reports of the same area, id and position.
                // debounce(500) logs only an item that stays visible for 500 ms, so swiping from
                // item 1 to item 2 within 300 ms logs only item 2.
                visibleItem.filterNotNull().distinctUntilChanged().debounce(500)
                    .collect { item ->
                        logBannerEvent.logBannerSeen(
                            area = item.area,
                            bannerId = item.id,
                            position = item.position
                        )
                    }
            }.onFailure { it.printStackTrace() }
        }
    }

    fun onBannerClicked(area: BannerPlacement, item: Banner, position: Int): BannerAction {
        // The click is logged before the action is chosen, and a null link is logged as an empty
        // string.
        logBannerEvent.logBannerClick(
            area = area,
            id = item.id,
            link = item.link.orEmpty(),
            position = position
        )

        return if (item.link.isNullOrBlank()) {
            BannerAction.OpenInboxMessage(item.id)
        } else {
            // The !! holds because isNullOrBlank returned false, so link is non-null here.
            BannerAction.OpenUrl(item.link!!)
        }
    }

    fun onItemVisible(area: BannerPlacement, id: String, position: Int) {
        visibleItem.value = VisibleItem(
            area = area,
            id = id,
            position = position
        )
    }

    fun onScrollStateChanged(isScrolling: Boolean) {
        // This is the only writer of isScrolling, so observeAutoScroll reacts only to these calls.
        applyState { copy(isScrolling = isScrolling) }
    }

    data class State(val isScrolling: Boolean = false)

    private data class VisibleItem(
        val area: BannerPlacement,
        val id: String,
        val position: Int
    )
}
