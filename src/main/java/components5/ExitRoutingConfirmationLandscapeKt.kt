/*
 * Lays out the exit-routing confirmation for landscape as a row of two equal-weight boxes, with
 * the shared content in the second box.
 */
package components5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun ExitRoutingConfirmationLandscape(
    modifier: Modifier = Modifier,
    onBackClicked: () -> Unit,
    onEndTripClicked: () -> Unit,
) = Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
) {
    // The first half stays empty; the content fills the second half.
    Box(modifier = Modifier.weight(1f)) {}
    // Both boxes have weight 1f, so each one gets half the row's width.
    Box(modifier = Modifier.weight(1f)) {
        // The caller's modifier goes on the row, so it does not reach this content.
        ExitRoutingConfirmationContent(
            onBackClicked = onBackClicked,
            onEndTripClicked = onEndTripClicked,
        )
    }
}
