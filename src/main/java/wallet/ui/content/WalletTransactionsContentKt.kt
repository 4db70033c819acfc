/*
 * Builds the wallet transactions screen from a view-model State: an app bar, filter chips, and a
 * pull-to-refresh lazy list below them. WalletTransactionsContent remembers the list scroll
 * state and refresh state, and passes list building to populateLazyColumn. populateLazyColumn
 * chooses between failure content, shimmer placeholders, or the transaction sections. User actions
 * go back to the caller only through the callback parameters.
 */
package wallet.ui.content

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import chargemethods.EmptyTransactionsContent
import chargemethods.TransactionItem
import chargemethods.TransactionItemShimmer
import chargemethods.TransactionsAppBar
import chargemethods.TransactionsFilter
import chargemethods.TransactionsPullRefreshIndicator
import chargemethods.failedContent
import chargemethods.pendingTransactionsSection
import app.payment.wallet.PendingTransaction
import model.Transaction
import app.wallet.increasebalance.WalletTransactionsViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import app.resource.Failure
import app.resource.Loading
import app.resource.Resource
import resource.isLoading
import scroll.ScrollCallback

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WalletTransactionsContent(
    state: WalletTransactionsViewModel.State,
    onChipClick: (WalletTransactionsViewModel.State.TransactionFilter) -> Unit,
    onRetryClick: () -> Unit,
    onBackClick: () -> Unit,
    onSupportClick: () -> Unit,
    onListReachEnd: () -> Unit,
    onTrackingCodeClick: (String) -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        TransactionsAppBar(onSupportClick = onSupportClick, onBackClick = onBackClick)

        // Remembered across recompositions and created before the list, so the scroll-reset
        // effect, the top shadow and the end-of-list callback all read the same scroll position.
        val listState = rememberLazyListState()

        TransactionsFilter(
            selectedFilter = state.selectedFilter,
            onChipClick = onChipClick,
        )

        val scope = rememberCoroutineScope()
        // Jump back to the top of the list when a new load starts while scrolled down.
        LaunchedEffect(state) {
            // The effect is keyed on state, so it runs again whenever a new State arrives, but it
            // only scrolls when a load is in progress and the list is not already at the top.
            if (state.transactions is Loading && listState.canScrollBackward) {
                // The scroll is launched in the remembered composition scope, not the effect's own
                // coroutine, so a later state change that restarts the effect does not cancel a
                // scroll already in flight.
                scope.launch { listState.scrollToItem(0) }
            }
        }

        // The shadow fades in once the list has moved off its first position and fades out when it
        // returns to the top.
        AnimatedVisibility(
            visible = listState.canScrollBackward,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            TransactionsTopShadow()
        }

        val currentTransactions = state.transactions
        // Missing data during loading or failure becomes an empty list, so the code below never
        // handles null.
        val transactions = currentTransactions.data ?: persistentListOf()
        val pendingTransactions = state.pendingTransactions.data ?: persistentListOf()
        // The end-of-list callback is only attached when nothing is loading and there are rows, so
        // no further page is requested mid-load or from the empty state.
        if (!state.isLoading && transactions.isNotEmpty()) {
            ScrollCallback(listState = listState, onListReachEnd = onListReachEnd)
        }

        val refreshState = rememberPullRefreshState(
            refreshing = state.isRefreshing,
            onRefresh = onRefresh,
        )
        Box(
            Modifier
                .fillMaxSize()
                .pullRefresh(refreshState)
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                state = listState
            ) {
                populateLazyColumn(
                    currentTransactions = currentTransactions,
                    onRetryClick = onRetryClick,
                    state = state,
                    transactions = transactions,
                    pendingTransactions = pendingTransactions,
                    onTrackingCodeClick = onTrackingCodeClick,
                )
            }
            // Placed after the LazyColumn in the Box so it draws on top of the list at the top
            // centre.
            TransactionsPullRefreshIndicator(
                refreshing = state.isRefreshing,
                state = refreshState,
                modifier = Modifier.align(alignment = Alignment.TopCenter)
            )
        }
    }
}

private fun LazyListScope.populateLazyColumn(
    currentTransactions: Resource<ImmutableList<Transaction>>,
    onRetryClick: () -> Unit,
    state: WalletTransactionsViewModel.State,
    transactions: ImmutableList<Transaction>,
    pendingTransactions: ImmutableList<PendingTransaction>,
    onTrackingCodeClick: (String) -> Unit,
) {
    // Failure is checked first, so an error shows even if a load flag is also set. While loading,
    // the shimmer row count comes from currentTransactions.limit.
    when {
        currentTransactions is Failure -> failedContent(currentTransactions.title, onRetryClick)
        state.isLoading -> addShimmerItems(currentTransactions.limit)
        else -> addTransactionsSections(state, transactions, pendingTransactions, onTrackingCodeClick)
    }
}

fun LazyListScope.addShimmerItems(count: Int) {
    // Every row except the last gets a divider. For example, count 3 gives dividers on rows 0 and
    // 1 but not 2, and count 0 adds no rows.
    items(count = count) { index ->
        TransactionItemShimmer(hasDivider = index < count - 1)
    }
}

fun LazyListScope.addTransactionsSections(
    state: WalletTransactionsViewModel.State,
    transactions: ImmutableList<Transaction>,
    pendingTransactions: ImmutableList<PendingTransaction>,
    onTrackingCodeClick: (String) -> Unit,
) {
    // When pending transactions are shown, their section and a header for settled transactions
    // come before the settled list.
    if (state.showsPendingTransactions) {
        pendingTransactionsSection(
            pendingTransactions = pendingTransactions,
            onTrackingCodeClick = onTrackingCodeClick,
        )
        item(key = "settled_transactions_header") {
            SettledTransactionsHeader()
        }
    }

    if (transactions.isEmpty()) {
        item(key = "empty_transactions") {
            EmptyTransactionsContent(
                modifier = if (state.showsPendingTransactions) {
                    Modifier
                } else {
                    Modifier.fillParentMaxSize()
                }
            )
        }
        // Returning here also skips the trailing shimmer rows below.
        return
    }

    items(count = transactions.size) { index ->
        TransactionItem(
            transaction = transactions[index],
            hasDivider = index < transactions.lastIndex,
        )
    }

    // When reached from populateLazyColumn, state.isLoading is false. So these three rows appear
    // only while state.transactions itself is still loading, below rows already shown.
    if (state.transactions.isLoading) {
        addShimmerItems(count = 3)
    }
}
