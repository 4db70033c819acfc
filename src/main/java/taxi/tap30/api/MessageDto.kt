/*
 * Holds a title and a text string that Gson reads from matching JSON keys.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

data class MessageDto(
    @b_2("title")
    val title: String,
    @b_2("text")
    val text: String
)
