/*
 * Loads the contract settings through the BNPL repository in a single suspend call that takes no
 * arguments.
 */
package wallet.usecase

import app.state4.BnplRepository
import taxi.tap30.passenger.domain.entity.bnpl.ContractSettings

class ContractSettingsUseCase(
    private val repository: BnplRepository,
) {
    suspend fun execute(): ContractSettings = repository.getContractSettings()
}
