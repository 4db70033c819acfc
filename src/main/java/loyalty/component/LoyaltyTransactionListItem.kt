/*
 * Renders one loyalty transaction as a row: a direction arrow, the title above its formatted
 * creation time, and the point amount with a star icon. The Composable reads the Context from
 * LocalContext and hands it to formatTransactionDate. That function builds the date text from the
 * month name, day, hour and minutes through a string resource. The middle column takes the
 * remaining width, so the arrow and the points keep their natural sizes at either end.
 */
package loyalty.component

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.android.ext.toLocaleDigits
import app.datetime.format.getDayValue
import app.datetime.format.getHour
import app.datetime.format.getMinutes
import app.datetime.format.getMonthName
import app.datetime.format.getMonthValue
import app.designsystem.extension.localized
import app.theme2.GalrotixTheme
import app.transaction.state.LoyaltyTransaction
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.feature.loyalty.R

@Composable
fun LoyaltyTransactionListItem(data: LoyaltyTransaction, modifier: Modifier = Modifier) {
    // The Context is needed because formatTransactionDate resolves both the month name and the
    // date format string through it.
    val context = LocalContext.current
    Box(
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(GalrotixTheme.colors.surface.tertiary)
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only strictly positive points get the green upward arrow. Zero and negative values
            // show the red downward arrow, so a point value of 0 renders as a decrease.
            Image(
                painter = painterResource(id = if (data.point > 0) R.drawable.ic_arrow_upward_green_24dp else R.drawable.ic_arrow_downward_red_24dp),
                contentDescription = null,
                modifier = Modifier.size(34.dp),
            )
            // weight(1f) in the outer Row lets this column take all the space left after the arrow
            // and the points block. Its horizontal padding keeps 12dp between the column and each
            // neighbour.
            Column(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The 12dp bottom padding separates the title from the date line below it.
                Text(
                    text = data.title,
                    modifier = Modifier.padding(bottom = 12.dp),
                    color = GalrotixTheme.colors.content.primary,
                    style = GalrotixTheme.typography.body.medium,
                )
                Text(
                    text = formatTransactionDate(data.createdAt, context),
                    color = GalrotixTheme.colors.content.secondary,
                    style = GalrotixTheme.typography.body.medium,
                )
            }
            // This inner Row keeps the star icon and the point text together as one block at the
            // row's end.
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_loyalty_star_white),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .size(12.dp),
                    tint = GalrotixTheme.colors.content.secondary,
                )

                // The raw point value is passed to localized with whatever sign it has, so
                // negative amounts appear however localized renders them.
                Text(
                    text = data.point.localized(),
                    color = GalrotixTheme.colors.content.secondary,
                    style = GalrotixTheme.typography.headline.xSmall,
                )
            }
        }
    }
}

/**
 * The month value and the day come from createdAt.value, while the hour and minutes come from
 * extension calls on createdAt itself. The month is turned into a name through getMonthName with
 * the context. The day, hour and minutes are each converted with toLocaleDigits(false) before
 * formatting.
 */
fun formatTransactionDate(createdAt: TimeEpoch, context: Context): String {
    val monthName = getMonthName(createdAt.value.getMonthValue(), context)
    val day = createdAt.value.getDayValue().toLocaleDigits(false)
    val hour = createdAt.getHour().toLocaleDigits(false)
    val minutes = createdAt.getMinutes().toLocaleDigits(false)
    // The arguments go in the order day, month name, hour, minutes, so the placeholders in
    // loyalty_transaction_dateformat must expect that order.
    return context.getString(R.string.loyalty_transaction_dateformat, day, monthName, hour, minutes)
}
