/*
 * Renders the wallet transactions screen from one view-model State: an app bar, filter chips and a
 * pull-to-refresh list whose body is chosen from that state. The list shows an error block when
 * transactions are in an error state, shimmer placeholders while the screen is loading, and
 * otherwise pending and settled sections built by the private LazyListScope helpers below. One
 * remembered LazyListState ties the pieces together: it drives the divider fade, the jump back to
 * the top on reload and the end-of-list callback. Every user action leaves through a callback
 * parameter, and the only state kept here is remembered scroll, refresh and coroutine-scope state.
 */
package wallet.ui.content

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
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
import app.bnpl.ui.PendingTransactionUiModel
import app.bnpl.ui.TransactionUiModel
import app.bnplsettings.WalletTransactionsViewModel
import app.compose.utils.ScrollCallback
import app.paging.ErrorState
import app.paging.LoadingState
import app.paging.isLoading
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import wallet.ui.components.EmptyTransactionsContent
import wallet.ui.components.TransactionItem
import wallet.ui.components.TransactionItemShimmer
import wallet.ui.components.TransactionsAppBar
import wallet.ui.components.TransactionsFilter
import wallet.ui.components.TransactionsPullRefreshIndicator
import wallet.ui.components.failedContent
import wallet.ui.components.pendingTransactionsSection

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
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TransactionsAppBar(onSupportClick = onSupportClick, onBackClick = onBackClick)
        val lazyListState = rememberLazyListState()
        TransactionsFilter(
            filter = state.selectedFilter,
            onChipClick = onChipClick,
        )
        val scope = rememberCoroutineScope()
        // Keyed on the whole State, so the check reruns on every new State value, and the scroll
        // only happens when a load begins while the list is not already at its top.
        LaunchedEffect(state) {
            // Scroll back to the top when the transactions start loading again
            if (state.transactions is LoadingState && lazyListState.canScrollBackward) {
                scope.launch {
                    lazyListState.scrollToItem(0)
                }
            }
        }
        // The divider appears only while some content sits scrolled above the first visible row,
        // and fades in and out as that changes.
        AnimatedVisibility(
            visible = lazyListState.canScrollBackward,
            enter = fadeIn(),
            exit = fadeOut(),
            content = WalletTransactionsComposables.dividerLambda
        )
        val transactions = state.transactions
        // Null data becomes an empty list, so the section helper handles "no data" and "empty
        // data" the same way.
        val transactionsList = transactions.data ?: persistentListOf()
        val pendingTransactionsList = state.pendingTransactions.data ?: persistentListOf()
        // False while the screen is loading or when the settled data is null or empty, so the
        // end-of-list callback is only registered when there are settled rows to scroll past.
        val hasTransactions = !state.isLoading && state.transactions.data.orEmpty().isNotEmpty()
        if (hasTransactions) {
            ScrollCallback(
                lazyListState,
                onScrollReachedEnd = onListReachEnd
            )
        }
        val pullRefreshState = rememberPullRefreshState(
            refreshing = state.isRefreshing,
            onRefresh = onRefresh
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(
                    state = pullRefreshState
                ),
            contentAlignment = Alignment.TopStart
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = lazyListState,
            ) {
                // Error takes priority over loading, and loading over content, so a failed state
                // never shows shimmers.
                if (transactions is ErrorState) {
                    failedContent(
                        message = transactions.title,
                        onRetryClick = onRetryClick
                    )
                } else if (state.isLoading) {
                    // Shows as many placeholders as the transactions state's limit.
                    addTransactionShimmers(transactions.limit)
                } else {
                    addTransactionsSections(
                        state,
                        transactionsList,
                        pendingTransactionsList,
                        onTrackingCodeClick,
                    )
                }
            }
            TransactionsPullRefreshIndicator(
                isRefreshing = state.isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.addTransactionsSections(
    state: WalletTransactionsViewModel.State,
    transactionsList: ImmutableList<TransactionUiModel>,
    pendingTransactionsList: ImmutableList<PendingTransactionUiModel>,
    onTrackingCodeClick: (String) -> Unit,
) {
    // The sticky header for settled transactions is added only under the pending section, so it
    // pins while pending rows scroll away.
    if (state.showsPendingTransactions) {
        pendingTransactionsSection(
            pendingTransactions = pendingTransactionsList,
            onTrackingCodeClick = onTrackingCodeClick
        )
        stickyHeader(key = "settled_transactions_header") { WalletTransactionsComposables.transactionsHeaderLambda(this, 0) }
    }
    if (transactionsList.isEmpty()) {
        // Without a pending section above, the empty view fills the list's height. With one, it
        // takes only its own height.
        item(key = "empty_transactions") {
            EmptyTransactionsContent(
                modifier = if (state.showsPendingTransactions) Modifier else Modifier.fillParentMaxHeight()
            )
        }
        // Returning here also skips the trailing shimmers, so an empty list never shows loading
        // placeholders.
        return
    }
    // isEnabled is false only for the last row. For example, with 4 rows, indices 0 to 2 get true
    // and index 3 gets false.
    items(transactionsList.size) {
        TransactionItem(
            transaction = transactionsList[it],
            isEnabled = it < transactionsList.lastIndex
        )
    }
    // Reached only when state.isLoading was false, so a load still in progress here adds three
    // placeholders after the rows already shown.
    if (state.transactions.isLoading) {
        addTransactionShimmers(3)
    }
}

private fun LazyListScope.addTransactionShimmers(count: Int) {
    items(count) {
        // showBorder is false only for the last placeholder. With count 3, indices 0 and 1 get a
        // border and index 2 does not.
        TransactionItemShimmer(showBorder = it < count - 1)
    }
}
