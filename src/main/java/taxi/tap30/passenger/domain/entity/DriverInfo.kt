/*
 * Holds a driver's identity, car, plate, contact and location details as a Serializable value that
 * Gson maps from the JSON keys named in each annotation.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Phone number, location and vehicle are nullable, so readers must handle their absence.
 */
data class DriverInfo(
    @b_2("id")
    val id: Int,
    @b_2("fullName")
    val fullName: String,
    @b_2("fullCarInfo")
    val fullCarInfo: String,
    @b_2("plateNumber")
    val plateNumber: PlateNumber,
    @b_2("phoneNumber")
    val phoneNumber: String?,
    @b_2("location")
    val location: CarLocationDto?,
    @b_2("hearingImpaired")
    val hearingImpaired: Boolean,
    @b_2("vehicle")
    val vehicle: Driver.Vehicle?,
) : Serializable
