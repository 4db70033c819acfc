/*
 * Carries a distance and a time as non-null Gson-mapped fields.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class DriverProximityDto(
  @SerializedName("distance") val distance: Int,
  @SerializedName("time") val time: Long
)
