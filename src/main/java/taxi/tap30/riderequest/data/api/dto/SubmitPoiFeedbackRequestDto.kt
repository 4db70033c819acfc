/*
 * Gson request body that pairs a point-of-interest uid with the reaction the rider submits for it.
 */
package taxi.tap30.riderequest.data.api.dto

import com.google.gson.annotations.SerializedName

data class SubmitPoiFeedbackRequestDto(
    @SerializedName("poiUid")
    val poiUid: String,
    @SerializedName("reaction")
    val reaction: PoiFeedbackReactionDto,
)
