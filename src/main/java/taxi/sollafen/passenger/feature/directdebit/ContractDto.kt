/*
 * Carries one direct-debit contract's owner, bank, limits, status, expiry and auto-charge settings
 * as a single immutable value.
 */
package taxi.sollafen.passenger.feature.directdebit

import androidx.annotation.Keep
import taxi.tap30.passenger.domain.entity.TimeEpoch

@Keep
data class ContractDto(
    val userId: Int,
    val bankId: String,
    val id: String,
    val expirationDate: TimeEpoch,
    val maxDailyTransactionCount: Int,
    val maxTransactionAmount: Int,
    val durationId: String,
    val status: Contract.Status,
    val autoCharge: AutoCharge,
    val enable: Boolean
)
