/*
 * Single Gson-mapped flag saying whether the safety-on-shaking setting is on.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class SafetyOnShakingConfigDto(
  @SerializedName("enable") val enable: Boolean,
)
