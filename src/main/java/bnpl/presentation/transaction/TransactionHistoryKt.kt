/*
 * Shows a paged transaction history in Compose: a header with a back action above a lazy list in
 * which each BadgeType becomes a sticky date header followed by its transactions.
 * TransactionHistory owns the list state, derives an item count from the paged data and calls
 * onLoadMore once scrolling reaches that end. TransactionsList hands the data to
 * populateTransactionsList, which chooses the rows from the paging state.
 */
package bnpl.presentation.transaction

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.android.ext.toLocaleDigits
import app.theme2.LocalNavigation
import app.ui.theme.PassengerOldPreviewTheme
import ui.snackbar.showErrors

import bnpl.BadgeType

import app.paging.LoadedState
import app.paging.PagedData
import app.paging.isLoaded
import app.paging.isLoading
import app.paging.isNotLoaded

@ExperimentalFoundationApi
@ExperimentalAnimationApi
@Composable
fun FinanceScreenPreview() {
    // Renders the screen in a preview with an empty LoadedState and no-op callbacks.
    PassengerOldPreviewTheme(localNavigation = LocalNavigation) {
        TransactionHistory(
            modifier = Modifier,
            paginationLoadableTransactionItem = LoadedState(data = emptyList(), hasMore = false, page = 0, limit = 0),
            onLoadMore = { },
            onBackPressed = { }
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TransactionHistory(
    modifier: Modifier,
    paginationLoadableTransactionItem: PagedData<List<BadgeType>>,
    onLoadMore: () -> Unit,
    onBackPressed: () -> Unit
) {
    // get transactionItemsListState for lazy column
    val transactionItemsListState = rememberLazyListState()
    // Errors carried by the paged data are shown, and the shown-callback is a no-op.
    paginationLoadableTransactionItem.showErrors(
        onShown = ::doNothing
    )
    // scroll reaches end of the list?
    val lastItemIndex = paginationLoadableTransactionItem.data?.sumOf { 1 + it.transactions.size }

    val scrollReachesEnd = transactionItemsListState.getToEndOffset(lastItemIndex)
    // Keyed on the boolean, so the effect restarts only when it flips. onLoadMore runs once per
    // change to true, not on every recomposition while at the end.
    LaunchedEffect(scrollReachesEnd) {
        if (scrollReachesEnd) {
            onLoadMore()
        }
    }

    // main view of screen
    Column(
        modifier = modifier.background(color = MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TransactionHistoryHeader(
            modifier = Modifier.fillMaxWidth(),
            onBackPressed = onBackPressed
        )
        // Receives the same state object that getToEndOffset reads, so the end check follows the
        // list actually on screen.
        TransactionsList(transactionItemsListState, paginationLoadableTransactionItem)
    }
}

@ExperimentalFoundationApi
@Composable
fun TransactionsList(
    transactionItemsListState: LazyListState,
    paginationLoadableTransactionItem: PagedData<List<BadgeType>>
) {

    // Null data is treated as an empty list.
    val transactionsList = paginationLoadableTransactionItem.data ?: listOf()
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = transactionItemsListState
    ) {
        populateTransactionsList(paginationLoadableTransactionItem, transactionsList, this)
    }
}

private fun doNothing() {}

@ExperimentalFoundationApi
private fun populateTransactionsList(
    paginationLoadableTransactionItem: PagedData<List<BadgeType>>,
    transactionsList: List<BadgeType>,
    lazyListScope: LazyListScope
) {
    // Loading or not-loaded states show only a spinner footer, and any earlier rows are not drawn.
    // If none of the three branches holds, the list stays empty.
    when {
        paginationLoadableTransactionItem.isLoaded -> {
            if (transactionsList.isEmpty()) {
                lazyListScope.item { EmptyItem() }
            } else {
                transactionsList.forEach { badge ->
                    lazyListScope.stickyHeader {
                        TransactionsTime(
                            Modifier
                                .background(MaterialTheme.colors.background)
                                .padding(horizontal = 16.dp),
                            badge.date.toLocaleDigits()
                        )
                    }
                    // The index `it` runs from 0 to size - 1 within this badge only.
                    lazyListScope.items(count = badge.transactions.size) {
                        val transactionItem = badge.transactions[it]
                        PaymentItem(
                            transactionItem.date,
                            transactionItem.amount,
                            transactionItem.text,
                            transactionItem.color,
                            transactionItem.currency,
                            Modifier
                        )
                    }
                }
                // Adds a trailing footer with no spinner. It sits after the rows counted in
                // lastItemIndex.
                lazyListScope.item {
                    LoadingFooter(showLoading = false)
                }
            }
        }
        paginationLoadableTransactionItem.isLoading || paginationLoadableTransactionItem.isNotLoaded -> {
            lazyListScope.item { LoadingFooter(showLoading = true) }
        }
    }
}
