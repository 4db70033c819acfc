/*
 * Nullable Gson-mapped settings for a driver proximity check; the defaults of 1000, 1000 and 5
 * apply when Kotlin code omits those constructor arguments.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class DriverProximityCheckerConfigDto(
  @SerializedName("enable") val enable: Boolean?,
  @SerializedName("proximityLimit") val proximityLimit: Int? = 1000,
  @SerializedName("distanceFromOrigin") val distanceFromOrigin: Int? = 1000,
  @SerializedName("frequency") val frequency: Long? = 5
)
