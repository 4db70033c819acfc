/*
 * Holds two nullable ride flags mapped from JSON by Gson, so either may be null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class RideServiceOptionsDto(
    @SerializedName("silentMode")
    val silentMode: Boolean?,
    @SerializedName("needTrunk")
    val needTrunk: Boolean?
)
