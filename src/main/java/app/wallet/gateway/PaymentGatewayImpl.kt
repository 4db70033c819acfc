/*
 * Implements PaymentStatusRepository by delegating to WalletApi and mapping the response data with
 * toPaymentStatus.
 */
package app.wallet.gateway

import app.wallet.api.WalletApi
import payment2.PaymentStatus
import payment3.toPaymentStatus
import wallet.repository.PaymentStatusRepository

/**
 * Reads a ride's payment status from the server.
 */
class PaymentGatewayImpl(
    private val paymentApi: WalletApi,
) : PaymentStatusRepository {

    /**
     * Errors from the API call are not caught here and reach the caller.
     */
    override suspend fun getPaymentStatus(rideId: String): PaymentStatus =
        paymentApi.getPaymentStatus(rideId).data.toPaymentStatus()
}
