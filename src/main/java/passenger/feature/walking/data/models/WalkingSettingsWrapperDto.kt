/*
 * Wraps the walking settings, which the JSON nests under a "settings" key.
 */
package passenger.feature.walking.data.models

import com.google.gson.annotations.SerializedName

data class WalkingSettingsWrapperDto(
    @SerializedName("settings")
    val settings: WalkingSettingsDto
)
