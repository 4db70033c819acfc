/*
 * Reads the stored smart locations from the "smartLocations" JSON array.
 */
package taxi.tap30.passenger.feature.favorite.api

import com.google.gson.annotations.SerializedName

data class PeykSmartLocationsResponseDto(
    @SerializedName(value = "smartLocations")
    val smartLocations: List<PeykSmartLocationDto>
)
