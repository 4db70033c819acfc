/*
 * Describes one news item with text, image and link fields that Gson reads.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

data class NewsDto(
    @b_2("title")
    val title: String,
    @b_2("description")
    val description: String,
    @b_2("imageUrl")
    val imageUrl: String,
    @b_2("linkTitle")
    val linkText: String,
    @b_2("linkUrl")
    val linkUrl: String,
    @b_2("newsItemId")
    val newsItemId: String
)
