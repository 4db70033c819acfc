package directdebit.credit

import androidx.compose.runtime.Immutable
import taxi.sollafen.passenger.feature.directdebit.AutoCharge
import taxi.sollafen.passenger.feature.directdebit.Contract
import taxi.tap30.passenger.datastore.MaxTransactionAmount

/**
 * Direct debit as the credit page sees it: no contract, a contract whose state is not known yet,
 * or a registered contract with its status, per-transaction limit and auto-charge setting.
 */
@Immutable
sealed interface DirectDebitCreditStates {
    data object Unregistered : DirectDebitCreditStates

    data object Unknown : DirectDebitCreditStates

    data class DirectDebitCreditState(
        val status: Contract.Status,
        val maxTransactionAmount: MaxTransactionAmount,
        val autoCharge: AutoCharge,
    ) : DirectDebitCreditStates
}
