/*
 * Shows the shared exit-routing confirmation content for portrait, passing the caller's modifier
 * and both click callbacks straight through.
 */
package components5

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ExitRoutingConfirmationPortrait(
    modifier: Modifier = Modifier,
    onBackClicked: () -> Unit,
    onEndTripClicked: () -> Unit,
) {
    ExitRoutingConfirmationContent(
        modifier = modifier,
        onBackClicked = onBackClicked,
        onEndTripClicked = onEndTripClicked,
    )
}
