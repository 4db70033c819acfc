/*
 * Loads a loyalty program's seasons and then pages through each season's transactions into one
 * growing list, with a header item opening each season's block. The init block, loadMore and
 * loadTransactions all share TransactionsState. nextPageParams reads hasMore and the paging state
 * to choose either the next page of the current season or page 1 of the season after it in the
 * seasons list. A PagingState set before each repository call blocks overlapping loads. Results
 * are appended, and failures become an ErrorState or IdleState depending on whether any
 * transactions are shown yet.
 */
package loyalty.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import app.dispatch.CoroutineDispatcherProvider
import app.navigation12.SeasonId
import app.paging.AppendingState
import app.paging.EmptyState
import app.paging.ErrorState
import app.resource.Idle
import app.paging.IdleState
import app.paging.LoadedState
import app.paging.PagingState
import app.resource.Resource
import app.resource.Success
import app.paging.toLoaded
import app.architecture.StatefulFlowViewModel
import app.transaction.state.LoyaltyHeaderItem
import app.transaction.state.TransactionEmpty
import kotlinx.coroutines.withContext
import loyalty.LoyaltyRepository
import taxi.tap30.passenger.common.platform.Season

@StabilityInferred(parameters = 0)
class LoyaltyTransactionViewModel(
    private val repository: LoyaltyRepository,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<TransactionsState>(
    initialState = TransactionsState(
        seasonId = SeasonId(""),
        transactionItems = EmptyState(0, PAGINATION_LIMIT),
        hasMore = false
    ),
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {

    /**
     * Stays null until a fetch succeeds; loadTransactions retries the fetch on each call while it
     * is null.
     */
    var seasons: List<Season>? = null

    /**
     * Gets Success only when a fetch succeeds; after a failed fetch it keeps its Idle value.
     */
    internal val seasonListLiveData: MutableLiveData<Resource<List<Season>>> =
        MutableLiveData<Resource<List<Season>>>().apply { value = Idle }

    init {
        launch {
            seasons = fetchSeasons()
            // After getting the seasonList, the first page of the current season must be fetched
            loadTransactions()
        }
    }

    /**
     * Runs the repository call on the IO dispatcher and prints and swallows any failure, returning
     * null. On success it sets the LiveData back on the UI dispatcher before returning the list.
     */
    private suspend fun fetchSeasons(): List<Season>? =
        withContext(ioDispatcher()) {
            kotlin.runCatching {
                repository.getSeasons()
            }
        }.onFailure {
            it.printStackTrace()
        }.getOrNull()?.also {
            withContext(uiDispatcher()) {
                seasonListLiveData.value = Success(it)
            }
        }

    /**
     * Appends a header for the given season to the existing items without fetching anything; it
     * returns silently when seasons has not loaded.
     */
    fun selectSeason(seasonId: SeasonId) {
        val seasons = seasons ?: return
        val season = seasons.first { it.id == seasonId }
        // Read from currentState before applyState; when the list already ends in a header, a
        // TransactionEmpty item is put between that header and the new one.
        val hasHeader = currentState.transactionItems.data?.last() is LoyaltyHeaderItem
        applyState {
            val currentData = transactionItems.data.orEmpty()

            val header = LoyaltyHeaderItem(
                title = season.title,
                tierType = season.tier.type
            )

            val seasonTransactions =
                if (hasHeader) {
                    currentData + TransactionEmpty + header
                } else {
                    currentData + header
                }
            copy(
                transactionItems = transactionItems.toLoaded(
                    seasonTransactions,
                    transactionItems.page,
                    1,
                    hasMore
                )
            )
        }
    }

    fun loadMore() {
        launch {
            loadTransactions()
        }
    }

    /**
     * Returns the season and page to request next, or a null season when no season remains.
     */
    internal fun nextPageParams(): Pair<SeasonId?, Int> {
        var pageNumber = 1
        // Example: with hasMore true and a LoadedState on page 2, this returns (current season,
        // 3); an ErrorState or IdleState on page 2 retries page 2.
        val seasonId: SeasonId? = if (currentState.hasMore) {
            val transactionItems = currentState.transactionItems
            // A finished page moves on to the next one, otherwise the same page is requested again
            pageNumber = if (transactionItems is AppendingState || transactionItems is LoadedState) {
                transactionItems.page + 1
            } else {
                transactionItems.page
            }
            currentState.seasonId
        } else {
            // Example: with seasons [A, B, C], hasMore false and current season B, this returns
            // (C, 1); with current season C, getOrNull yields (null, 1).
            when {
                currentState.seasonId.id.isEmpty() -> seasons?.get(0)?.id
                else -> {
                    val selectedSeason =
                        seasons?.first { it.id == currentState.seasonId }
                    val selectedSeasonIndex =
                        seasons?.indexOf(selectedSeason)
                    if (selectedSeasonIndex != null) {
                        seasons?.getOrNull(selectedSeasonIndex + 1)?.id
                    } else {
                        null
                    }
                }
            }
        }

        return Pair(seasonId, pageNumber)
    }

    /**
     * Shared by the init block and loadMore, so every load passes the season bootstrap and the
     * PagingState guard.
     */
    internal suspend fun loadTransactions() {
        if (seasons == null) seasons = fetchSeasons()
        // On the first load, adds the first season's header, selects that season and forces
        // hasMore to true so nextPageParams asks for its page 1.
        if (currentState.seasonId.id.isEmpty()) {
            val seasons = seasons
            if (seasons.isNullOrEmpty()) return
            selectSeason(seasons[0].id)
            applyState {
                copy(
                    seasonId = seasons[0].id,
                    hasMore = true
                )
            }
        }

        // PagingState is set just before the repository call, so this return keeps a second
        // request from starting while it is set.
        if (currentState.transactionItems is PagingState) return
        val requestParams = nextPageParams()
        // A null season means every season is exhausted, so canLoadMore is turned off and nothing
        // is requested.
        val seasonId = requestParams.first ?: run {
            applyState {
                copy(
                    canLoadMore = false
                )
            }
            return
        }

        // Keeps the existing items while marking the requested page as loading; this is the state
        // the guard above checks.
        applyState {
            val loadingData = transactionItems.data.orEmpty()
            val transactionItems = PagingState(
                page = requestParams.second,
                limit = PAGINATION_LIMIT,
                data = loadingData
            )
            copy(
                transactionItems = transactionItems
            )
        }
        // The page number from nextPageParams is passed as the offset argument.
        val result = runCatching {
            withContext(ioDispatcher()) {
                repository.getTransactions(
                    seasonId.id,
                    offset = requestParams.second,
                    limit = PAGINATION_LIMIT
                )
            }
        }

        // A season other than the current one only happens when moving to the next season, so its
        // header goes in before its transactions.
        result.onSuccess { transactions ->

            if (currentState.seasonId != seasonId) {
                selectSeason(seasonId)
            }

            applyState {
                // Example: 10 returned items give hasMore true and the next call asks for the next
                // page; 7 give false and the next call moves to the following season.
                val hasMore = transactions.size >= PAGINATION_LIMIT
                val currentData = transactionItems.data.orEmpty()
                val transactionItemList = transactions
                    .map {
                        it.toTransactionDefaultItem()
                    }

                val newData = currentData + transactionItemList
                val transactionItems = this.transactionItems.toLoaded(
                    newData,
                    requestParams.second,
                    transactions.size,
                    hasMore
                )
                copy(
                    seasonId = requestParams.first!!,
                    transactionItems = transactionItems,
                    hasMore = hasMore
                )
            }

        }.onFailure { throwable ->
            if (currentState.transactionItems.data.orEmpty().all { it is LoyaltyHeaderItem }) {
                // Reached when the list is empty or holds only headers. ErrorState marks a
                // first-page failure, and hasMore stays true so the same page can be requested
                // again.
                applyState {
                    val captions =
                        "Unable to get initial page of transactionItems data for seasonId: ${this.seasonId}."
                    copy(
                        seasonId = requestParams.first!!,
                        transactionItems = ErrorState(
                            transactionItems.page,
                            transactionItems.limit,
                            throwable,
                            captions
                        ),
                        hasMore = true
                    )
                }
            } else {
                // Later-page failures keep the loaded items in an IdleState carrying the error,
                // and its page lets nextPageParams retry that page.
                applyState {
                    val loadingData = transactionItems.data.orEmpty()
                    val captions =
                        "Unable to get transactionItems data for season id: ${this.seasonId}, page number: ${transactionItems.page}"
                    val transactionItems = IdleState(
                        data = loadingData,
                        throwable = throwable,
                        title = captions,
                        page = this.transactionItems.page,
                        limit = this.transactionItems.limit
                    )
                    copy(
                        transactionItems = transactionItems
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Page size for each request. A response of at least this many items sets hasMore.
         */
        private const val PAGINATION_LIMIT = 10
    }
}
