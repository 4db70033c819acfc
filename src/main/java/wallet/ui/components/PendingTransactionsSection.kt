package wallet.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.bnpl.ui.PendingTransactionUiModel
import app.datetime.format.toShortLocaleFormat
import app.designsystem.row.GalrotixInfoRow
import app.designsystem.row.InfoRowTrailingContent
import components.price.PriceSize
import components.price.PriceType
import designsystem.textframe.TextFrameContent
import kotlinx.collections.immutable.ImmutableList
import taxi.tap30.wallet.R

/**
 * The pending (not yet settled) part of the transactions list: a sticky header, then one row per
 * pending transaction. A row that carries a tracking code passes it to [onTrackingCodeClick] when
 * tapped; rows without one are not clickable.
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.pendingTransactionsSection(
    pendingTransactions: ImmutableList<PendingTransactionUiModel>,
    onTrackingCodeClick: (String) -> Unit,
) {
    stickyHeader(key = "pending_transactions_header") {
        TransactionsSectionHeader(
            title = stringResource(R.string.sollafen_pay_pending_transactions_label)
        )
    }
    items(pendingTransactions.size) { index ->
        // Every row except the last gets a divider, as in the settled list.
        PendingTransactionItem(
            transaction = pendingTransactions[index],
            onTrackingCodeClick = onTrackingCodeClick,
            showDivider = index < pendingTransactions.lastIndex,
        )
    }
}

@Composable
private fun PendingTransactionItem(
    transaction: PendingTransactionUiModel,
    onTrackingCodeClick: (String) -> Unit,
    showDivider: Boolean,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val formattedTime = remember(transaction.date) {
        transaction.date.toShortLocaleFormat(context)
    }
    val trackingCode = transaction.trackingCode
    GalrotixInfoRow(
        textFrameContent = TextFrameContent.TitleWithTwoDescriptions(
            title = TextFrameContent.Text(text = transaction.label, maxLines = 2),
            firstDescription = TextFrameContent.Text(
                text = transaction.walletTypeText,
                color = transaction.color
            ),
            // The tracking code, when there is one, is shown in place of the date so that the
            // user sees what a tap copies.
            secondDescription = TextFrameContent.Text(text = trackingCode ?: formattedTime),
        ),
        trailingContent = InfoRowTrailingContent.Price(
            price = transaction.amount,
            currency = transaction.currency,
            priceSize = PriceSize.Small,
            priceType = PriceType.Default(),
        ),
        modifier = if (trackingCode != null) {
            modifier.clickable { onTrackingCodeClick(trackingCode) }
        } else {
            modifier
        },
        isEnabled = showDivider,
    )
}
