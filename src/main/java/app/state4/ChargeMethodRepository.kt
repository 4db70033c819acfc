package app.state4

import payment2.ChargeMethodsState
import payment2.ChargeRequest
import payment2.PaymentEffect

interface ChargeMethodRepository {
    /**
     * Suspending call. type is a plain int, so the compiler does not check which values are valid.
     */
    suspend fun getChargeMethods(rideId: String?, type: Int): ChargeMethodsState

    suspend fun charge(request: ChargeRequest): PaymentEffect
}
