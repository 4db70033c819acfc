package payment.wallet.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import taxi.tap30.api.ApiResponse
import taxi.tap30.api.PaymentTransactionDto
import taxi.tap30.api.VoidDto
import taxi.tap30.wallet.external.api.model.SendTaraOtpRequestDto
import taxi.tap30.wallet.external.api.model.SendTaraOtpResponseDto
import taxi.tap30.wallet.external.api.model.TaraAccountsResponseDto
import taxi.tap30.wallet.external.api.model.TaraPurchaseRequestDto

import tara.InitiateTaraPaymentRequestDto

/**
 * Retrofit suspend endpoints. Each Continuation parameter makes the method a suspend call
 * returning the type inside Continuation.
 */
interface TaraPaymentApi {
    /**
     * No body is sent. The call only reports completion through VoidDto.
     */
    @POST("v2/payment/taraIPG/register")
    suspend fun register(): VoidDto

    @POST("v2/payment/taraIPG/deactivate")
    suspend fun deactivate(): VoidDto

    @POST("v2/payment/taraIPG/otp")
    suspend fun sendOtp(@Body body: SendTaraOtpRequestDto): ApiResponse<SendTaraOtpResponseDto>

    /**
     * token is placed in the path. Retrofit URL-encodes path values unless encoded is set, so
     * reserved characters are escaped.
     */
    @GET("v2/payment/taraIPG/{token}/accounts")
    suspend fun getAccounts(@Path("token") token: String): ApiResponse<TaraAccountsResponseDto>

    /**
     * This call uses the v3 "tara" path, not the v2 "taraIPG" prefix the other endpoints share.
     * Keep each path as it is when editing.
     */
    @POST("v3/payment/tara/initial-payment")
    suspend fun initiateTaraPayment(@Body body: InitiateTaraPaymentRequestDto): PaymentTransactionDto

    @POST("v2/payment/taraIPG/purchaseRequest")
    suspend fun purchaseRequest(@Body body: TaraPurchaseRequestDto): VoidDto
}
