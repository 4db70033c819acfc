package ride.payment.repository

import app.activation.ActivationResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import ride.payment.analytics.RidePaymentApi
import taxi.tap30.ride.payment.api.toActivationResponse

class RidePaymentRepository(private val api: RidePaymentApi) {
    
    /**
     * Sends the promotion action for actionId, which may be null, and maps the returned data to an
     * ActivationResponse.
     */
    suspend fun activateBNPL(actionId: String?, body: String?): ActivationResponse {
        // An absent body is sent as an empty JSON object.
        val requestBody = (body ?: "{}").toRequestBody("application/json".toMediaType())
        val response = api.submitPromotionAction(actionId, requestBody)
        return response.data.toActivationResponse()
    }
}
