/*
 * Suspending calls for buy-now-pay-later: fetch contract settings, and submit an action with
 * string type and data against a contract id.
 */
package passenger.repository

import taxi.tap30.passenger.domain.entity.bnpl.BnplActionResult
import taxi.tap30.passenger.domain.entity.bnpl.ContractSettings

interface BnplRepository {
    suspend fun getContractSettings(): ContractSettings

    suspend fun submitAction(contractId: String, actionType: String, data: String): BnplActionResult
}
