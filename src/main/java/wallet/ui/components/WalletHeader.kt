/*
 * Shows the wallet balance as a header row: a label, the animated amount with a currency label,
 * and a wallet image fixed at 72dp. The amount text follows the animated value, while the text
 * colour is chosen from the incoming target balance.
 */
package wallet.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import compose.extension.localized
import taxi.tap30.wallet.R

@Composable
fun WalletHeader(
    balance: Long,
    modifier: Modifier = Modifier,
) {
    // animatedBalance is the value drawn as text, and balance itself only sets the animation
    // target and the sign check.
    val animatedBalance by animateLongAsState(balance)
    // The sign comes from the target and not from the animated value. When balance goes from 500
    // to -200, both texts take the negative colour at once, even while the displayed number is
    // still passing through positive values.
    val isNegative = balance < 0

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) lets the text column take all the width left after the fixed-size image,
        // which keeps the image at the far side of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.wallet_header_label),
                color = GalrotixTheme.colors.content.tertiary,
                style = GalrotixTheme.typography.label.small
            )
            Spacer(Modifier.size(GalrotixTheme.paddings.padding4))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = animatedBalance.localized(true),
                    color = if (isNegative) {
                        GalrotixTheme.colors.content.negative
                    } else {
                        GalrotixTheme.colors.content.primary
                    },
                    style = GalrotixTheme.typography.headline.medium
                )
                Spacer(Modifier.size(GalrotixTheme.paddings.padding4))
                // The currency label repeats the amount's colour rule, so the two change colour
                // together, and a balance of exactly zero counts as non-negative.
                Text(
                    text = stringResource(R.string.toman_only),
                    color = if (isNegative) {
                        GalrotixTheme.colors.content.negative
                    } else {
                        GalrotixTheme.colors.content.primary
                    },
                    style = GalrotixTheme.typography.label.small
                )
            }
        }
        // With contentDescription set to null, accessibility services treat the image as
        // decorative.
        Image(
            painter = painterResource(R.drawable.aw_debit_wallet),
            contentDescription = null,
            modifier = Modifier.size(72.dp)
        )
    }

}
