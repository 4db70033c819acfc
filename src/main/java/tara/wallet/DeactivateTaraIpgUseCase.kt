/*
 * Deactivates the Tara wallet through the repository, then re-fetches the payment setting only
 * after deactivation returns.
 */
package tara.wallet

import payment.FetchPaymentSettingUseCase

class DeactivateTaraIpgUseCase(
    private val taraWalletRepository: TaraWalletRepository,
    private val fetchPaymentSetting: FetchPaymentSettingUseCase,
) {
    suspend fun execute() {
        taraWalletRepository.deactivate()
        fetchPaymentSetting.execute()
    }
}
