/*
 * Gson-mapped settings with an on/off flag and an optional project id.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ClarityConfigDto(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("projectId") val projectId: String?
)
