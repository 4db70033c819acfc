package tara.wallet

import payment.wallet.api.NordeLorApi
import taxi.tap30.wallet.external.api.model.NordeLorPayRequestDto

class NordeLorPayRepository(private val api: NordeLorApi) {
    suspend fun pay(token: String, amount: Long) {
        // Sends the token and amount unchecked; API failures propagate to callers.
        api.pay(NordeLorPayRequestDto(token, NordeLorPayRequestDto.PaymentInfo(amount)))
    }
}
