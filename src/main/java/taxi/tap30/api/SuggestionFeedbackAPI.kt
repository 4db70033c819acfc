package taxi.tap30.api

import kotlin.Unit

import retrofit2.http.Body
import retrofit2.http.POST

interface SuggestionFeedbackAPI {
    /**
     * There is no response DTO: the suspend call completes with Unit.
     */
    @POST(value = "v2.1/smartLocation/feedback")
    suspend fun sendSuggestionFeedback(@Body() suggestionFeedback: SuggestionFeedback)
}
