/*
 * Wraps a Refresher call so that any Exception it throws is printed and then swallowed, and the
 * caller never sees the failure.
 */
package app.payment.usecase2

import payment.directdebit.Refresher

class FetchRemotePaymentSetting(private val fetchRemotePaymentSettingsUseCase: Refresher) {

    suspend fun execute(
        xRequestSource: String = ""
    ) {
        try {
            fetchRemotePaymentSettingsUseCase.execute(
                xRequestSource
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
