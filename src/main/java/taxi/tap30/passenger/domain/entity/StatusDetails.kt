/*
 * Serializable status title with an optional description, read by Gson from the "title" and
 * "description" keys.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StatusDetails(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String?
) : Serializable
