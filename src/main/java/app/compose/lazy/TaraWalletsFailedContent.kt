/*
 * Renders the error state shown when Tara wallets fail to load: an info-icon error spot, a
 * connection-error message, and a row with cancel and retry buttons. It keeps no state of its own.
 * The caller supplies both click lambdas and the outer modifier, and each button simply passes its
 * click to the matching lambda.
 */
package app.compose.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import designsystem.spot.HaminErrorSpot as GalrotixErrorSpot
import designsystem.spot.SpotLevel
import sizing.SizeVariant
import app.theme2.GalrotixTheme
import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import taxi.tap30.wallet.external.R

@Composable
fun TaraWalletsFailedContent(
    onRetryClick: () -> Unit,
    onCancelClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        GalrotixSpacer(SpacerSize.Type24)

        GalrotixErrorSpot(
            icon = GalrotixTheme.icons.filled.info,
            size = SizeVariant.Large,
            level = SpotLevel.Low,
        )

        // Two spacers in a row make the gap below the spot equal to the Type24 and Type4 tokens
        // added together.
        GalrotixSpacer(SpacerSize.Type24)
        GalrotixSpacer(SpacerSize.Type4)

        Text(
            text = stringResource(id = R.string.error_in_connection_with_tara),
            style = GalrotixTheme.typography.body.medium,
        )

        // A fixed 48 dp gap separates the message from the buttons, set with a raw size instead of
        // a spacing token.
        Spacer(modifier = Modifier.size(48.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Both buttons take weight(1f), so they split the row width left after the Type16
            // spacer equally, and cancel comes first in layout order.
            GalrotixButton(
                type = ButtonType.Ghost,
                size = ImageSize.Large,
                content = ButtonContent.Pill(stringResource(id = R.string.cancel)),
                onClick = onCancelClick,
                modifier = Modifier.weight(1f),
            )

            GalrotixSpacer(SpacerSize.Type16)

            // Retry uses the Primary button type and cancel uses Ghost, so the two actions look
            // different at the same Large size.
            GalrotixButton(
                type = ButtonType.Primary,
                size = ImageSize.Large,
                content = ButtonContent.Pill(stringResource(id = R.string.retry)),
                onClick = onRetryClick,
                modifier = Modifier.weight(1f),
            )
        }
    }
}
