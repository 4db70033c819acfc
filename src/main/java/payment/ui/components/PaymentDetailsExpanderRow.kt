/*
 * Draws a full-width divider row with a centred label and a small circular chevron button that
 * expands or collapses a details section. The caller owns the expanded state and passes it in to
 * choose the chevron. Tapping the button or anywhere else on the row calls the same onClick.
 */
package payment.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import app.designsystem.extension.clickableWithNoRipple
import app.theme2.GalrotixTheme
import taxi.tap30.ride.payment.R

@Composable
fun PaymentDetailsExpanderRow(
    expanded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth()
            .clickableWithNoRipple(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding comes before height and background, so padding8 is reserved above and below
        // while only the inner 2dp strip is painted as the line. The end padding leaves a gap
        // before the label.
        Spacer(
            modifier = Modifier.weight(1f).padding(vertical = GalrotixTheme.paddings.padding8)
                .padding(end = GalrotixTheme.paddings.padding8).height(2.dp)
                .background(color = GalrotixTheme.colors.border.primary)
        )
        Text(
            stringResource(R.string.payment_details_label),
            style = GalrotixTheme.typography.body.small
        )
        GalrotixButton(
            type = ButtonType.Outlined,
            size = ImageSize.ExtraSmall,
            content = ButtonContent.Circle(
                icon =
                    when (expanded) {
                        true -> GalrotixTheme.icons.outlined.chevronDown
                        false -> GalrotixTheme.icons.outlined.chevronUp
                    }
            ),
            modifier = Modifier,
            onClick = onClick
        )
        // This spacer has the same weight as the left one, so both get an equal share of the
        // leftover width and the label and button stay centred. It has no start padding, so the
        // line starts right at the button.
        Spacer(
            modifier = Modifier.weight(1f).padding(vertical = GalrotixTheme.paddings.padding8).height(2.dp)
                .background(color = GalrotixTheme.colors.border.primary)
        )
    }
}
