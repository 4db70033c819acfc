/*
 * Declares Retrofit suspend endpoints for the wallet: one reads the available charge methods and
 * one posts a charge request, so both must be called from a coroutine.
 */
package taxi.tap30.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import taxi.tap30.api.paymentsettings.ChargeMethodsResponseDto
import taxi.tap30.api.paymentsettings.ChargeWalletRequestDto
import taxi.tap30.api.paymentsettings.ChargeWalletResponseDto

interface ChargeMethodsApi {

    /**
     * Only platform has a default, "ANDROID"; business and amount must be passed by the caller,
     * and all three are sent as query parameters.
     */
    @GET("v3/wallet/charge-methods")
    suspend fun getChargeMethods(
        @Query("platform") platform: String = "ANDROID",
        @Query("business") business: String,
        @Query("amount") amount: Int
    ): ChargeMethodsResponseDto

    @POST("v3/wallet/charge")
    suspend fun charge(
        @Body request: ChargeWalletRequestDto
    ): ChargeWalletResponseDto
}
