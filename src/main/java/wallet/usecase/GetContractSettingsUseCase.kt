/*
 * Fetches the current contract settings from the BNPL repository with no local processing.
 */
package wallet.usecase

import passenger.repository.BnplRepository

import taxi.tap30.passenger.domain.entity.bnpl.ContractSettings

class GetContractSettingsUseCase(
    private val repository: BnplRepository,
) {
    suspend fun execute(): ContractSettings {
        return repository.getContractSettings()
    }
}
