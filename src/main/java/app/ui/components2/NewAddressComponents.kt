/*
 * Stacks a change label above an address, both centred horizontally in the same secondary colour
 * and medium body style, each with its own test tag.
 */
package app.ui.components2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import app.theme2.GalrotixTheme as AppTheme2

@Composable
fun NewAddressDetail(
    changeLabel: String,
    address: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes on the column only; the two Text children use fresh modifiers
    // that carry only their test tags.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.testTag("RideParameterChangeDialogDestinationTitle"),
            text = changeLabel,
            color = AppTheme2.colors.content.secondary,
            textAlign = TextAlign.Center,
            style = AppTheme2.typography.body.medium,
        )
        Text(
            modifier = Modifier.testTag("RideParameterChangeDialogDestination"),
            text = address,
            color = AppTheme2.colors.content.secondary,
            textAlign = TextAlign.Center,
            style = AppTheme2.typography.body.medium,
        )
    }
}
