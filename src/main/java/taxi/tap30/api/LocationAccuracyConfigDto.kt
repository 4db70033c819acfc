/*
 * Gson-mapped zoom and radius, both required floats, from a JSON object.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class LocationAccuracyConfigDto(
    @SerializedName("zoom")
    val zoom: Float,
    @SerializedName("radius")
    val radius: Float
)
