/*
 * Renders a centered payment-failure view: an animated exclamation icon, a fixed failure label
 * from resources and, when given, an extra message, with fixed spacers between them.
 */
package app.compose.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.animatedicon.AnimatedExclamationCircle
import app.theme2.GalrotixTheme
import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import taxi.tap30.wallet.external.R

@Composable
fun TaraPaymentFailedContent(
    message: String?,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier applies only to this Column, which stacks its children from the top
    // and centers them horizontally.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        GalrotixSpacer(SpacerSize.Type24)
        AnimatedExclamationCircle()
        GalrotixSpacer(SpacerSize.Type24)
        Text(
            text = stringResource(id = R.string.tara_wallet_failed_payment),
            style = GalrotixTheme.typography.label.small,
        )
        // A null message skips both the message text and its spacer. An empty string still adds
        // both.
        message?.let {
            GalrotixSpacer(SpacerSize.Type16)
            Text(
                text = it,
                textAlign = TextAlign.Center,
                style = GalrotixTheme.typography.label.small,
            )
        }
        // This bottom spacer is always added, after the message or directly after the label.
        GalrotixSpacer(SpacerSize.Type32)
    }
}
