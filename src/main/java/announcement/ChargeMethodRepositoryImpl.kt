package announcement

import app.state4.ChargeMethodRepository
import payment.mapping.toChargeWalletRequestDto
import payment.mapping.toPaymentEffect
import payment.mapping.toRalvaLorState
import payment2.ChargeRequest
import payment2.PaymentEffect
import payment2.RalvaLorState
import taxi.tap30.api.RalvaLorApi

class ChargeMethodRepositoryImpl(
    private val api: RalvaLorApi
) : ChargeMethodRepository {

    /**
     * The first argument is sent as the business key (callers pass the active ride's service key)
     * and the second as the amount; with no key an empty business is sent.
     */
    override suspend fun getRalvaLor(rideId: String?, type: Int): RalvaLorState =
        api.getRalvaLor(business = rideId.orEmpty(), amount = type).toRalvaLorState()

    override suspend fun charge(request: ChargeRequest): PaymentEffect =
        api.charge(request.toChargeWalletRequestDto()).toPaymentEffect()
}
