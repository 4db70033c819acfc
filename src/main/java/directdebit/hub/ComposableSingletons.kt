/*
 * Holds one fixed composable lambda that draws the hub screen with sample inputs: both filter
 * modes, a 70,000 auto-charge threshold and callbacks that do nothing.
 */
package directdebit.hub

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import taxi.tap30.passenger.domain.util.deeplink.DirectDebitFilterMode

internal object ComposableSingletons {
    /**
     * Because this is a val on an object, the lambda is created once and the same instance is
     * reused on every access.
     */
    val previewLambda: @Composable ColumnScope.() -> Unit = {
        DirectDebitHubScreen(
            directDebitFilterMode = DirectDebitFilterMode.Both,
            autoChargeMinThreshold = 70_000,
            onBackPressed = {},
            onSollafenDirectDebitClicked = {},
            modifier = Modifier.fillMaxSize()
        )
    }
}
