package wallet.api

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

import taxi.tap30.api.ApiResponse
import taxi.tap30.api.FullPageReminderResponseDto
import taxi.tap30.api.paymentsettings.BnplActionResultDto

/**
 * Every method takes a continuation, so each one suspends and delivers its result through that
 * continuation.
 */
interface BnplActionApi {
    @GET("v3/wallet/bnpl/full-page-reminder")
    suspend fun getFullPageReminder(): FullPageReminderResponseDto

    @GET
    suspend fun submitActionGet(@Url url: String): ApiResponse<BnplActionResultDto>

    @POST
    suspend fun submitActionPost(@Url url: String, @Body requestBody: RequestBody): ApiResponse<BnplActionResultDto>
}
