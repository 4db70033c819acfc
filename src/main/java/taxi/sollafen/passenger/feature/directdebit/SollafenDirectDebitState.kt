/*
 * Direct debit registration state; only Registered carries a Contract, while Unregistered and
 * Unknown hold no data.
 */
package taxi.sollafen.passenger.feature.directdebit

import androidx.annotation.Keep

@Keep
sealed class SollafenDirectDebitState {

    object Unregistered : SollafenDirectDebitState()

    data class Registered(
        val contract: Contract
    ) : SollafenDirectDebitState()

    object Unknown : SollafenDirectDebitState()
}
