/*
 * Holds the promotion screen's state and reports user actions on it to analytics. On construction
 * it asks the promotion use case to load once and separately subscribes to that use case's state
 * flow, converting each emitted domain resource into a UI model stored in State. Each tracking
 * method launches on the IO dispatcher and reads the current State only to get the provider and
 * title when it is a Success. It then sends an analytics event with a parameter map, and most
 * methods also pass the user id to a promo-specific call. Exceptions inside every launched block
 * are caught and printed, not rethrown.
 */
package app.promotion

import app.analytics5.CrashReporter
import app.analytics5.trackEvent
import app.analytics6.AnalyticsEvent.SuperappPromoItemClickEvent
import app.analytics6.AnalyticsEvent.SuperappPromoItemViewEvent
import app.analytics6.AnalyticsEvent.SuperappPromoScrolledEvent
import app.analytics6.AnalyticsEvent.SuperappPromoViewEvent
import app.dispatch.CoroutineDispatcherProvider
import app.resource.Idle
import app.resource.Resource
import app.resource.Success
import app.architecture.StatefulFlowViewModel
import app.config4.UserIdUseCase as AppsflyerUserIdUseCase
import androidx.lifecycle.viewModelScope
import feature.promo.domain.GetPromotionUseCase
import feature.promo.domain.PromoModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import promo.analytics.promoItemClick
import promo.analytics.promoMoreClick
import promo.analytics.promoScrolled
import promo.analytics.promoView
import promo.ui.PromoUiModel
import promo.ui.toUiModel

internal class PromotionViewModel(
    private val getPromotionUseCase: GetPromotionUseCase,
    private val getUserIdUseCase: AppsflyerUserIdUseCase,
    private val analytics: CrashReporter,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<PromotionViewModel.State>(
    State(state = Idle),
    coroutineDispatcherProvider
) {

    /**
     * Both calls start separate coroutines, so neither waits for the other. The load's return
     * value is discarded, and State changes only through the collector started by
     * observeOnPromotion.
     */
    init {
        getPromotion()
        observeOnPromotion()
    }

    fun getPromotion() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                getPromotionUseCase()
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    fun observeOnPromotion() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // collect suspends for as long as the flow emits, so this coroutine stays alive
                // until the flow ends or throws, or viewModelScope is cancelled.
                getPromotionUseCase.state.collect(StateCollector())
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    fun itemClick(promoId: String, itemId: String, position: Int) {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // The safe cast yields null while the state is Idle or any other non-Success
                // resource. In that case provider is sent as an empty string and promotionTitle as
                // null, so clicks before loading still get tracked.
                val setting = (state.value.state as? Success<PromoUiModel>)?.data
                val provider = setting?.provider.orEmpty()
                // The map reports a 1-based position while rank is fixed at 1. For example, a tap
                // on the first item (position 0) is sent as itemPosition 1.
                analytics.trackEvent(
                    SuperappPromoItemClickEvent(
                        false,
                        promoId = promoId,
                        promotionTitle = setting?.title
                    ),
                    mapOf(
                        KIND_KEY to KIND_PARAM,
                        ITEM_TYPE_KEY to ITEM_PARAM,
                        ITEM_ID_KEY to itemId,
                        PROVIDER_KEY to provider,
                        RANK_KEY to 1,
                        ITEM_POSITION_KEY to position.inc(),
                        EXPERIMENT_ID_KEY to EXPERIMENT_ID_PARAM
                    )
                )
                // This call gets the raw zero-based position, unlike the map above, which adds
                // one.
                promoItemClick(getUserIdUseCase.execute(), itemId, position)
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    fun itemViewed(itemId: String, promoId: String, index: Int) {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                val setting = (state.value.state as? Success<PromoUiModel>)?.data
                val provider = setting?.provider.orEmpty()
                // Unlike a click, a view goes under the "position" key rather than "itemPosition".
                // No user-id call follows it.
                analytics.trackEvent(
                    SuperappPromoItemViewEvent(false, promoId = promoId, productId = itemId),
                    mapOf(
                        KIND_KEY to KIND_PARAM,
                        PROVIDER_KEY to provider,
                        RANK_KEY to 1,
                        POSITION_KEY to index.inc(),
                        EXPERIMENT_ID_KEY to EXPERIMENT_ID_PARAM,
                        SECTION_KEY to ""
                    )
                )
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    fun itemsScrolled(rowIndex: Int, promoId: String) {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                val setting = (state.value.state as? Success<PromoUiModel>)?.data
                val provider = setting?.provider.orEmpty()
                // The event constructor gets rowIndex plus one while promoScrolled gets the raw
                // value, so rowIndex 2 is reported as 3 and 2. This map carries the promo id but
                // no kind or experiment id.
                analytics.trackEvent(
                    SuperappPromoScrolledEvent(false, rowIndex.inc()),
                    mapOf(
                        PROMO_ID_KEY to promoId,
                        PROVIDER_KEY to provider,
                        RANK_KEY to 1
                    )
                )
                promoScrolled(getUserIdUseCase.execute(), promoId, rowIndex)
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    fun promoViewed(id: String, moduleInstanceId: String? = null) {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                val setting = (state.value.state as? Success<PromoUiModel>)?.data
                val provider = setting?.provider.orEmpty()
                analytics.trackEvent(
                    SuperappPromoViewEvent(false, promoId = id),
                    mapOf(
                        KIND_KEY to KIND_PARAM,
                        PROVIDER_KEY to provider,
                        RANK_KEY to 1,
                        EXPERIMENT_ID_KEY to EXPERIMENT_ID_PARAM
                    )
                )
                promoView(getUserIdUseCase.execute(), id)
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * This records the same event type as itemClick, but with item type "show_all". The deeplink,
     * which may be null, goes straight to promoMoreClick along with the unshifted index.
     */
    fun showMoreSectionClicked(promoId: String, itemId: String, deeplink: String?, index: Int) {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                val setting = (state.value.state as? Success<PromoUiModel>)?.data
                val provider = setting?.provider.orEmpty()
                analytics.trackEvent(
                    SuperappPromoItemClickEvent(
                        false,
                        promoId = promoId,
                        promotionTitle = setting?.title
                    ),
                    mapOf(
                        KIND_KEY to KIND_PARAM,
                        ITEM_TYPE_KEY to SHOW_ALL_PARAM,
                        ITEM_ID_KEY to itemId,
                        PROVIDER_KEY to provider,
                        RANK_KEY to 1,
                        ITEM_POSITION_KEY to index.inc(),
                        EXPERIMENT_ID_KEY to EXPERIMENT_ID_PARAM
                    )
                )
                promoMoreClick(getUserIdUseCase.execute(), deeplink, index)
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * The model inside the Resource is nullable, so a Success may still carry no promotion. That
     * is why every reader null-checks data.
     */
    data class State(val state: Resource<PromoUiModel?>)

    /**
     * This is an inner class so emit can call the enclosing view model's applyState. Each emission
     * keeps its Resource wrapper and only maps its payload, and a null domain model stays null.
     */
    private inner class StateCollector : FlowCollector<Resource<PromoModel?>> {
        override suspend fun emit(model: Resource<PromoModel?>) {
            applyState { copy(state = model.map { value -> value?.toUiModel() }) }
        }
    }

    /**
     * These are the keys and fixed values for the analytics maps. EXPERIMENT_ID_PARAM goes with
     * every event except the scroll event.
     */
    private companion object {
        private const val KIND_KEY = "kind"
        private const val KIND_PARAM = "promotion"
        private const val PROVIDER_KEY = "provider"
        private const val RANK_KEY = "rank"
        private const val EXPERIMENT_ID_KEY = "experimentId"
        private const val PROMO_ID_KEY = "promoId"
        private const val ITEM_TYPE_KEY = "itemType"
        private const val ITEM_ID_KEY = "itemId"
        private const val ITEM_POSITION_KEY = "itemPosition"
        private const val POSITION_KEY = "position"
        private const val SECTION_KEY = "sectionKey"
        private const val ITEM_PARAM = "item"
        private const val SHOW_ALL_PARAM = "show_all"
        private const val EXPERIMENT_ID_PARAM = "old_layout"
    }
}
