package payment.ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.GalrotixTheme

/**
 * The BNPL error message shown under the credit row, in the negative content colour.
 */
@Composable
fun BnplErrorRow(
    message: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = message,
        modifier = modifier,
        color = GalrotixTheme.colors.content.negative,
        style = GalrotixTheme.typography.body.xSmall,
    )
}
