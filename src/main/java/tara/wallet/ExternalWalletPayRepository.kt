package tara.wallet

import payment.wallet.api.ExternalWalletApi
import taxi.tap30.wallet.external.api.model.ExternalWalletPayRequestDto

class ExternalWalletPayRepository(private val api: ExternalWalletApi) {
    suspend fun pay(token: String, amount: Long) {
        // Sends the token and amount unchecked; API failures propagate to callers.
        api.pay(ExternalWalletPayRequestDto(token, ExternalWalletPayRequestDto.PaymentInfo(amount)))
    }
}
