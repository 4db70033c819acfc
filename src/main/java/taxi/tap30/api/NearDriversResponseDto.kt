/*
 * Response wrapper whose "nearDrivers" JSON array maps to a list of NearDriverDto entries.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class NearDriversResponseDto(
    @SerializedName("nearDrivers") val nearDrivers: List<NearDriverDto>
)
