/*
 * Refreshes the stored payment setting. It reads the current app config once, then fetches the
 * payment setting for the given request source. When the config's providerHealth flag is off, it
 * strips the BNPL contract's provider health before saving the result to CreditDataStore.
 */
package app.payment.usecase2

import app.config8.AppConfigRepository
import app.credit.CreditDataStore
import app.state4.PaymentSettingsRepository
import kotlinx.coroutines.flow.first
import payment.directdebit.Refresher
import taxi.tap30.passenger.domain.entity.PaymentSetting

class FetchRemotePaymentSettingsUseCaseImpl(
    val creditDataStore: CreditDataStore,
    val creditRepository: PaymentSettingsRepository,
    val appConfigDataStore: AppConfigRepository
) : Refresher {

    /**
     * Copies two levels deep so that only providerHealth changes; a null contract stays null.
     */
    fun clearBnplContract(setting: PaymentSetting): PaymentSetting {
        return setting.copy(
            bnplInfo = setting.bnplInfo.copy(
                contract = setting.bnplInfo.contract?.copy(providerHealth = null)
            )
        )
    }

    override suspend fun execute(xRequestSource: String) {
        // first() suspends until the config flow emits, takes that value and stops collecting.
        val appConfig = appConfigDataStore.appConfigFlow().first()

        var paymentSetting = creditRepository.getPaymentSetting(
            xRequestSource
        )

        if (!appConfig.providerHealth.enable) {
            paymentSetting = clearBnplContract(paymentSetting)
        }
        creditDataStore.setPaymentInfo(paymentSetting)


    }
}
