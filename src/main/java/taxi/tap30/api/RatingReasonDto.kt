/*
 * Holds a key and text pair read by Gson; either stays null if its JSON field is missing.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class RatingReasonDto(
        @field:SerializedName("key") val key: String?,
        @field:SerializedName("text") val text: String?
)
