/*
 * Shows a padded breakdown of what the user owes: the debt, an optional penalty, a thin divider
 * and then the total to pay, each amount as a small toman price. The total is passed in rather
 * than summed here, so the caller must keep it consistent with the debt and penalty. Tapping the
 * info icon on the penalty row calls onPenaltyDetailsClick.
 */
package bnpl.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.designsystem.row.GalrotixInfoRow
import app.designsystem.row.InfoRowTrailingContent
import app.theme2.GalrotixTheme as AppTheme
import components.price.PriceSize
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import designsystem.textframe.TextFrameContent
import taxi.tap30.passenger.feature.bnpl.R

@Composable
fun DebtSection(
    debtAmount: Long,
    penaltyAmount: Long?,
    totalToBePayed: Long,
    onPenaltyDetailsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Padding is applied on the start, top and end only, so the bottom spacing is left to whatever
    // follows this column.
    Column(
        modifier = modifier.padding(
            start = AppTheme.paddings.padding16,
            top = AppTheme.paddings.padding8,
            end = AppTheme.paddings.padding16
        )
    ) {
        GalrotixInfoRow(
            textFrameContent = TextFrameContent.JustDescription(
                description = stringResource(id = R.string.bnpl_debut_title)
            ),
            modifier = Modifier.fillMaxWidth(),
            trailingContent = InfoRowTrailingContent.Price(
                price = debtAmount,
                currency = stringResource(R.string.toman_only),
                priceSize = PriceSize.Small,
            ),
        )

        // The penalty row is the only place onPenaltyDetailsClick is wired, and it exists only
        // when penaltyAmount is non-null. When the penalty is null, the callback is never
        // reachable.
        penaltyAmount?.let { penaltyAmount ->
            GalrotixInfoRow(
                textFrameContent = TextFrameContent.JustDescription(
                    description = stringResource(R.string.bnpl_penalty_label),
                    icon = AppTheme.icons.outlined.circledInfo,
                    onIconClick = onPenaltyDetailsClick
                ),
                modifier = Modifier.fillMaxWidth(),
                trailingContent = InfoRowTrailingContent.Price(
                    price = penaltyAmount,
                    currency = stringResource(R.string.toman_only),
                    priceSize = PriceSize.Small,
                ),
            )

        }

        // The divider separates the individual amounts from the total. It is drawn whether or not
        // a penalty row exists.
        GalrotixDivider(type = DividerType.Thin(horizontalPadding = true, false), modifier = Modifier.fillMaxWidth())

        // The total uses a title rather than a description, which sets it apart from the rows
        // above.
        GalrotixInfoRow(
            textFrameContent = TextFrameContent.JustTitle(title = stringResource(R.string.bnpl_to_pay_title)),
            modifier = Modifier.fillMaxWidth(),
            trailingContent = InfoRowTrailingContent.Price(
                price = totalToBePayed,
                currency = stringResource(R.string.toman_only),
                priceSize = PriceSize.Small,
            ),
        )
    }
}
