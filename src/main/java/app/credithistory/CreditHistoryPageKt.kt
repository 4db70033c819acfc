/*
 * Renders a paged credit history screen from a PagedData plus a ready-made list of items.
 * CreditHistoryPage chooses what to show, and ItemsSection lists the rows built by
 * CreditHistoryItem. One LazyListState is created in the page and passed to ItemsSection. The
 * isNearEnd extension reads that state's visible layout, and the page calls onListEnded when
 * scrolling nears the end, so the caller is expected to load and supply more items.
 */
package app.credithistory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList as ReadOnlyList
import app.designsystem.row.InfoRowTrailingContent
import app.designsystem.row.GalrotixInfoRow
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonIcon
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.GalrotixTopAppBarState
import designsystem.components.TopAppBarType
import designsystem.components.GalrotixTopAppBar
import designsystem.textframe.TextFrameContent
import designsystem.textframe.TextFrameType
import app.paging.PagedData
import app.paging.isError
import app.paging.isLoading
import row.leading.RowLeadingContent
import taxi.tap30.passenger.feature.directdebit.R
import ui.snackbar.showErrors

/**
 * Builds one transaction row: title and date as text, a direction arrow in front, and the amount
 * converted to Long as the trailing price.
 */
@Composable
fun CreditHistoryItem(data: CreditHistoryData) {
    // Tag text varies only by direction, e.g. a deposit gives a tag ending in "isDeposit:true".
    val price = "CREDIT_HISTORY_TRANSACTION_PRICE|isDeposit:${data.isDepoosit}"
    GalrotixInfoRow(
        textFrameContent = TextFrameContent.TitleAndDescription(
            title = data.title,
            description = data.date
        ),
        leadingContent = if (data.isDepoosit) {
            // Deposits get the deposit arrow in the positive content color.
            RowLeadingContent.Icon.withDefaults(
                icon = GalrotixTheme.icons.outlined.arrowDeposit,
                tint = GalrotixTheme.colors.content.positive
            )
        } else {
            // Anything not a deposit gets the withdraw arrow in the negative content color.
            RowLeadingContent.Icon.withDefaults(
                icon = GalrotixTheme.icons.outlined.arrowWithdraw,
                tint = GalrotixTheme.colors.content.negative
            )
        },
        trailingContent =
        InfoRowTrailingContent.Price(
            price = data.amount.toLong(),
            currency = data.currency,
            priceTag = price
        ),
        textFrameType = TextFrameType.Compact,
    )
}

@Composable
fun CreditHistoryPage(
    pageTitle: String,
    creditHistory: PagedData<*>,
    creditHistoryItems: ReadOnlyList<CreditHistoryData>,
    modifier: Modifier = Modifier,
    onRetryClick: () -> Unit,
    onListEnded: () -> Unit,
    onBackClick: () -> Unit,
) {
    creditHistory.showErrors {}

    // Remembered so the scroll position survives recomposition and isNearEnd reads the live layout
    // of this list.
    val lazyListState: LazyListState = rememberLazyListState()

    val isNearEnd =
        lazyListState.isNearEnd(itemCount = creditHistoryItems.size)

    // Keyed on the boolean, so onListEnded fires once each time the flag turns from false to true.
    // If new items arrive while the list stays near the end, the flag stays true and no further
    // call is made until it drops back to false.
    LaunchedEffect(key1 = isNearEnd) {
        if (isNearEnd) {
            onListEnded()
        }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        GalrotixTopAppBar(
            type = TopAppBarType.Fixed,
            state = GalrotixTopAppBarState.Expanded(pageTitle),
            onBackPressed = onBackClick,
        )
            // The error, content and loading checks are independent. A retry button, the list and
            // a spinner can all appear in the column at once.
            if (creditHistory.isError){
                ErrorState(onRetryClick = { onRetryClick() })
            }
        // A null data means nothing has loaded yet, so neither the empty view nor the list is
        // shown.
        if (creditHistory.data != null){
            if (creditHistoryItems.isEmpty()) {
                EmptyState()
            } else {
                ItemsSection(lazyListState = lazyListState, creditHistoryItems = creditHistoryItems)
            }
        }
        if (creditHistory.isLoading){
            LoadingState()
        }
    }
}

/**
 * Fills the available space with centered text in the disabled content color.
 */
@Composable
fun EmptyState(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(
            text = stringResource(R.string.credit_history_empty_title),
            style = GalrotixTheme.typography.label.medium,
            color = GalrotixTheme.colors.content.disable,
        )
    }
}

/**
 * Fills the available space with a centered retry pill button that calls onRetryClick.
 */
@Composable
fun ErrorState(modifier: Modifier = Modifier, onRetryClick: () -> Unit) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        GalrotixButton(
            type = ButtonType.Primary,
            size = ImageSize.Medium,
            content = ButtonContent.Pill(
                title = stringResource(id = R.string.retry),
                iconContent = ButtonIcon.ButtonIconVector(GalrotixTheme.icons.outlined.round)
            ),
            onClick = onRetryClick
        )
    }
}

@Composable
fun ItemsSection(
    lazyListState: LazyListState,
    creditHistoryItems: ReadOnlyList<CreditHistoryData>
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        LazyColumn(
            state = lazyListState
        ) {
            // Rows are keyed by id, and Compose requires these keys to be unique within the list.
            // Every row shares one content type.
            items(
                count = creditHistoryItems.size,
                contentType = { null },
                key =
                { index -> creditHistoryItems[index].id },
            ) { index ->
                val item = creditHistoryItems[index]
                CreditHistoryItem(
                    data = item
                )
            }
        }
    }
}

/**
 * Fills the available space with a centered progress spinner 32 dp high.
 */
@Composable
fun LoadingState(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            modifier = modifier.height(32.dp)
        )
    }
}

// True once the last visible item is within five items of the end of the list.
fun LazyListState.isNearEnd(itemCount: Int?): Boolean {
    // A null count is never treated as near the end.
    if (itemCount == null) return false
    // Before the first layout, or when nothing is visible, the result is false.
    val lastItem =
        layoutInfo.visibleItemsInfo.lastOrNull() ?: return false
    // For example, with itemCount 20 the threshold is 15: a last visible index of 15 gives true
    // and 14 gives false. With fewer than five items the threshold is negative, so any visible
    // item gives true.
    return lastItem.index >= itemCount - 5
}
