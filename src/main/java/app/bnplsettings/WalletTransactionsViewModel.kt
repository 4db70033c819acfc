/*
 * Drives a wallet transactions screen that shows a paged list of transactions, filtered by All,
 * Debit or Credit, and a list of pending transactions when the app config turns that feature on.
 * Every change is an applyState copy of the immutable State. loadNextPage appends one page at a
 * time, refreshed reloads page 1 together with the pending list, and filterSelected resets paging.
 * Page loads and refreshes share transactionsJob, so starting either one cancels the other. Work
 * runs on the I/O dispatcher and checks isActive before writing, so a cancelled request leaves
 * state untouched.
 */
package app.bnplsettings

import androidx.lifecycle.viewModelScope
import app.bnplsettings.WalletTransactionsViewModel.State.TransactionFilter
import app.bnpl.ui.PendingTransactionUiModel
import app.bnpl.ui.TransactionUiModel
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.paging.ErrorState
import app.resource.Failure
import app.resource.Idle
import app.paging.InitialPage
import app.paging.LoadedPage
import app.resource.Loading
import app.paging.PagedData
import app.resource.Resource
import app.resource.Success
import app.paging.hasMorePages
import app.paging.isLoading
import app.paging.toFailed
import app.paging.toLoaded
import app.paging.toLoading
import app.payment.wallet.PendingTransaction
import app.payment.wallet.TransactionFilter as TransactionFilterType
import app.payment.wallet.TransactionItem
import app.architecture.StatefulFlowViewModel
import app.architecture.StringResource
import app.architecture.UiEffect
import compose.extension.toComposeColorOrNull
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext
import wallet.repository.TransactionRepository
import wallet.usecase.PendingTransactionsUseCase

class WalletTransactionsViewModel(
    selectedFilter: TransactionFilter?,
    private val errorParser: ErrorMessageParser,
    private val transactionRepository: TransactionRepository,
    private val getPendingTransactionsUseCase: PendingTransactionsUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<WalletTransactionsViewModel.State>(
    initialState = State(selectedFilter ?: TransactionFilter.All),
    coroutineDispatcherProvider,
) {
    /**
     * Holds the latest page-load or refresh coroutine. Both loadNextPage and refreshed cancel it
     * before they launch, so only one of them writes transactions at a time.
     */
    private var transactionsJob: Job? = null

    init {
        loadNextPage()

        // When the feature is off, pending is set to an empty Success. This keeps State.isLoading,
        // which waits on Idle or Loading pending under All, from staying true forever.
        if (isPendingTransactionsEnabled()) {
            fetchPendingTransactions()
        } else {
            applyState { copy(pendingTransactions = Success(persistentListOf())) }
        }
    }

    fun filterSelected(filter: TransactionFilter) {
        // Selecting the current filter again returns early, so pages already loaded are not thrown
        // away.
        if (currentState.selectedFilter == filter) {
            return
        }
        // Paging is reset so the next load starts at page 1 with a fresh list instead of appending
        // to the old filter's data. isRefreshing is cleared so that pageReachedEnd is not blocked.
        // The loadNextPage below also cancels any refresh still running.
        applyState {
            copy(
                selectedFilter = filter,
                transactions = InitialPage(INITIAL_PAGE, PAGE_LIMIT),
                isRefreshing = false,
            )
        }
        loadNextPage()
        // Pending items are shown only under All (see showsPendingTransactions), so they are
        // fetched again only when switching to All.
        if (filter == TransactionFilter.All) {
            fetchPendingTransactions()
        }
    }

    private fun fetchPendingTransactions() {
        viewModelScope.launch(ioDispatcher()) {
            // Thrown errors are only printed here. Use-case failures are written to state inside
            // refreshPendingTransactions.
            runCatching {
                refreshPendingTransactions()
            }.onFailure { it.printStackTrace() }
        }
    }

    private fun isPendingTransactionsEnabled(): Boolean {
        // A null config value or a missing pendingTransactions section counts as disabled, because
        // of the == true comparison.
        return getAppConfigUseCase.execute().value?.pendingTransactions?.enable == true
    }

    fun loadNextPage() {
        val currentTransactions = currentState.transactions
        // Skips the call while a page is in flight, and after a page has come back empty.
        if (currentTransactions.isLoading || !currentTransactions.hasMorePages) return
        val selectedFilter = currentState.selectedFilter
        // Page and limit are captured before launching, so the result is attached to the page that
        // was actually requested.
        val requestPage = currentTransactions.page
        val requestLimit = currentTransactions.limit

        // Cancels an earlier page load or refresh so its result cannot land after this one.
        transactionsJob?.cancel()
        applyState { copy(transactions = currentTransactions.toLoading()) }

        transactionsJob = viewModelScope.launch(ioDispatcher()) {
            runCatching {
                val transactionsResult = runCatching {
                    loadTransactions(
                        selectedFilter = selectedFilter,
                        page = requestPage,
                        limit = requestLimit,
                    )
                }
                // If the job was cancelled by a filter change or a refresh, nothing is written and
                // the caller's state stands.
                if (!isActive) return@launch

                transactionsResult.onSuccess { loadedTransactions ->
                    applyState {
                        // Appends to the data captured before the request. For example, 10 items
                        // with page 2 plus 10 new items gives 20 items and page 3. hasMore turns
                        // false only when a page comes back empty, so it takes one extra empty
                        // request to mark the end.
                        copy(
                            transactions = currentTransactions.toLoaded(
                                data = (currentTransactions.data.orEmpty() + loadedTransactions)
                                    .toPersistentList(),
                                page = requestPage + 1,
                                itemsCount = loadedTransactions.size,
                                hasMore = loadedTransactions.isNotEmpty(),
                            )
                        )
                    }
                }.onFailure { throwable ->
                    applyState {
                        // The captured pre-load page is marked failed with the parsed message, and
                        // retryClicked can request it again.
                        copy(
                            transactions = currentTransactions.toFailed(
                                error = throwable,
                                message = errorParser.parse(throwable),
                            )
                        )
                    }
                }
            }.onFailure { it.printStackTrace() }
        }
    }

    fun pageReachedEnd() {
        // While a pull-to-refresh is running, reaching the end starts no page load, because
        // loadNextPage would cancel the refresh job.
        if (currentState.isRefreshing) {
            return
        }
        loadNextPage()
    }

    private suspend fun loadTransactions(
        selectedFilter: TransactionFilter,
        page: Int,
        limit: Int,
    ): List<TransactionUiModel> {
        // Exceptions from the repository propagate to the caller's runCatching.
        return transactionRepository
            .getTransactions(
                selectedFilter.filter,
                page,
                limit,
            )
            .map { it.toTransactionItem() }
    }

    private suspend fun refreshPendingTransactions() {
        if (!isPendingTransactionsEnabled()) {
            return
        }

        // Only the first load shows Loading. A later refresh keeps the shown list visible until
        // new data arrives.
        if (currentState.pendingTransactions is Idle) {
            applyState { copy(pendingTransactions = Loading) }
        }

        val pendingResult = runCatching {
            getPendingTransactionsUseCase.execute()
        }
        // A suspend function has no scope receiver, so cancellation is read from coroutineContext.
        if (!coroutineContext.isActive) return

        pendingResult.onSuccess { pendingTransactions ->
            applyState {
                copy(
                    pendingTransactions = Success(
                        pendingTransactions.map { it.toPendingItem() }
                            .toPersistentList()
                    )
                )
            }

        }.onFailure { error ->
            if (currentState.pendingTransactions !is Success) {
                // A failure after an earlier success keeps the old list. The failure is stored
                // only when no data was ever loaded.
                applyState { copy(pendingTransactions = Failure(error)) }
            }
        }
    }

    fun refreshed() {
        // A refresh request arriving while another refresh runs is ignored.
        if (currentState.isRefreshing) return

        applyState { copy(isRefreshing = true) }

        val selectedFilter = currentState.selectedFilter
        // Keeps the current page size so the reloaded first page matches it.
        val requestLimit = currentState.transactions.limit

        transactionsJob?.cancel()
        transactionsJob = viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // Both fetches run as children of the same job, so cancelling transactionsJob
                // stops both. The await below lets the pending fetch finish before the
                // transactions result is applied.
                val pendingTransactionsTask = async { refreshPendingTransactions() }
                val transactionsResult = runCatching {
                    loadTransactions(
                        selectedFilter = selectedFilter,
                        page = INITIAL_PAGE,
                        limit = requestLimit,
                    )
                }
                pendingTransactionsTask.await()
                if (!isActive) return@launch

                // On success the list is replaced, not appended to.
                transactionsResult.onSuccess { loadedTransactions ->
                    applyState {
                        copy(
                            // the first page has been loaded, so the next one is page 2
                            transactions = LoadedPage(
                                loadedTransactions.toPersistentList(),
                                loadedTransactions.isNotEmpty(),
                                2,
                                requestLimit,
                            ),
                            isRefreshing = false,
                        )
                    }
                }.onFailure { throwable ->
                    applyState {
                        copy(
                            transactions = if (transactions.isLoading) {
                                transactions.toFailed(
                                    error = throwable,
                                    message = errorParser.parse(throwable),
                                )
                            } else {
                                transactions
                            },
                            isRefreshing = false,
                        )
                    }
                    // A failed refresh keeps the current list and shows a toast. A page load that
                    // the refresh cancelled is marked failed so it can be retried.
                    sendEffect(
                        UiEffect.ShowErrorToast(
                            text = StringResource.Text(
                                errorParser.parse(throwable)
                            )
                        )
                    )
                }
            }.onFailure { it.printStackTrace() }
        }
    }

    fun retryClicked() {
        // Clearing isRefreshing unblocks pageReachedEnd. loadNextPage then cancels any refresh
        // job, and it does nothing if a page is loading or no pages remain.
        applyState { copy(isRefreshing = false) }
        loadNextPage()
        fetchPendingTransactions()
    }

    private fun TransactionItem.toTransactionItem(): TransactionUiModel {
        return TransactionUiModel(
            label = title,
            service = service,
            amount = amount,
            time = date,
        )
    }

    private fun PendingTransaction.toPendingItem(): PendingTransactionUiModel {
        // A missing or unparseable color string gives a null color.
        return PendingTransactionUiModel(
            label = label,
            walletTypeText = walletTypeText,
            amount = amount,
            currency = currency,
            date = date,
            color = color?.toComposeColorOrNull(),
            trackingCode = trackingCode,
        )
    }

    data class State(
        val selectedFilter: TransactionFilter,
        val transactions: PagedData<ImmutableList<TransactionUiModel>> = InitialPage(INITIAL_PAGE, PAGE_LIMIT),
        val pendingTransactions: Resource<ImmutableList<PendingTransactionUiModel>> = Idle,
        val isRefreshing: Boolean = false,
    ) {
        val showsPendingTransactions: Boolean
            get() = selectedFilter == TransactionFilter.All &&
                    pendingTransactions.data?.isNotEmpty() == true

        /**
         * The branches are checked in order. For example, a Debit filter with loaded data gives
         * false whatever the pending state is, while All with loaded data and pending Idle gives
         * true.
         */
        val isLoading: Boolean
            get() = when {
                transactions is ErrorState -> false
                transactions.data == null -> true
                selectedFilter != TransactionFilter.All -> false
                else -> pendingTransactions is Idle || pendingTransactions is Loading
            }

        /**
         * Each entry pairs a screen filter with the repository filter type that is passed to
         * getTransactions.
         */
        enum class TransactionFilter(
            val filter: TransactionFilterType,
            val id: Int,
        ) {
            All(TransactionFilterType.All, id = 0),
            Debit(TransactionFilterType.Debit, id = 1),
            Credit(TransactionFilterType.Credit, id = 2),
        }
    }

    private companion object {
        /**
         * refreshed hard-codes page 2 as the next page, which relies on this first page being 1.
         */
        const val INITIAL_PAGE = 1
        const val PAGE_LIMIT = 10
    }
}
