/*
 * Retrofit interface for the payment-wallet, credit-history and payment-setting endpoints. Each
 * call is a suspend function, so it must run inside a coroutine. A null optional query argument,
 * such as creditHistoryType, is left out of the request.
 */
package taxi.tap30.api

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import taxi.tap30.api.paymentsettings.PaymentSettingResponseDto
import taxi.tap30.api.paymentsettings.PaymentWalletsDto

/**
 * Api for handling credit
 */
interface CreditApi {
    /**
     * Sends platform=ANDROID unless the caller overrides it, and a non-null include list adds one
     * include parameter per element.
     */
    @GET("v3/wallet/payment-wallets")
    suspend fun getPaymentWallets(
        @Query("platform")
        platform: String = "ANDROID",
        @Query("include")
        include: List<String>? = null
    ): PaymentWalletsDto

    /**
     * Credit history
     * @param page Pagination page number.
     * @param limit Pagination max items in response.
     */
    @GET("v2.1/credit/history")
    suspend fun getUserCreditHistory(
        @Query("limit") limit: Int,
        @Query("page") page: Int,
        @Query("creditHistoryType") creditHistoryType: String? = null
    ): ApiResponse<UserCreditHistoryResponseDto>

    /**
     * The platform is fixed inside the path string, and every caller must supply the
     * request-source header.
     */
    @GET("v3/payment/user/setting?platform=ANDROID")
    suspend fun getUserPaymentSetting(
        @Header("X-Request-Source")
        requestSource: String
    ): ApiResponse<PaymentSettingResponseDto>
}
