/*
 * Result of a contract update; both the contract and the redirect URL may be null.
 */
package taxi.sollafen.passenger.feature.directdebit

import androidx.annotation.Keep

@Keep
data class UpdateContractResponse(
    val contract: ContractDto?,
    val redirectUrl: String?
)
