/*
 * Declares the Retrofit endpoints for a passenger's direct debit contract: reading, submitting,
 * updating and deleting the contract, phone registration and confirmation, instant payment, the
 * automatic ride payment switch, reissue and migration. Retrofit builds the implementation, and
 * the interface keeps no state and needs no call order. Most calls wrap their result in
 * ApiResponse, but noticeApiCall, updateAutoRidePay, reissueContract and migrateToInRidePay return
 * bare DTOs. DirectDebitRepository exposes notice, reissue and migrate as RedirectState instead of
 * these DTOs.
 */
package app.directdebit

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

import taxi.tap30.api.ApiResponse
import taxi.tap30.api.VoidDto
import taxi.sollafen.passenger.feature.directdebit.ConfirmPhoneNumberRequest
import taxi.sollafen.passenger.feature.directdebit.DirectDebitNoticeResponseDto
import taxi.sollafen.passenger.feature.directdebit.GetContractResponse
import taxi.sollafen.passenger.feature.directdebit.MigrateToInRidePayResponseDto
import taxi.sollafen.passenger.feature.directdebit.PayDirectDebitRequest
import taxi.sollafen.passenger.feature.directdebit.RegisterPhoneNumberRequest
import taxi.sollafen.passenger.feature.directdebit.RegisterPhoneNumberResponse
import taxi.sollafen.passenger.feature.directdebit.ReissueDirectDebitContractResponseDto
import taxi.sollafen.passenger.feature.directdebit.SubmitContractRequest
import taxi.sollafen.passenger.feature.directdebit.SubmitContractResponseDto
import taxi.sollafen.passenger.feature.directdebit.UpdateAutoRidePayRequest
import taxi.sollafen.passenger.feature.directdebit.UpdateContractRequest
import taxi.sollafen.passenger.feature.directdebit.UpdateContractResponse

/**
 * Each trailing Continuation makes the method a suspend call; relative paths resolve against the
 * client's base URL.
 */
interface DirectDebitApi {
    /**
     * Takes no parameters; the contract comes back wrapped in ApiResponse.
     */
    @GET("v2/directDebit/contract")
    suspend fun getContract(): ApiResponse<GetContractResponse>

    @POST
    suspend fun noticeApiCall(@Url url: String?, @Body requestBody: RequestBody): DirectDebitNoticeResponseDto

    /**
     * Same path as getContract; only the HTTP method tells the two apart, and no body is sent.
     */
    @DELETE("v2/directDebit/contract")
    suspend fun deleteContract(): ApiResponse<VoidDto>

    /**
     * gallaRoFlow travels as a query parameter alongside the request body.
     */
    @POST("v2/directDebit/contract/submit")
    suspend fun submitContract(@Body submitContractRequest: SubmitContractRequest, @Query("gallaRoFlow") gallaRoFlow: Boolean): ApiResponse<SubmitContractResponseDto>

    /**
     * Stays on the v2 path.
     */
    @POST("v2/directDebit/contract/update")
    suspend fun updateContract(@Body updateContractRequest: UpdateContractRequest): ApiResponse<UpdateContractResponse>

    /**
     * Instant pay, autoRidePay, reissue and migrate use v3 paths; the other endpoints stay on v2.
     */
    @POST("v3/directDebit/instant-pay")
    suspend fun pay(@Body payDirectDebitRequest: PayDirectDebitRequest): ApiResponse<VoidDto>

    /**
     * Returns VoidDto directly, without ApiResponse, like reissue and migrate.
     */
    @PUT("v3/directDebit/contract/autoRidePay")
    suspend fun updateAutoRidePay(@Body updateAutoRidePayRequest: UpdateAutoRidePayRequest): VoidDto

    /**
     * Sends the registration request and returns its response wrapped in ApiResponse.
     */
    @POST("v2/directDebit/registration")
    suspend fun registerPhoneNumber(@Body registerPhoneNumberRequest: RegisterPhoneNumberRequest): ApiResponse<RegisterPhoneNumberResponse>

    /**
     * The confirm path sits under the registration path.
     */
    @POST("v2/directDebit/registration/confirm")
    suspend fun confirmPhoneNumber(@Body confirmPhoneNumberRequest: ConfirmPhoneNumberRequest): ApiResponse<VoidDto>

    /**
     * Sends no body. Because the return type is a bare DTO, a non-2xx status makes Retrofit throw
     * HttpException.
     */
    @POST("v3/directDebit/contract/reissue")
    suspend fun reissueContract(): ReissueDirectDebitContractResponseDto

    /**
     * Also sends no body and returns a bare DTO, so a non-2xx status throws in the same way.
     */
    @POST("v3/directDebit/contract/inRidePay/migrate")
    suspend fun migrateToInRidePay(): MigrateToInRidePayResponseDto
}
