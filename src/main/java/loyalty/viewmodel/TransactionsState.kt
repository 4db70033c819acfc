/*
 * Holds a season's paged transaction items and flags for remaining pages and load-more permission.
 */
package loyalty.viewmodel

import app.navigation12.SeasonId
import app.transaction.state.TransactionItem
import app.paging.PagedData

data class TransactionsState(
    val seasonId: SeasonId,
    val transactionItems: PagedData<List<TransactionItem>>,
    val hasMore: Boolean,
    val canLoadMore: Boolean = true
)
