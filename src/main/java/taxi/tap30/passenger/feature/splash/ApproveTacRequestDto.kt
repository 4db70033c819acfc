/*
 * Gson serializes this to a JSON object holding one integer, "version".
 */
package taxi.tap30.passenger.feature.splash

import com.google.gson.annotations.SerializedName

data class ApproveTacRequestDto(
  @SerializedName("version")
  val version: Int,
)
