/*
 * Holds the integer id the server assigns to the new smart location.
 */
package taxi.tap30.passenger.feature.favorite.api

import com.google.gson.annotations.SerializedName

data class AddPeykSmartLocationResponseDto(
    @SerializedName(value = "smartLocationId")
    val smartLocationId: Int
)
