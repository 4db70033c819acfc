package usecase

import app.contract.ContractRepository
import app.log.DirectDebitActivationUiResult

/**
 * Fetches the direct debit setting (tutorial and banks) from the server.
 */
class GetDirectDebitSettingUseCase(
    private val contractRepository: ContractRepository,
) {
    suspend fun execute(): DirectDebitActivationUiResult = contractRepository.getSetting()
}
