package taxi.tap30.passenger.safety.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Media and secondary button are optional. Gson can still leave the non-null fields null when
 * their keys are missing.
 */
data class SafetyOnboardingTutorialDetailsDto(
    @SerializedName("detailedDescription")
    val detailedDescription: String,
    @SerializedName("media")
    val media: SafetyOnboardingMediaDto?,
    @SerializedName("primaryButton")
    val primaryButton: SafetyOnboardingButtonDto,
    @SerializedName("secondaryButton")
    val secondaryButton: SafetyOnboardingButtonDto?
)
