/*
 * Feeds a collector with ticker values that depend on app visibility. In the foreground, non-null
 * ticker values go through TickerFlatMapLatest2, and TickerFlowEmitter runs when collection
 * starts. In any other state an empty flow is used, so nothing is emitted.
 */
package ridepreview.viewmodel

import app.visibility.AppStateRepository.VisibilityState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

internal class TickerFlatMapLatest(
    private val viewModel: RidePreviewViewModel,
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend operator fun invoke(collector: FlowCollector<Any>, appState: VisibilityState) {
        // Ticks only while the app is in the foreground
        val flow = when (appState) {
            VisibilityState.FOREGROUND -> {
                // transformLatest cancels the running transform whenever a new non-null tick
                // arrives.
                viewModel.tickerFlow.filterNotNull().transformLatest(
                    TickerFlatMapLatest2(
                        viewModel,
                    ),
                ).onStart(
                    TickerFlowEmitter(),
                )
            }

            else -> emptyFlow()
        }

        // emitAll suspends until the chosen flow completes, so for the empty flow it returns at
        // once.
        collector.emitAll(flow)
    }
}
