/*
 * Reads the direct-debit contract from the repository in two ways: as a stream mapped from user
 * data, or as a one-shot read of the cached value.
 */
package payment.directdebit

import app.dispatch.map
import taxi.tap30.passenger.domain.entity.DirectDebitUserData
import taxi.tap30.passenger.domain.entity.SollafenDirectDebit

class GetDirectDebitContractUseCase(private val directDebitContractRepository: DirectDebitContractRepository) {

    fun execute() = directDebitContractRepository.directDebitContractFLow.map { it.contractOf() }

    /**
     * Null user data yields a null contract instead of throwing.
     */
    private fun DirectDebitUserData?.contractOf() = this?.contract

    suspend fun getCached() : SollafenDirectDebit? {
        return directDebitContractRepository.getCachedDirectDebitContract().contract
    }
}
