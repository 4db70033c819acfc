package ride.payment.analytics

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import taxi.tap30.api.ApiResponse
import taxi.tap30.ride.payment.api.ActivationResponseDto

/** The ride payment screen's promotion actions: a promotion names the url its action posts to. */
interface RidePaymentApi {
    @POST
    suspend fun submitPromotionAction(@Url url: String?, @Body body: RequestBody): ApiResponse<ActivationResponseDto>
}
