/*
 * Holds walking settings that Gson reads from JSON.
 */
package passenger.feature.walking.data.models

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a JSON key that is missing reads as null.
 */
data class WalkingSettingsDto(
    @SerializedName("walkingEnabled")
    val walkingEnable: Boolean? = null,

    @SerializedName("rideId")
    val rideId: String? = null
)
