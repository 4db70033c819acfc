/*
 * Gson reads one string per congestion level, under the keys unknown through severe; all five are
 * declared non-null.
 */
package taxi.tap30.api.models.routing

import com.google.gson.annotations.SerializedName

data class CongestionThemeConfigDto(
  @SerializedName("unknown")
  val unknown: String,
  @SerializedName("low")
  val low: String,
  @SerializedName("moderate")
  val moderate: String,
  @SerializedName("heavy")
  val heavy: String,
  @SerializedName("severe")
  val severe: String
)
