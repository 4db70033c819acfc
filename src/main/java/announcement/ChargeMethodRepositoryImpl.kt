package announcement

import app.state4.ChargeMethodRepository
import payment.mapping.toChargeWalletRequestDto
import payment.mapping.toPaymentEffect
import payment.mapping.toChargeMethodsState
import payment2.ChargeRequest
import payment2.PaymentEffect
import payment2.ChargeMethodsState
import taxi.tap30.api.ChargeMethodsApi

class ChargeMethodRepositoryImpl(
    private val api: ChargeMethodsApi
) : ChargeMethodRepository {

    /**
     * The first argument is sent as the business key (callers pass the active ride's service key)
     * and the second as the amount; with no key an empty business is sent.
     */
    override suspend fun getChargeMethods(rideId: String?, type: Int): ChargeMethodsState =
        api.getChargeMethods(business = rideId.orEmpty(), amount = type).toChargeMethodsState()

    override suspend fun charge(request: ChargeRequest): PaymentEffect =
        api.charge(request.toChargeWalletRequestDto()).toPaymentEffect()
}
