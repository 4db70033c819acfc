/*
 * Carries one origin point and a list of destination coordinates for Gson serialization.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

data class NearDriverPerCategoryRequestDto(
    @b_2("origin")
    val origin: CoordinatesDto,
    @b_2("destinations")
    val destinations: List<CoordinatesDto>
)
