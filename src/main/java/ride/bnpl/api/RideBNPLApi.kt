package ride.bnpl.api

import passenger.feature.payment.api.BNPLTransactionStateDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import taxi.tap30.api.ApiResponse

/**
 * The state of a ride's buy-now-pay-later transaction for the passenger's share of the price.
 */
interface RideBNPLApi {
    @GET("v2/bnpl/transaction/{transactionId}")
    suspend fun getBNPLTransaction(
        @Path("transactionId") transactionId: String,
        @Query("amount") amount: Long
    ): ApiResponse<BNPLTransactionStateDto>
}
