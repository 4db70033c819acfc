/*
 * Top-level config DTO; Gson reads its single "review" object from JSON.
 */
package taxi.tap30.api.appconfigdto.changerideparametersDto

import com.google.gson.annotations.SerializedName

data class ChangeRideParametersConfigDto(
    @SerializedName("review")
    val review: ChangeRideParametersReviewDto
)
