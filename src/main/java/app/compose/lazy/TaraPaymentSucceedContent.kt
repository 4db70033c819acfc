/*
 * Draws a fixed payment-success block in a horizontally centered column. From top to bottom it
 * holds a gap, the success illustration, another gap, a one-line success message and a larger
 * bottom gap. Only the caller's modifier varies; the content comes from resources and theme
 * tokens.
 */
package app.compose.lazy

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.designsystem.spacer.CalbevanSpacer as HaminSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import app.compose.layout.WithLtr
import app.theme2.GalrotixTheme
import taxi.tap30.wallet.external.R

@Composable
fun TaraPaymentSucceedContent(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        HaminSpacer(SpacerSize.Type24)

        WithLtr {
            Image(
                painter = painterResource(id = R.drawable.payment_success),
                contentDescription = null,
            )
        }

        HaminSpacer(SpacerSize.Type24)

        Text(
            text = stringResource(id = R.string.tara_payment_succeed_message),
            style = GalrotixTheme.typography.label.small
        )

        HaminSpacer(SpacerSize.Type32)
    }
}
