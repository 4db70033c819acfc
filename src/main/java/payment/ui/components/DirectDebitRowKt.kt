/*
 * Renders a tappable auto-charge row whose background, status text and status color all come from
 * the given DirectDebitState, with an optional subtitle line beneath. The caller's modifier is
 * applied to the clickable Row, not the outer Column, so any size or padding passed in shapes the
 * tappable area. A weighted spacer pushes a trailing chevron to the far edge.
 */
package payment.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.component.Circle
import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import app.payment.ui.DebitUiModel
import app.text3.ColorPalette
import app.theme2.GalrotixTheme
import taxi.tap30.ride.payment.R

@Composable
fun DirectDebitRow(
    state: DebitUiModel.DirectDebitState,
    onClick: () -> Unit,
    subtitle: String?,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Modifier order matters here. Clipping before clickable and background keeps both the
        // press ripple and the fill inside the rounded shape, and putting padding last places the
        // 8dp vertical inset inside the colored area.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clip(GalrotixTheme.shapes.round8)
                .clickable(onClick = onClick)
                .background(color = state.backgroundColor)
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            GalrotixSpacer(SpacerSize.Type12)
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // This line shows the fixed label, then a 4dp gray dot as a separator, then the
                // status text, whose string resource and color are taken from the state.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(R.string.auto_charge_label),
                        style = GalrotixTheme.typography.label.small,
                        color = GalrotixTheme.colors.content.primary
                    )
                    GalrotixSpacer(SpacerSize.Type8)
                    Circle(color = ColorPalette.gray300, modifier = Modifier.size(4.dp))
                    GalrotixSpacer(SpacerSize.Type8)
                    Text(
                        text = stringResource(state.resource),
                        style = GalrotixTheme.typography.body.small,
                        color = state.color
                    )
                }
                // When subtitle is null, neither the text nor the 4dp gap above it is emitted, so
                // the row stays a single line tall.
                if (subtitle != null) {
                    GalrotixSpacer(SpacerSize.Type4)
                    Text(
                        text = subtitle,
                        style = GalrotixTheme.typography.body.xSmall,
                        color = GalrotixTheme.colors.content.negative
                    )
                }
            }
            // The weighted spacer takes all width left over after the other children are measured,
            // which pushes the chevron and its end gap against the trailing edge.
            Spacer(Modifier.weight(1f))
            // A null contentDescription marks the chevron as decorative, so the row's click
            // carries the action.
            Icon(
                imageVector = GalrotixTheme.icons.outlined.chevronRight,
                contentDescription = null,
                tint = GalrotixTheme.colors.content.primary,
                modifier = Modifier.padding(6.dp)
            )
            GalrotixSpacer(SpacerSize.Type4)
        }
    }
}
