package usecase

import app.contract.ContractRepository

/**
 * Starts a contract with the chosen bank for the given national code and returns the URL of the
 * bank's page, where the user signs the contract. Throws DirectDebitException when the server
 * refuses it.
 */
class ActivateDirectDebitUseCase(
    private val contractRepository: ContractRepository,
) {
    suspend fun execute(nationalCode: String, bankId: String): String =
        contractRepository.initiateContract(nationalCode, bankId)
}
