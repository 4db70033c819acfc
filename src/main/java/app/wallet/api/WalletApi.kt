package app.wallet.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import taxi.tap30.api.ApiResponse
import taxi.tap30.wallet.api.dto.PaymentStatusDto
import taxi.tap30.wallet.api.dto.PendingTransactionsDto
import taxi.tap30.wallet.api.dto.TransactionItemsDto

/**
 * Wallet transactions, pending charges and a ride's payment status.
 */
interface WalletApi {
    /**
     * @param filter the filter's query string ("all", "wallet" or "bnpl").
     */
    @GET("v3/wallet/transactions")
    suspend fun getTransactions(
        @Query("filter") filter: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): ApiResponse<TransactionItemsDto>

    @GET("v3/wallet/transactions/pending")
    suspend fun getPendingTransactions(): ApiResponse<PendingTransactionsDto>

    @GET("v3/wallet/payment-status/{rideId}")
    suspend fun getPaymentStatus(@Path("rideId") rideId: String): ApiResponse<PaymentStatusDto>
}
