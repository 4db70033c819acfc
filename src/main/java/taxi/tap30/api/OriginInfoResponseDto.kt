/*
 * Returns the place that Gson reads from the JSON place key.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

data class OriginInfoResponseDto(
    @b_2("place")
    val place: PlaceDto
)
