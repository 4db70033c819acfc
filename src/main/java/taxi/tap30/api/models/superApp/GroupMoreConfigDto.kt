/*
 * Settings read by Gson: an enable flag that defaults to false, plus an optional animation time
 * and version.
 */
package taxi.tap30.api.models.superApp

import com.google.gson.annotations.SerializedName

data class GroupMoreConfigDto(
        @SerializedName("enable") val enable: Boolean = false,
        @SerializedName("animationTime") val animationTime: Int?,
        @SerializedName("version") val version: Int?
)
