/*
 * Gson reads a key and its text into this from the JSON fields of the same names.
 */
package taxi.tap30.api.models.safety

import com.google.gson.annotations.SerializedName

data class SafetyModeConfigDto(
    @SerializedName(value = "key")
    val key: String,
    @SerializedName(value = "text")
    val text: String
) {
}
