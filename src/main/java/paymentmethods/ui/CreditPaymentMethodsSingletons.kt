/*
 * Holds a fixed sample state for CreditPaymentMethodsContentPreview: an active contract,
 * MaxTransactionAmount(3, false) and AutoCharge(false, null), with both click callbacks doing
 * nothing.
 */
package paymentmethods.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import directdebit.credit.DirectDebitCreditStates
import taxi.sollafen.passenger.feature.directdebit.AutoCharge
import taxi.tap30.passenger.datastore.MaxTransactionAmount
import taxi.sollafen.passenger.feature.directdebit.Contract

object CreditPaymentMethodsSingletons {

    /**
     * Typed as a ColumnScope receiver lambda so it can be passed directly as
     * PassengerPreviewTheme's content.
     */
    internal val `contentLambda`: @Composable ColumnScope.() -> Unit = {
        CreditPaymentMethodsContent(
            directDebitState = DirectDebitCreditStates.DirectDebitCreditState(
                Contract.Status.Active,
                MaxTransactionAmount(3, false),
                AutoCharge(false, null)
            ),
            onActivateDirectDebitClicked = {},
            onDirectDebitOptionsClicked = {},
        )
    }
}
