package app.bnpl.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.android.ext.toJalaliMonthYearExpression
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.architecture.StatefulFlowViewModel
import app.paging.EmptyState
import app.paging.PagedData
import app.paging.hasMorePages
import app.paging.isLoading
import app.paging.toFailed
import app.paging.toLoaded
import app.paging.toLoading
import bnpl.BadgeType
import bnpl.BnplTransaction
import bnpl.usecase.GetBnplTransactionsUseCase
import kotlinx.coroutines.launch

/**
 * Pages through the pay-later transaction history. Every loaded page is appended to the ones
 * already here, and the whole list is grouped by month (in the order the server sends it) into
 * the sticky-header groups the history screen shows.
 */
class TransactionHistoryViewModel(
    private val context: Context,
    private val getBnplTransactionsUseCase: GetBnplTransactionsUseCase,
    private val errorParser: ErrorMessageParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<TransactionHistoryViewModel.State>(
    initialState = State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider,
) {

    data class State(
        val paginationLoadableTransactionItem: PagedData<List<BadgeType>> = EmptyState(FIRST_PAGE, PAGE_LIMIT),
    )

    /**
     * The raw transactions of every page loaded so far; the groups are rebuilt from them.
     */
    private val loadedTransactions = mutableListOf<BnplTransaction>()

    init {
        onLoadMoreCalled()
    }

    /**
     * Loads the next page, unless one is loading already or the last page came back empty.
     */
    fun onLoadMoreCalled() {
        val current = currentState.paginationLoadableTransactionItem
        if (current.isLoading || !current.hasMorePages) return
        val page = current.page
        val limit = current.limit
        applyState { copy(paginationLoadableTransactionItem = current.toLoading()) }

        viewModelScope.launch(ioDispatcher()) {
            // The use case hands its two numbers on unchanged to the API path /{limit}/{page}, so the
            // page size goes first and the page number second.
            runCatching { getBnplTransactionsUseCase.execute(limit, page) }
                .onSuccess { transactions ->
                    loadedTransactions += transactions
                    val groups = loadedTransactions.groupBy {
                        toJalaliMonthYearExpression(it.date.value, context)
                    }.map { (period, items) -> BadgeType(date = period, transactions = items) }
                    applyState {
                        copy(
                            paginationLoadableTransactionItem = current.toLoaded(
                                data = groups,
                                page = page + 1,
                                itemsCount = transactions.size,
                                hasMore = transactions.size >= limit,
                            )
                        )
                    }
                }
                .onFailure { error ->
                    applyState {
                        copy(
                            paginationLoadableTransactionItem = current.toFailed(
                                error = error,
                                message = errorParser.parse(error),
                            )
                        )
                    }
                }
        }
    }

    companion object {
        private const val FIRST_PAGE = 1
        private const val PAGE_LIMIT = 20
    }
}
