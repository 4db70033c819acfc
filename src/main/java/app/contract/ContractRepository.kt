package app.contract

import app.log.DirectDebitActivationUiResult

interface ContractRepository {
    /**
     * Compiled suspend functions: the continuation receives the result, and the return may be the
     * suspension marker.
     */
    suspend fun getSetting(): DirectDebitActivationUiResult

    suspend fun initiateContract(customerId: String, callbackUrl: String): String
}
