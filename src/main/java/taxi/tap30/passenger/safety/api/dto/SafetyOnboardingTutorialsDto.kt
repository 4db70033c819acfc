package taxi.tap30.passenger.safety.api.dto

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "isFulfilled" must stay as is. Only the Kotlin property name can be renamed.
 */
data class SafetyOnboardingTutorialsDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("isFulfilled")
    val fulfilled: Boolean,
    @SerializedName("details")
    val details: SafetyOnboardingTutorialDetailsDto
)
