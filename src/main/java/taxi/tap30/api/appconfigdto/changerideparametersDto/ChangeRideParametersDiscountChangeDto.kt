/*
 * Gson-read holder for the "title" and "text" strings of the discount-change entry.
 */
package taxi.tap30.api.appconfigdto.changerideparametersDto

import com.google.gson.annotations.SerializedName

data class ChangeRideParametersDiscountChangeDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String
)
