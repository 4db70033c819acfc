/*
 * Holds a sample lambda that draws the unregistered direct debit button with a no-op activate
 * callback.
 */
package paymentmethods.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object SollafenDirectDebitButtonSingletons {

    internal val `contentLambda`: @Composable ColumnScope.() -> Unit = {
        SollafenDirectDebitUnregisteredButton(onActivateDirectDebitClicked = {})
    }
}
