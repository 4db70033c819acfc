/*
 * Previews the successful payment screen with a fixed amount and a close action that does nothing.
 */
package ui.paymentpreviews

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object SuccessfulPaymentPreviews {

    val preview: @Composable ColumnScope.() -> Unit = {
        SuccessfulTaraWalletPaymentScreen(
            amount = 35000L,
            onInfoClose = ::emptyAction,
        )
    }

    /**
     * Closing has no effect here.
     */
    private fun emptyAction() = Unit

}
