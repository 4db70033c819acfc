/*
 * Gson-mapped ride service options; both flags are nullable, so a key missing from the JSON reads
 * as null.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

data class RideServiceOptionsDto(
    @SerializedName("silentMode")
    val silentMode: Boolean?,
    @SerializedName("needTrunk")
    val needTrunk: Boolean?
)
