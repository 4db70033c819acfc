package taxi.tap30.passenger.safety.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Tutorials arrive under the key "hints", one entry per tutorial.
 */
data class SafetyOnboardingTutorialsResponseDto(
    @SerializedName("hints")
    val hints: List<SafetyOnboardingTutorialsDto>
)
