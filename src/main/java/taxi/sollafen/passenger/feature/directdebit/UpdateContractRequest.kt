/*
 * Contract update body where every field is optional and defaults to null, so a caller can fill in
 * only a subset of them.
 */
package taxi.sollafen.passenger.feature.directdebit

import androidx.annotation.Keep

@Keep
data class UpdateContractRequest(
    val status: UpdateContractStatus? = null,
    val bankId: String? = null,
    val durationId: String? = null,
    val maxDailyTransactionCount: Int? = null,
    val maxTransactionAmount: Int? = null,
    val autoCharge: AutoCharge? = null
)
