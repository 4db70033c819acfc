/*
 * Models direct debit as unregistered, unavailable, or registered with a contract and an
 * auto-charge threshold; being sealed lets when-checks be exhaustive.
 */
package taxi.sollafen.passenger.feature.directdebit

import androidx.annotation.Keep

@Keep
sealed class DirectDebitState {
  object NotRegistered : DirectDebitState()
  data class Registered(
    val contract: Contract,
    val autoChargeMinThreshold: Int
  ) : DirectDebitState()

  object Unavailable : DirectDebitState()
}
