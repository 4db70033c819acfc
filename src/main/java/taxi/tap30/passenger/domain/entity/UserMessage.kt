/*
 * Holds a message title and text, which Gson maps from the keys "title" and "text".
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

data class UserMessage(
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String
)
