/*
 * Nests the new location under the "smartLocation" JSON key.
 */
package taxi.tap30.passenger.feature.favorite.api

import com.google.gson.annotations.SerializedName

data class AddPeykSmartLocationRequestDto(
    @SerializedName(value = "smartLocation")
    val smartLocation: AddPeykSmartLocationDto
)
