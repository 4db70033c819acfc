/*
 * Renders a design-time preview of the successful-purchase content.
 */
package app.loyalty.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Suppress("UnusedPrivateMember")
private object LoyaltySuccessfulPurchaseComposables {

    @Preview
    @Composable
    private fun ColumnScope.SuccessfulPurchase() {
        // Both callbacks are passed positionally as empty lambdas, so taps do nothing.
        LoyaltySuccessfulPurchaseScreenContent({}, {})
    }
}
