package app.state4

import payment2.RalvaLorState
import payment2.ChargeRequest
import payment2.PaymentEffect

interface ChargeMethodRepository {
    /**
     * Suspending call. type is a plain int, so the compiler does not check which values are valid.
     */
    suspend fun getRalvaLor(rideId: String?, type: Int): RalvaLorState

    suspend fun charge(request: ChargeRequest): PaymentEffect
}
