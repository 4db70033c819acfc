/*
 * Title and body text pair, nested inside ReferredUserDto as its description.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ReferredUserDescriptionDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String
)
