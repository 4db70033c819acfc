/*
 * Gson-read holder for the "multi" and "single" destination-change strings.
 */
package taxi.tap30.api.appconfigdto.changerideparametersDto

import com.google.gson.annotations.SerializedName

data class ChangeRideParametersChangeDestinationDto(
    @SerializedName("multi")
    val multi: String,
    @SerializedName("single")
    val single: String
)
