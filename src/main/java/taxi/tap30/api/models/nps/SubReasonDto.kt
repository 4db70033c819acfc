/*
 * Gson-mapped sub-reason option pairing its display text with its key.
 */
package taxi.tap30.api.models.nps

import com.google.gson.annotations.SerializedName

data class SubReasonDto(
    @SerializedName("text") val text: String,
    @SerializedName("key") val key: String
)
