/*
 * Silent-mode settings read by Gson, where enable and title are non-null and description may be
 * absent.
 */
package taxi.tap30.api.models.serviceoptions

import com.google.gson.annotations.SerializedName

data class SilentModeConfigDto(
    @SerializedName(value = "enable")
    val enable: Boolean,
    @SerializedName(value = "title")
    val title: String,
    @SerializedName(value = "description")
    val description: String?
)
