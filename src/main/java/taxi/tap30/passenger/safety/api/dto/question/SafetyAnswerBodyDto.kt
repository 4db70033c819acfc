/*
 * Gson body pairing a question, by id and key, with the chosen answer key for a ride.
 */
package taxi.tap30.passenger.safety.api.dto.question

import com.google.gson.annotations.SerializedName

data class SafetyAnswerBodyDto(
    @SerializedName("questionId")
    val questionId: String,

    @SerializedName("rideUId")
    val rideUId: String,

    @SerializedName("questionKey")
    val questionKey: String,

    @SerializedName("answerKey")
    val answerKey: String
)
