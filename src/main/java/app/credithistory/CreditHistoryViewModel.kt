/*
 * Keeps paged credit history in view-model state and exposes it as an immutable list of display
 * items. Construction starts the first load, and loadMore runs the same load again. Each load goes
 * through executePaginateableResult with the current paged state, and whatever it reports replaces
 * that state. The display flow re-maps the whole stored list on every state change.
 */
package app.credithistory

import android.content.Context
import app.dispatch.CoroutineDispatcherProvider
import app.dispatch.map
import app.extensions.executePaginateableResult
import app.architecture.StatefulFlowViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.StateFlow
import app.paging.EmptyState
import app.paging.PagedData
import taxi.tap30.passenger.domain.entity.CreditHistory

class CreditHistoryViewModel(
    private val historyType: String? = null,
    private val getCreditHistory: CreditHistoryUseCase,
    context: Context,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<CreditHistoryViewModel.State>(
    State(),
    coroutineDispatcherProvider
) {

    val creditHistoryItems: StateFlow<ImmutableList<CreditHistoryData>> = stateFlow().map {
        // With no data in the paged state, the flow emits an empty list.
        val items = it.creditHistory.data?.toUiData(context)
        persistentListOf(*(items ?: emptyList()).toTypedArray())
    }

    init {
        // The first request starts at construction, before any collector subscribes.
        loadCreditHistory()
    }

    companion object {
        const val ProfitHistoryType = "MONTHLY_PROFIT"
    }

    fun loadMore() {
        loadCreditHistory()
    }

    private fun loadCreditHistory() {
        executePaginateableResult(
            currentState = currentState.creditHistory,
            // The page to load is taken from the current state, not from the lambda's arguments.
            task = { _, _ ->
                runCatching {
                    getCreditHistory.execute(
                        page = currentState.creditHistory.page,
                        historyType = historyType
                    )
                }
            },
            onAction = { result -> applyState { copy(creditHistory = result) } }
        )
    }

    data class State(
        val creditHistory: PagedData<List<CreditHistory>> = EmptyState(1, 20)
    )
}
