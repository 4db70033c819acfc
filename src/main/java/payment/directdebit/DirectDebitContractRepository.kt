package payment.directdebit

import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.entity.DirectDebitUserData

/**
 * The user's direct debit contract, cached after the last remote fetch.
 */
interface DirectDebitContractRepository {
    suspend fun getCachedDirectDebitContract(): DirectDebitUserData

    fun getDirectDebitContractFLow(): StateFlow<DirectDebitUserData?>

    suspend fun getRemoteDirectDebitContract(): DirectDebitUserData
}

/**
 * Read form of [DirectDebitContractRepository.getDirectDebitContractFLow] that callers use.
 */
val DirectDebitContractRepository.directDebitContractFLow: StateFlow<DirectDebitUserData?>
    get() = getDirectDebitContractFLow()
