package tara.wallet

import paymentsetting.FetchPaymentSetting

class DeactivateTaraIpgUseCase(
    private val taraWalletRepository: TaraWalletRepository,
    private val fetchPaymentSetting: FetchPaymentSetting,
) {
    suspend fun execute() {
        // Settings are refetched only after deactivate returns; if it throws, they are not.
        taraWalletRepository.deactivate()
        fetchPaymentSetting.execute()
    }
}
