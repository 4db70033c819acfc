/*
 * Gson model of a driver summary with preformatted name and car text. Unlike DriverDto, its
 * vehicle field uses the domain Driver.Vehicle type directly.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.CarLocationDto
import taxi.tap30.passenger.domain.entity.Driver

data class DriverInfoDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("fullName")
    val fullName: String,
    @SerializedName("fullCarInfo")
    val fullCarInfo: String,
    @SerializedName("plateNumber")
    val plateNumber: PlateNumberDto,
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("location")
    val location: CarLocationDto? = null,
    @SerializedName("hearingImpaired")
    val hearingImpaired: Boolean,
    @SerializedName("vehicle")
    val vehicle: Driver.Vehicle?
)
