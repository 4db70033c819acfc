package taxi.tap30.passenger.safety.api.dto

import com.google.gson.annotations.SerializedName

/**
 * fulfilled counts against total; nothing here keeps fulfilled ≤ total.
 */
data class SafetyOnboardingProgressDto(
    @SerializedName("fulfilled") val fulfilled: Int, @SerializedName("total") val total: Int
)
