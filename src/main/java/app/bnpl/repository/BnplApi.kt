package app.bnpl.repository

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

import taxi.tap30.api.ApiResponse
import taxi.tap30.api.VoidDto
import taxi.tap30.passenger.feature.bnpl.data.ActivationResponseDto
import taxi.tap30.passenger.feature.bnpl.data.BNPLResponseDto
import taxi.tap30.passenger.feature.bnpl.data.BNPLTransactionResponseDto
import taxi.tap30.passenger.feature.bnpl.data.PayDebtResponseDto
import taxi.tap30.passenger.feature.bnpl.data.RegisterRequestDto

interface BnplApi {
    @DELETE("v2/bnpl")
    suspend fun cancelContract(): VoidDto

    /**
     * Both ints become path segments, limit first and page second; swapping the arguments swaps
     * their meaning.
     */
    @GET("v2/bnpl/transaction/{limit}/{page}")
    suspend fun getTransactions(@Path("limit") i: Int, @Path("page") i2: Int): ApiResponse<BNPLTransactionResponseDto>

    @GET("v2/bnpl/recharge")
    suspend fun payBNPLDebt(): ApiResponse<PayDebtResponseDto>

    @POST
    suspend fun activateBNPL(@Url str: String, @Body requestBody: RequestBody): ApiResponse<ActivationResponseDto>

    /**
     * The query string is part of the fixed path, so platform=ANDROID is sent on every call.
     */
    @POST("v3/bnpl/user/general/activate/?platform=ANDROID")
    suspend fun generalActivate(): ApiResponse<ActivationResponseDto>

    @POST("v2/bnpl/register")
    suspend fun register(@Body registerRequestDto: RegisterRequestDto): ApiResponse<BNPLResponseDto>
}
