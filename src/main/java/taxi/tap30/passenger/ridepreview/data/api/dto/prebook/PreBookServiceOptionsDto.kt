/*
 * Two Boolean ride options, silent mode and trunk need, mapped to JSON keys by Gson.
 */
package taxi.tap30.passenger.ridepreview.data.api.dto.prebook

import com.google.gson.annotations.SerializedName

data class PreBookServiceOptionsDto(
    @SerializedName("silentMode")
    val silentMode: Boolean,
    @SerializedName("needTrunk")
    val needTrunk: Boolean,
)
