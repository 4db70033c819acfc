/*
 * Wraps a direct-debit contract, so callers must handle a null contract.
 */
package taxi.sollafen.passenger.feature.directdebit

import androidx.annotation.Keep

@Keep
data class GetContractResponse(
    val contract: ContractDto?
)
