/*
 * Holds a map configuration, a type and a style URL string, filled by Gson from JSON keys of the
 * same names.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ApplicationMapConfigDTO(
    @SerializedName("type")
    val type: String,
    @SerializedName("styleUrl")
    val styleUrl: String
)
