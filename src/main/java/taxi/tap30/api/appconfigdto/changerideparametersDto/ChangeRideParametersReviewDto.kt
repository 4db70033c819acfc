/*
 * Holds the section Gson reads under "review": a nested title object, a nested discount-change
 * object and three plain strings, each lifted into the domain config by the config mapper.
 */
package taxi.tap30.api.appconfigdto.changerideparametersDto

import com.google.gson.annotations.SerializedName

data class ChangeRideParametersReviewDto(
    @SerializedName("title")
    val title: ChangeRideParametersTitleDto,
    @SerializedName("discountChange")
    val discountChange: ChangeRideParametersDiscountChangeDto,
    @SerializedName("priceChangeText")
    val priceChangeText: String,
    @SerializedName("acceptText")
    val acceptText: String,
    @SerializedName("rejectText")
    val rejectText: String
)
