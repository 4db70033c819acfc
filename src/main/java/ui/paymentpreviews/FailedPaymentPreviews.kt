/*
 * Previews the failed payment screen with fixed error text.
 */
package ui.paymentpreviews

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object FailedPaymentPreviews {

    val preview: @Composable ColumnScope.() -> Unit = {
        FailedTaraWalletPaymentScreen(
            onInfoClose = ::emptyAction,
            infoText = "Error message",
        )
    }

    /**
     * The close action does nothing in the preview.
     */
    private fun emptyAction() = Unit

}
