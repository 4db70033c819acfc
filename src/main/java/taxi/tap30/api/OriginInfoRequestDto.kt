/*
 * Sends a single location's coordinates under the JSON key location.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

data class OriginInfoRequestDto(
    @b_2("location")
    val location: CoordinatesDto
)
