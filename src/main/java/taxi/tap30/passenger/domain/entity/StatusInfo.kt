/*
 * Serializable status text with an optional description, read by Gson from the "text" and
 * "description" keys.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StatusInfo(
    @SerializedName("text") val text: String,
    @SerializedName("description") val description: String?
) : Serializable
