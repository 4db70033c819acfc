/*
 * Renders a paged list of loyalty transactions beneath a title bar, choosing the body from the
 * paging state of the data. An error shows a centred retry button, loading shows a centred
 * spinner, an empty state shows nothing below the title bar, and every other listed state hands
 * the items to buildLazyContent inside a LazyColumn. buildLazyContent emits sticky headers, rows
 * and dividers, then a trailing spinner that calls the load callback once it is laid out. The same
 * onRetryClick lambda serves both the retry button and next-page loading.
 */
package loyalty.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import app.theme2.GalrotixTheme
import app.transaction.state.LoyaltyHeaderItem
import app.transaction.state.LoyaltyTransaction
import app.transaction.state.TransactionItem
import designsystem.button.ButtonType
import designsystem.button.ImageSize
import loyalty.component.LoyaltyTransactionListHeader
import loyalty.component.LoyaltyTransactionListItem
import loyalty.component.TransactionTitleBar
import app.paging.AppendingState
import app.paging.EmptyState
import app.paging.ErrorState
import app.paging.IdleState
import app.paging.LoadedState
import app.paging.LoadingState
import app.paging.PagedData
import app.paging.PagingState
import taxi.tap30.passenger.feature.loyalty.R

/**
 * titleRes goes to the title bar as its count argument; this function never resolves it as a
 * string.
 */
@Composable
fun LoyaltyTransactionList(
    data: PagedData<ImmutableList<TransactionItem>>,
    canLoadMore: Boolean,
    titleRes: Int,
    onBackClick: () -> Unit,
    onStarGuideClick: () -> Unit,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = GalrotixTheme.colors.surface.primary)
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TransactionTitleBar(
                count = titleRes,
                onBackClick = onBackClick,
                onStarGuideClick = onStarGuideClick
            )
            // The states are matched by type, so a PagedData of a type not listed here renders no
            // body at all. The EmptyState branch likewise leaves only the title bar.
            when (data) {
                is ErrorState -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The outer box aligns TopStart, but the button overrides this with its
                        // own align to sit in the centre of the remaining space.
                        designsystem.button.GalrotixButton(
                            type = ButtonType.Ghost,
                            size = ImageSize.Medium,
                            content = designsystem.button.ButtonContent.Pill(
                                title = stringResource(R.string.retry),
                                iconContent = designsystem.button.ButtonIcon.ButtonIconVector(
                                    Icons.Filled.Refresh
                                )
                            ),
                            modifier = Modifier.align(Alignment.Center),
                            onClick = onRetryClick
                        )
                    }
                }

                is LoadingState -> {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(12.dp)
                                .align(Alignment.Center)
                        )
                    }
                }

                is EmptyState -> {
                }

                is IdleState, is PagingState, is AppendingState, is LoadedState -> {
                    // The list fills the width only; its height comes from the remaining space in
                    // the Column.
                    LazyColumn(modifier = Modifier.fillMaxWidth()) {
                        // The LazyListScope is passed as an argument because buildLazyContent is a
                        // plain function, not a scope extension. onRetryClick becomes the
                        // load-more callback.
                        buildLazyContent(
                            pagedData = data,
                            canLoadMore = canLoadMore,
                            onLoadMore = onRetryClick,
                            scope = this
                        )
                    }
                }
            }

        }
    }
}

/**
 * Builds the lazy column content for loyalty transactions.
 */

private fun buildLazyContent(
    pagedData: PagedData<ImmutableList<TransactionItem>>,
    canLoadMore: Boolean,
    onLoadMore: () -> Unit,
    scope: LazyListScope
) {
    val allItems = pagedData.data
    // When data is null nothing is emitted, not even the load-more spinner, even if canLoadMore is
    // true.
    if (allItems != null) {
        // Each item adds itself plus a divider. For example, one header and two transactions give
        // six entries, or seven with the footer. Items of other types still add a divider with no
        // row.
        allItems.forEach { item ->
            when (item) {
                is LoyaltyHeaderItem -> {
                    // Every header shares the constant content type 1 so header compositions can
                    // be reused. No keys are given, so entries are identified by position.
                    scope.stickyHeader(contentType = { 1 }) {
                        LoyaltyTransactionListHeader(item)
                    }
                }

                is LoyaltyTransaction -> {
                    scope.item {
                        LoyaltyTransactionListItem(item)
                    }
                }

                else -> Unit
            }
            // The divider follows every item, including the last one before the footer.
            scope.item {
                Divider()
            }
        }
        // Reaching the trailing progress indicator requests the next page
        if (canLoadMore) {
            scope.item {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The spinner only appears after all items, so it is composed and placed only
                    // when the list reaches its end.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(12.dp)
                            .onGloballyPositioned {
                                // onGloballyPositioned runs after each layout pass in which the
                                // spinner's position is reported, such as while scrolling. This
                                // means onLoadMore can be called many times while the spinner
                                // stays in view.
                                onLoadMore()
                            }
                            .align(Alignment.Center)
                    )
                }
            }
        }
    }
}
