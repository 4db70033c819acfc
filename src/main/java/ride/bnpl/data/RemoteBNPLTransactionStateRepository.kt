/*
 * Fetches a BNPL transaction's state from the ride API by id and amount, and converts the response
 * data into the domain state type.
 */
package ride.bnpl.data

import bnpl2.BNPLTransactionState as BnplTransactionState
import passenger.feature.payment.api.toBNPLTransactionState
import ride.bnpl.api.RideBNPLApi

class RemoteBNPLTransactionStateRepository(
    private val rideBNPLApi: RideBNPLApi,
) {
    suspend fun getBNPLTransaction(transactionId: String, amount: Long): BnplTransactionState? {
        // No exception is caught here, so API failures reach the caller.
        return rideBNPLApi.getBNPLTransaction(transactionId, amount).data.toBNPLTransactionState()
    }
}
