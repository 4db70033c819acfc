package payment

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

import taxi.tap30.api.ApiResponse
import taxi.tap30.api.InitPaymentRequestDto
import taxi.tap30.api.InitPaymentResponseDto
import taxi.tap30.api.UpdatePaymentMethodRequestDto
import taxi.tap30.api.UpdatePaymentMethodResponseDto

interface PaymentApi {
    /**
     * Suspend-style call: the Continuation goes last and the Object result may be a suspension
     * marker rather than the response.
     */
    @POST("v2/payment/online")
    suspend fun initiatePayment(@Body request: InitPaymentRequestDto): ApiResponse<InitPaymentResponseDto>

    /**
     * Retrofit puts rideId into this path segment. It is URL-encoded unless the annotation says
     * otherwise.
     */
    @PUT("v2.3/ride/{rideId}/payment")
    suspend fun updatePaymentMethod(@Path("rideId") rideId: String, @Body request: UpdatePaymentMethodRequestDto): ApiResponse<UpdatePaymentMethodResponseDto>
}
