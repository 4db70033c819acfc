/*
 * Wraps the list of near drivers that Gson reads from the nearDrivers key.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

data class NearDriverPerCategoryResponseDto(
    @b_2("nearDrivers")
    val nearDrivers: List<NearDriverDto>
)
