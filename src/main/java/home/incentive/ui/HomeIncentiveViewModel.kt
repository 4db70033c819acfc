/*
 * Keeps the home screen's incentive loading state. onLaunch starts a loadable request through the
 * injected use case, and each result it reports is copied into State, which derives the strip
 * model the UI renders.
 */
package home.incentive.ui

import app.dispatch.CoroutineDispatcherProvider
import app.extensions.executeLoadable
import app.home.incentive.HomeIncentiveStripUIModel
import app.home.incentive.toHomeIncentiveStripUIModel
import app.incentive.model.Incentive
import command.ReturnRideStatusUseCase
import app.resource.Idle
import app.resource.Resource
import app.architecture.StatefulFlowViewModel

internal class HomeIncentiveViewModel(
    private val getIncentiveQuestUseCase: ReturnRideStatusUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<HomeIncentiveViewModel.State>(
    initialState = HomeIncentiveViewModel.State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {

    /**
     * Every Resource that executeLoadable hands to onAction replaces incentive through applyState,
     * starting from the current value.
     */
    private fun getIncentive() = executeLoadable(
        currentState = currentState.incentive,
        task = { getIncentiveQuestUseCase.execute(null, false) },
        onAction = { applyState { copy(incentive = it) } }
    )

    fun onLaunch() {
        getIncentive()
    }

    internal data class State(
        val incentive: Resource<Incentive?> = Idle
    ) {
        /**
         * Evaluated when each State instance is built, so every copy with a new incentive
         * recomputes it. It is null whenever the resource carries no data.
         */
        val homeIncentiveStrip: HomeIncentiveStripUIModel? =
            incentive.data?.let { it.toHomeIncentiveStripUIModel() }
    }
}
