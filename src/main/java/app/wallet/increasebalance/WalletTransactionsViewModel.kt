/*
 * Drives a wallet transactions screen that holds a paged list of transactions, narrowed by a
 * direction filter, plus an optional list of pending transactions, all in one immutable State that
 * is replaced only through applyState. loadNextPage fetches one page on the IO dispatcher and
 * appends it. refreshed reloads page one while pending transactions reload in parallel. Pending
 * transactions are fetched only when the app config enables them; otherwise they are set to an
 * empty loaded list so loading flags never wait on them. Paging and refresh share refreshJob, so a
 * new request cancels the one still running.
 */
package app.wallet.increasebalance

import repository.WalletSession
import app.error.ErrorParser
import app.dispatch.DispatcherProvider
import androidx.lifecycle.viewModelScope
import app.basevm.BaseViewModel2 as BaseViewModel
import state.holder.ButtonText
import viewmodel.ViewEffect
import wallet.usecase.GetPendingTransactionsUseCase
import color.toComposeColorOrNull
import model.PendingTransactionItem
import model.TransactionItem
import kotlin.coroutines.coroutineContext
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import config.GetAppConfigUseCase
import state.Destination
import state.EmptyState
import state.ErrorDestination
import state.LoadedState
import state.LoadingState
import state.PagedLoaded
import state.PagedLoading
import state.PagedState
import state.Pagination
import state.hasMorePages
import state.isLoading
import state.toFailed
import state.toLoaded
import state.toLoading
import app.payment.wallet.PendingTransaction
import entity.Transaction
import entity.WalletTransactionFilter

/**
 * A null initialFilter falls back to All.
 */
internal class WalletTransactionsViewModel(
    initialFilter: State.TransactionFilter?,
    private val errorParser: ErrorParser,
    private val transactionRepository: WalletSession,
    private val getPendingTransactionsUseCase: GetPendingTransactionsUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    coroutineDispatcherProvider: DispatcherProvider,
) : BaseViewModel<WalletTransactionsViewModel.State>(
    initialState = State(
        selectedFilter = initialFilter ?: State.TransactionFilter.All,
    ),
    coroutineDispatcherProvider = coroutineDispatcherProvider,
) {

    private var refreshJob: Job? = null

    init {
        loadNextPage()
        if (isPendingTransactionsEnabled()) {
            fetchPendingTransactions()
        } else {
            // An empty LoadedState, not EmptyState, is needed here, because isLoading treats
            // EmptyState as still loading under the All filter.
            applyState { it.resetState() }
        }
    }

    data class State(
        val selectedFilter: TransactionFilter,
        val transactions: PagedState<ImmutableList<TransactionItem>> = Pagination(
            page = 1,
            limit = 10,
        ),
        val pendingTransactions: Destination<ImmutableList<PendingTransactionItem>> = EmptyState,
        val isRefreshing: Boolean = false,
    ) {
        /**
         * Pairs each screen filter with the repository filter passed to getTransactions; id is a
         * separate numeric key.
         */
        enum class TransactionFilter(val filter: WalletTransactionFilter, val id: Int) {
            All(filter = WalletTransactionFilter.All, id = 0),
            Debit(filter = WalletTransactionFilter.Debit, id = 1),
            Credit(filter = WalletTransactionFilter.Credit, id = 2),

            ;
        }

        /**
         * False while a page request is in flight. Otherwise it is true when no transactions are
         * held yet, or when the filter is All and pending transactions are still EmptyState or
         * LoadingState.
         */
        val isLoading: Boolean
            get() = when {
                transactions is PagedLoading -> {
                    false
                }
                transactions.data == null || (selectedFilter == TransactionFilter.All && (pendingTransactions is EmptyState || pendingTransactions is LoadingState)) -> {
                    true
                }
                else -> {
                    false
                }
            }

        /**
         * Pending items show only under All and only when their data is non-null and non-empty.
         */
        val showsPendingTransactions: Boolean
            get() = selectedFilter == TransactionFilter.All && pendingTransactions.data.isNullOrEmpty().not()

    }

    fun filterSelected(filter: State.TransactionFilter) {

        // Reselecting the current filter does nothing, so the list is not reset and reloaded.
        if (currentState.selectedFilter == filter) {
            return
        }

        // applyFilter resets paging to page 1 with limit 10, so the next loadNextPage starts a
        // fresh list for the new filter.
        applyState {
            it.applyFilter(filter)
        }

        loadNextPage()

        // Pending transactions are fetched again only for All, since only that filter displays
        // them.
        if (filter == State.TransactionFilter.All) {
            fetchPendingTransactions()
        }

    }

    fun loadNextPage() {

        val transactionItems = currentState.transactions

        // Skips the call while a page is loading or once paging has reported no further pages, so
        // repeated scroll-end calls make one request.
        if (transactionItems.isLoading() || transactionItems.hasMorePages().not()) {
            return
        }

        // Filter, page and limit are captured before launching, so the result is merged against
        // the request that produced it even if state changes meanwhile.
        val currentFilter = currentState.selectedFilter
        val page = transactionItems.page
        val limit = transactionItems.limit

        // Cancels a running page load or refresh so two writers never update the list at once.
        refreshJob?.cancel()

        applyState { state ->
            state.setTransactionsLoading(transactionItems)
        }

        refreshJob = viewModelScope.launch(ioDispatcher()) {

            // The outer runCatching only logs failures thrown while applying results; request
            // failures are handled by the inner one.
            runCatching {
                // If the job was cancelled while waiting, nothing is written, so stale results
                // from a replaced request are dropped.
                runCatching {
                    loadTransactions(
                        filter = currentFilter,
                        page = page,
                        limit = limit,
                    )
                }
                    .also { if (isActive.not()) return@launch }
                    .onSuccess { loaded ->
                        applyState {
                            // Appends to the list captured before loading. For example, page 2
                            // with 10 new items on 10 held gives 20 items and nextPage 3; an empty
                            // page sets canLoadMore false and ends paging.
                            it.copy(
                                transactions = transactionItems.toLoaded(
                                    data = (transactionItems.data.orEmpty() + loaded).toPersistentList(),
                                    nextPage = page + 1,
                                    loadSize = loaded.size,
                                    canLoadMore = loaded.isNotEmpty(),
                                ),
                            )
                        }
                    }
                    .onFailure { error ->
                        applyState { state ->
                            state.setTransactionsError(
                                error = error,
                                transactions = transactionItems,
                            )
                        }
                    }
            }
                .onFailure { it.printStackTrace() }

        }

    }

    fun pageReachedEnd() {

        // Ignored during a pull refresh, so an append cannot interleave with the page-one reload.
        if (currentState.isRefreshing) {
            return
        }

        loadNextPage()
    }

    fun retryClicked() {

        // Clears the refresh flag first so pageReachedEnd and refreshed are usable again after the
        // retry.
        applyState { it.stopRefreshing() }

        loadNextPage()
        fetchPendingTransactions()
    }

    fun refreshed() {

        // A second refresh while one runs is dropped rather than restarting it.
        if (currentState.isRefreshing) {
            return
        }

        applyState { it.startRefreshing() }

        val currentFilter = currentState.selectedFilter
        val limit = currentState.transactions.limit

        refreshJob?.cancel()

        refreshJob = viewModelScope.launch(ioDispatcher()) {

            runCatching {
                // Pending transactions reload concurrently with page one of the list.
                val pendingRefresh = async {
                    refreshPendingTransactions()
                }

                runCatching {
                    loadTransactions(
                        filter = currentFilter,
                        page = 1,
                        limit = limit,
                    )
                }
                    .also {
                        // Waits for the pending refresh before writing, so both parts of the
                        // screen settle together; a cancelled job then writes nothing.
                        pendingRefresh.await()
                        if (isActive.not()) return@launch
                    }
                    .onSuccess { transactions ->

                        applyState {
                            // Replaces the whole list with page one, so the next page to fetch is
                            // 2.
                            it.copy(
                                transactions = PagedLoaded(
                                    data = transactions.toPersistentList(),
                                    canLoadMore = transactions.isNotEmpty(),
                                    nextPage = 2,
                                    loadSize = limit,
                                ),
                                isRefreshing = false,
                            )
                        }
                    }
                    .onFailure { error ->
                        applyState {
                            // On failure the existing list is kept, the refresh flag is cleared
                            // and a message shown; a page load cancelled by this refresh is
                            // marked failed so paging and retry can run again.
                            val state = if (it.transactions.isLoading()) {
                                it.setTransactionsError(error = error, transactions = it.transactions)
                            } else {
                                it
                            }
                            state.copy(isRefreshing = false)
                        }

                        sendEffect(
                            viewEffect = ViewEffect.ShowMessage(
                                text = ButtonText.LiteralText(errorParser.parse(error))
                            ),
                        )
                    }
            }
                .onFailure { it.printStackTrace() }
        }
    }

    private fun fetchPendingTransactions() {
        // Runs outside refreshJob, so paging or refresh cancellations never stop it.
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                refreshPendingTransactions()
            }
                .onFailure { it.printStackTrace() }
        }
    }

    private suspend fun refreshPendingTransactions() {

        // With the feature off this leaves pendingTransactions untouched.
        if (!isPendingTransactionsEnabled()) {
            return
        }

        val transactions = currentState.pendingTransactions

        // The loading state is set only when nothing was loaded before, so a reload keeps the old
        // items visible.
        if (transactions is EmptyState) {
            applyState { state ->
                state.setPendingLoading()
            }
        }

        // Results arriving after cancellation are discarded.
        runCatching { getPendingTransactionsUseCase.execute() }
            .also { if (coroutineContext.isActive.not()) return }
            .onSuccess { result ->
                applyState { state ->
                    state.setTransactionsLoaded(result)
                }
            }
            .onFailure { error ->
                if (currentState.pendingTransactions is LoadedState) {
                    // A failed reload keeps previously loaded pending items instead of replacing
                    // them with an error.
                    return
                }

                applyState { state ->
                    state.setTransactionsError(error)
                }
            }
    }

    private suspend fun loadTransactions(
        filter: State.TransactionFilter,
        page: Int,
        limit: Int,
    ): List<TransactionItem> {
        // Maps each repository Transaction into the screen item; page and limit pass through
        // unchanged.
        return transactionRepository
            .getTransactions(
                filter = filter.filter,
                page = page,
                limit = limit,
            )
            .map {
                it.toTransactionItem()
            }
    }

    private fun isPendingTransactionsEnabled(): Boolean {
        // True only when the config value, its pendingTransactions section and enable are all
        // present and enable is true; any null yields false.
        return getAppConfigUseCase.execute().value?.pendingTransactions?.enable == true
    }

    private fun Transaction.toTransactionItem(): TransactionItem {
        // prevBalance is always null for items built here.
        return TransactionItem(
            label = label,
            service = service,
            amount = amount,
            time = time,
            prevBalance = null,
        )
    }

    private fun PendingTransaction.toPendingItem(): PendingTransactionItem {
        // iconTint is null when the transaction has no color; pendingButtonItem is always null.
        return PendingTransactionItem(
            label = label,
            walletTypeText = walletTypeText,
            amount = amount,
            currency = currency,
            date = date,
            iconTint = color?.toComposeColorOrNull(),
            trackingCode = trackingCode,
            pendingButtonItem = null,
        )
    }

    private fun State.startRefreshing(): State {
        return copy(isRefreshing = true)
    }

    private fun State.stopRefreshing() : State {
        return copy(isRefreshing = false)
    }

    private fun State.applyFilter(selected: State.TransactionFilter) : State {
        // Besides resetting paging, it clears isRefreshing so a filter change leaves no refresh
        // indicator behind.
        return copy(
            selectedFilter = selected,
            transactions = Pagination(
                page = 1,
                limit = 10,
            ),
            isRefreshing = false,
        )
    }

    private fun State.setTransactionsLoading(
        transactions: PagedState<ImmutableList<TransactionItem>>,
    ) : State {
        // Called with the state captured before launching, so the loading state is derived from
        // the list as it stood.
        return copy(
            transactions = transactions.toLoading(),
        )
    }

    private fun State.resetState() : State {
        return copy(
            pendingTransactions = LoadedState(persistentListOf()),
        )
    }

    private fun State.setPendingLoading() : State {
        return copy(
            pendingTransactions = LoadingState,
        )
    }

    private fun State.setTransactionsLoaded(
        result: List<PendingTransaction>,
    ) : State {
        return copy(
            pendingTransactions = LoadedState(result.map { it.toPendingItem() }.toPersistentList()),
        )
    }

    /**
     * This overload marks the paged list failed, using errorParser's text as its message.
     */
    private fun State.setTransactionsError(
        error: Throwable,
        transactions: PagedState<ImmutableList<TransactionItem>>,
    ) : State {
        return copy(
            transactions = transactions.toFailed(
                error = error,
                message = errorParser.parse(error),
            ),
        )
    }

    /**
     * This overload touches only pendingTransactions, leaving the paged list as it is.
     */
    private fun State.setTransactionsError(
        error: Throwable,
    ) : State {
        return copy(
            pendingTransactions = ErrorDestination(error),
        )
    }

}
