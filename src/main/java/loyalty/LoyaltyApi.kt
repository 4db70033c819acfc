/*
 * Declares the loyalty club's HTTP endpoints for Retrofit, each a suspend call that returns its
 * body wrapped in ApiResponse. All paths start with v2.1/loyalty. Buying takes two calls:
 * reserveItem returns a TransactionId, and purchaseItem takes a transaction id in its path.
 */
package loyalty

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import taxi.tap30.api.ApiResponse
import taxi.tap30.api.LoyaltyPurchasedItemDto
import taxi.tap30.passenger.common.platform.LoyaltyScoreOfRide
import taxi.tap30.passenger.common.platform.PurchaseHistoryResponse
import taxi.tap30.passenger.common.platform.SeasonsResponse
import taxi.tap30.passenger.common.platform.StoreCategories
import taxi.tap30.passenger.common.platform.TransactionId
import taxi.tap30.passenger.common.platform.TransactionsResponse
import taxi.tap30.passenger.datastore.LoyaltyHomeSuccess

/**
 * Loyalty club: home, score transactions, seasons, store items and their purchase.
 */
interface LoyaltyApi {
    @GET("v2.1/loyalty/home")
    suspend fun getHome(): ApiResponse<LoyaltyHomeSuccess>

    /**
     * All three query parameters are non-null, so Retrofit always sends cursor, offset and limit.
     * An empty cursor is still sent.
     */
    @GET("v2.1/loyalty/transactions")
    suspend fun getTransactions(
        @Query("cursor") cursor: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): ApiResponse<TransactionsResponse>

    @GET("v2.1/loyalty/seasons")
    suspend fun getSeasons(): ApiResponse<SeasonsResponse>

    @GET("v2.1/loyalty/store")
    suspend fun getStoreItems(): ApiResponse<StoreCategories>

    /**
     * Retrofit URL-encodes itemId into the {itemId} segment.
     */
    @POST("v2.1/loyalty/store/{itemId}/reserve")
    suspend fun reserveItem(@Path("itemId") itemId: String): ApiResponse<TransactionId>

    @POST("v2.1/loyalty/store/purchase/{transactionId}")
    suspend fun purchaseItem(@Path("transactionId") transactionId: String): ApiResponse<LoyaltyPurchasedItemDto>

    /**
     * Unlike getTransactions, this takes no cursor: offset and limit alone choose the page.
     */
    @GET("v2.1/loyalty/purchaseHistory")
    suspend fun getPurchaseHistory(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): ApiResponse<PurchaseHistoryResponse>

    @GET("v2.1/loyalty/ride/{rideId}/score")
    suspend fun getLoyaltyScoreOfRide(@Path("rideId") rideId: String): ApiResponse<LoyaltyScoreOfRide>
}
