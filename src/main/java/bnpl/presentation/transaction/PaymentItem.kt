/*
 * Draws one transaction row with a title above a localized date and time on the left. On the right
 * it shows the amount with its currency, in a color parsed from a string. A 1 dp divider follows
 * the row. The date comes from amount, a TimeEpoch, while amountValue holds the number that is
 * shown. The divider is emitted as a sibling after the Row, so where it lands depends on the
 * caller's layout.
 */
package bnpl.presentation.transaction

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.android.ext.toLocaleDigits
import taxi.tap30.passenger.domain.entity.TimeEpoch
import app.datetime.format.toLocaleFormat
import app.ui.theme.backgroundSecondary
import app.ui.theme.buttonBorder
import app.ui.theme.gray
import app.ui.theme.mediumTitle
import app.ui.theme.regularTitle
import app.designsystem.extension.parse
import taxi.tap30.passenger.feature.bnpl.R

@Composable
fun PaymentItem(
    amount: TimeEpoch,
    amountValue: Long,
    title: String,
    amountColor: String,
    currencyText: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = MaterialTheme.colors.buttonBorder,
                style = MaterialTheme.typography.regularTitle,
            )
            Spacer(Modifier.size(4.dp))
            Text(
                text = amount.toLocaleFormat(LocalContext.current),
                color = MaterialTheme.colors.gray,
                style = MaterialTheme.typography.regularTitle,
            )
        }

        // The weighted spacer takes all leftover width and pushes the amount to the row's end. It
        // can use weight because it sits directly inside the Row.
        Spacer(modifier = Modifier.weight(1F))

        // The format string receives two arguments: the amount with localized digits, and the
        // currency text.
        Text(
            text = stringResource(
                id = R.string.transaction_amount,
                amountValue.toLocaleDigits(true),
                currencyText
            ),
            color = Color.parse(amountColor),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.mediumTitle,
        )
    }

    // The divider is inset 16 dp on each side. Padding is applied before the background, so the
    // color fills only the inset area.
    Spacer(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(1.dp)
            .background(
                color = MaterialTheme.colors
                    .backgroundSecondary
            ),
    )
}
