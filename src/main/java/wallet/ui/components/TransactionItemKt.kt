/*
 * Shows one transaction as an info row. The text frame holds the label, the service and a short
 * locale-formatted time, with a price on the trailing side and an arrow icon leading. The amount's
 * sign drives both the price color and the icon.
 */
package wallet.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.bnpl.ui.TransactionUiModel
import app.datetime.format.toShortLocaleFormat
import app.designsystem.row.GalrotixInfoRow
import app.designsystem.row.InfoRowTrailingContent
import app.theme2.GalrotixTheme
import components.price.PriceSize
import components.price.PriceType
import designsystem.textframe.TextFrameContent
import row.leading.RowLeadingContent
import taxi.tap30.wallet.R

@Composable
fun TransactionItem(
    transaction: TransactionUiModel,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Keyed on the time only, so the string is formatted once per distinct time rather than on
    // every recomposition. The context is read from composition but is not a key.
    val formattedTime = remember(transaction.time) {
        transaction.time.toShortLocaleFormat(context)
    }
    // Negative amounts get the negative color and the withdraw icon. Zero and positive amounts get
    // the positive color and the deposit icon, so -5000 shows as a withdrawal and 0 as a deposit.
    GalrotixInfoRow(
        textFrameContent = TextFrameContent.TitleWithTwoDescriptions(
            title = TextFrameContent.Text(text = transaction.label, maxLines = 2),
            firstDescription = TextFrameContent.Text(text = transaction.service),
            secondDescription = TextFrameContent.Text(text = formattedTime),
        ),
        trailingContent = InfoRowTrailingContent.Price(
            price = transaction.amount,
            currency = stringResource(R.string.toman_only),
            priceSize = PriceSize.Small,
            priceType = PriceType.Default(
                customColor = if (transaction.amount < 0) {
                    GalrotixTheme.colors.content.negative
                } else {
                    GalrotixTheme.colors.content.positive
                },
            ),
        ),
        leadingContent = RowLeadingContent.IconWithBackground.withDefaults(
            icon = if (transaction.amount < 0) {
                GalrotixTheme.icons.outlined.arrowWithdraw
            } else {
                GalrotixTheme.icons.outlined.arrowDeposit
            },
        ),
        modifier = modifier,
        isEnabled = isEnabled,
    )
}
