/*
 * Shows a price followed by a fixed currency label on one row, with the two vertically centered. A
 * single emphasized flag switches both texts together. When set, they use larger type in the
 * primary content color. Otherwise they use smaller type in the tertiary color. The number is
 * formatted by the localized extension with separators enabled.
 */
package payment.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme2.GalrotixTheme
import app.designsystem.extension.localized
import taxi.tap30.ride.payment.R

@Composable
fun PriceRow(
    price: Long,
    emphasized: Boolean,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both branches format the price the same way. Only the typography and color change, so
        // emphasized and plain rows show the same text.
        if (emphasized) {
            Text(
                text = price.localized(withSeparators = true),
                modifier = Modifier,
                style = GalrotixTheme.typography.headline.large,
                color = GalrotixTheme.colors.content.primary
            )
        } else {
            Text(
                text = price.localized(withSeparators = true),
                modifier = Modifier,
                style = GalrotixTheme.typography.headline.small,
                color = GalrotixTheme.colors.content.tertiary
            )
        }

        // Inside a Row, this square spacer adds a gap of padding4 between the number and the
        // currency label.
        Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding4))

        // The unit text follows the same flag as the price: label.large with primary color when
        // emphasized, headline.xSmall with tertiary color when not.
        Text(
            text = stringResource(id = R.string.toman_only),
            modifier = Modifier,
            style = if (emphasized) GalrotixTheme.typography.label.large else GalrotixTheme.typography.headline.xSmall,
            color = if (emphasized) GalrotixTheme.colors.content.primary else GalrotixTheme.colors.content.tertiary
        )
    }
}
