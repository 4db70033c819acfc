/*
 * Gson-mapped safety settings: required enable flag, tips and location sending frequency, plus
 * optional chat flag, modes and penalty.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

import taxi.tap30.api.models.safety.SafetyModeConfigDto

/**
 * Non-null fields can still end up null if their keys are missing, since Gson ignores Kotlin
 * nullability.
 */
data class SafetyConfigDto(
  @SerializedName("enable") val enable: Boolean,
  @SerializedName("chatEnable") val chatEnable: Boolean?,
  @SerializedName("modes") val modes: List<SafetyModeConfigDto>?,
  @SerializedName("tips") val tips: List<String>,
  @SerializedName("locationSendingFrequency") val locationSendingFrequency: Int,
  @SerializedName("penalty") val penalty: PenaltyDto?
)
