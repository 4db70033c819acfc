/*
 * Drives the tip part of a rating screen through one State held by the base view model. The init
 * block starts two coroutines, and each subscribes on its own to this ride's tipping info. One
 * combines that info with the rating and the app config to decide if the tip button shows. The
 * other copies the suggested charges into the list. A failure in either stream is printed and ends
 * only that coroutine.
 */
package app.nps.ui

import androidx.lifecycle.viewModelScope
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel
import app.util.orZero
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ride.mapping2.GetTippingInfoFlow
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.TipStatus
import taxi.tap30.passenger.domain.entity.TippingInfo

class NpsTipViewModel(
    rideId: String,
    private val ratingFlow: StateFlow<Int?>,
    private val getTippingInfoUseCase: GetTippingInfoFlow,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    dispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<NpsTipViewModel.State>(State(), dispatcherProvider) {
    /**
     * Wrapped once, so both subscriptions ask for the same RideId.
     */
    private val rideId = RideId(rideId)

    init {
        observeTipVisibility()
        observeSuggestedTips()
    }

    data class State(
        val isTipButtonVisible: Boolean = false, val selectedTipAmount: Int? = null,
        val suggestedTips: ImmutableList<Int> = persistentListOf()
    )

    private fun observeTipVisibility() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                // combine waits until every source has emitted once, so the button stays hidden
                // until non-null tipping info and non-null config both arrive.
                combine(
                    getTippingInfoUseCase.execute(rideId).filterNotNull(),
                    ratingFlow,
                    getAppConfigUseCase.execute().filterNotNull()
                ) { tippingInfo, selectedRating, appConfig ->
                    val hasNotTipped =
                        tippingInfo.tip.status == TipStatus.UNTIPPED || tippingInfo.tip.status == TipStatus.PENDING
                    val tippingConfig = appConfig.tipConfig
                    // Example: enabled, minimumNps 4, status PENDING. Rating 5 shows the button.
                    // Rating 3 hides it.
                    val isVisible = tippingConfig.enabled
                            && tippingConfig.minimumNps <= selectedRating.orZero()
                            && hasNotTipped

                    applyState {
                        // Hiding the button also drops any chosen amount, so a stale pick cannot
                        // survive a lower rating.
                        copy(
                            isTipButtonVisible = isVisible,
                            selectedTipAmount = if (isVisible) selectedTipAmount else null
                        )
                    }
                }.collect()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    fun onSelectedTipChange(selectedTip: Int) {
        applyState {
            // Toggles the choice. With 5000 chosen, picking 5000 again clears it, and picking
            // 10000 replaces it.
            copy(selectedTipAmount = if (selectedTipAmount == null || selectedTipAmount != selectedTip) selectedTip else null)
        }
    }

    private inner class SuggestedTipsCollector : FlowCollector<TippingInfo?> {
        override suspend fun emit(value: TippingInfo?) {
            applyState {
                copy(
                    suggestedTips = value?.suggestedCharges?.let { persistentListOf(*it.toTypedArray()) }
                        ?: persistentListOf()
                )
            }
        }
    }

    private fun observeSuggestedTips() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                getTippingInfoUseCase.execute(rideId).collect(SuggestedTipsCollector())
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }
}
