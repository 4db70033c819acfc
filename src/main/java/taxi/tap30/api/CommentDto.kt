/*
 * Gson-mapped comment record holding its text, author, and creation time as a Long.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class CommentDto(
    @SerializedName("text")
    val text: String,
    @SerializedName("author")
    val author: String,
    @SerializedName("createdAt")
    val createdAt: Long
)
