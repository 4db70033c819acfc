/*
 * Renders one labelled amount line of a payment breakdown, with the label at the start and the
 * amount pushed to the end. When highlighted is set, both texts use the medium style and primary
 * colour; otherwise they use the xSmall style and the amount turns tertiary.
 */
package payment.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme2.GalrotixTheme
import app.designsystem.extension.localized
import taxi.tap30.ride.payment.R

@Composable
fun PaymentDetailsItemRow(
    label: String,
    amount: Long,
    modifier: Modifier = Modifier,
    highlighted: Boolean = false,
    signed: Boolean = false,
    negative: Boolean = false
) {
    Row(
        modifier = modifier
            .padding(bottom = GalrotixTheme.paddings.padding8),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = label,
            color = GalrotixTheme.colors.content.primary,
            style = when (highlighted) {
                true -> GalrotixTheme.typography.body.medium
                false -> GalrotixTheme.typography.body.xSmall
            }
        )
        // Weight 1f takes all the leftover width, which pushes the amount to the end of the row.
        Spacer(
            modifier = Modifier.weight(1f)
        )
        Text(
            text = amount.localized(withSeparators = true) +
                (if (signed) (if (negative) "- " else "+ ") else " ") +
                stringResource(R.string.toman_only),
            color = when (highlighted) {
                true -> GalrotixTheme.colors.content.primary
                false -> GalrotixTheme.colors.content.tertiary
            },
            style = when (highlighted) {
                true -> GalrotixTheme.typography.body.medium
                false -> GalrotixTheme.typography.body.xSmall
            }
        )
    }
}
