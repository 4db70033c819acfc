/*
 * Draws the direct debit section of a column from the observed view model state, passing only its
 * direct debit part on. Each click callback first reports a screen event and then runs the
 * callback the caller supplied.
 */
package credit.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import compose.extension.state
import credit.screen.CreditScreenEvents
import directdebit.credit.DebitCreditViewModel
import paymentmethods.ui.CreditPaymentMethodsContent

internal class CreditPageContent(
    private val viewModel: DebitCreditViewModel,
    private val events: CreditScreenEvents,
    private val onActivate: () -> Unit,
    private val onInfo: () -> Unit
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(colScope: ColumnScope) {
        val viewState by viewModel.state()
        val directDebitState = viewState.directDebitCreditState
        // The arguments are positional, so the lambda order must match the activate and info
        // parameters of CreditPaymentMethodsContent.
        CreditPaymentMethodsContent(
            directDebitState,
            {
                // The event is reported before the caller's callback runs.
                events.activateDirectDebitClicked()
                onActivate()
            },
            {
                events.onDirectDebitInfoClicked()
                onInfo()
            },
            Modifier.fillMaxWidth()
        )
    }
}
