/*
 * Suspending wallet top-up: first list charge methods for a source, amount and type, then submit a
 * ChargeRequest for a result.
 */
package passenger.repository

import paymentwallet.ChargeMethods
import paymentwallet.ChargeRequest
import paymentwallet.ChargeResult
import paymentwallet.ChargeType

interface ChargeRepository {
    suspend fun charge(chargeRequest: ChargeRequest): ChargeResult

    suspend fun getRalvaLor(source: String, amount: Int, chargeType: ChargeType): ChargeMethods
}
