package app.state4

import taxi.tap30.passenger.domain.entity.bnpl.BnplActionResult
import taxi.tap30.passenger.domain.entity.bnpl.ContractSettings

interface BnplRepository {
    suspend fun getContractSettings(): ContractSettings

    /**
     * Suspending call. All three ids are Strings, so swapped arguments still compile; match them
     * by name at call sites.
     */
    suspend fun submitAction(uniqueIdentifier: String, contractUserId: String, bnplAction: String): BnplActionResult
}
