/*
 * Holds a titled list of prebook terms, each parsed by Gson as a PrebookTermDto.
 */
package taxi.tap30.passenger.ridepreview.data.api.dto.prebook

import com.google.gson.annotations.SerializedName

data class PrebookTermsAndConditionsDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("terms")
    val terms: List<PrebookTermDto>
)
