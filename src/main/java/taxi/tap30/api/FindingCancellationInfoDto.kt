/*
 * Pairs a required cancellation warning with an early give-up warning that may be null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class FindingCancellationInfoDto(
  @SerializedName("warning") val warning: FindingCancellationWarningDto,
  @SerializedName("earlyGiveUpWarning") val earlyGiveUpWarning: FindingEarlyGiveUpWarningDto?
)
