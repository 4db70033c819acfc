/*
 * Rating request body: integer rate, two reason lists, optional comment, and question answers.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.models.nps.SelectedReasonBodyDto
import taxi.tap30.passenger.domain.entity.RateReasonQuestionAnswer

/**
 * params serializes the domain RateReasonQuestionAnswer directly, so that entity's fields shape
 * this part of the JSON.
 */
data class RateRideRequestDto(
    @SerializedName("rate")
    val rate: Int,
    @SerializedName("driverReasons")
    val driverReasons: List<SelectedReasonBodyDto>,
    @SerializedName("telnoTraReasons")
    val telnoTraReasons: List<SelectedReasonBodyDto>,
    @SerializedName("comment")
    val comment: String?,
    @SerializedName("params")
    val params: List<RateReasonQuestionAnswer>
)
