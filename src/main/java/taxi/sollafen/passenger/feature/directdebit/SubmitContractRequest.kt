/*
 * Body for submitting a new contract; unlike UpdateContractRequest, every field here is required
 * and non-nullable.
 */
package taxi.sollafen.passenger.feature.directdebit

import androidx.annotation.Keep

@Keep
data class SubmitContractRequest(
    val phoneNumber: String,
    val ssn: String,
    val bankId: String,
    val durationId: String,
    val maxDailyTransactionCount: Int,
    val maxTransactionAmount: Int,
    val autoCharge: AutoCharge
)
