/*
 * Renders a rounded card of contract terms: an optional threshold price row, then an optional
 * due-date row whose epoch value is formatted as a Jalali day-month-year text. Each row is drawn
 * only when its argument is non-null. The whole card is skipped when both are null.
 */
package bnpl.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.android.ext.toJalaliDayMonthYearExpression
import app.designsystem.row.GalrotixInfoRow
import app.designsystem.row.InfoRowTrailingContent
import app.theme2.GalrotixTheme as AppTheme
import components.price.PriceSize
import designsystem.textframe.TextFrameContent
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.feature.bnpl.R

@Composable
fun ContractSection(
    thresholdAmount: Long?,
    dueDate: TimeEpoch?,
    modifier: Modifier = Modifier
) {
    // With neither value there is nothing to show, so returning early avoids drawing an empty
    // rounded background. If only one value is null, the card holds just the other row.
    if (thresholdAmount == null && dueDate == null) return
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.round8)
            .background(AppTheme.colors.surface.secondary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The threshold is shown as a small price in toman. A zero threshold is still non-null, so
        // it still gets a row.
        thresholdAmount?.let { threshold ->
            GalrotixInfoRow(
                textFrameContent = TextFrameContent.JustDescription(description = stringResource(id = R.string.bnpl_threshold_title)),
                modifier = Modifier.fillMaxWidth(),
                trailingContent = InfoRowTrailingContent.Price(
                    price = threshold,
                    currency = stringResource(R.string.toman_only),
                    priceSize = PriceSize.Small,
                ),
            )
        }

        // LocalContext is read inside the let, so it is only requested when a due date exists.
        // Because of the order in the column, this row sits below the threshold row whenever both
        // are present.
        dueDate?.let { date ->
            val context = LocalContext.current
            // Formatting needs a Context. The result is cached per date and context, so it is
            // computed again only when either changes, not on every recomposition.
            val formattedDate = remember(date.value, context) { toJalaliDayMonthYearExpression(date.value, context) }
            GalrotixInfoRow(
                textFrameContent = TextFrameContent.JustDescription(description = stringResource(id = R.string.bnpl_due_date_title)),
                modifier = Modifier.fillMaxWidth(),
                trailingContent = InfoRowTrailingContent.JustTitle(
                    title = formattedDate
                ),
            )
        }
    }
}
