/*
 * Gson-mapped body of a ride request: origin, destinations, service category, payment, passenger
 * count, expected price and passenger share, and an optional current location.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as OJW_2

data class RideRequestRequestDto(
    @field:OJW_2("origin")
    val origin: PlaceDto,
    @field:OJW_2("destinations")
    val destinations: List<PlaceDto>,
    @field:OJW_2("serviceCategoryType")
    val serviceCategoryType: String,
    @field:OJW_2("payment")
    val payment: PaymentDto,
    @field:OJW_2("passengerCount")
    val passengerCount: Int,
    @field:OJW_2("expectedPrice")
    val expectedPrice: Int,
    @field:OJW_2("expectedPassengerShare")
    val expectedPassengerShare: Int,
    @field:OJW_2("currentLocation")
    val currentLocation: LocationDto?
)
