/*
 * A link for an announcement, made of a title and URL, both non-null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as OJW_2

data class AnnouncementLinkDto(
    @field:OJW_2("title") val title: String,
    @field:OJW_2("url") val url: String
)
