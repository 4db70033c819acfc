package taxi.tap30.passenger.ridepreview.smartcommute.data.dto

import com.google.gson.annotations.SerializedName

/**
 * One origin pairs with several destination pins. snoozeMinutes counts minutes, while ttl's name
 * gives no unit.
 */
data class SmartCommutePreviewDto(
    @SerializedName("origin")
    val origin: LocationPinDto,
    @SerializedName("destinations")
    val destinations: List<LocationPinDto>,
    @SerializedName("commutePreviewToken")
    val commutePreviewToken: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("snoozeMinutes")
    val snoozeMinutes: Int,
    @SerializedName("ttl")
    val ttl: Int,
    @SerializedName("service")
    val service: SmartCommuteServiceDto
)
