/*
 * A full-page announcement item read by Gson, with an id, title, image, body, a nested
 * AnnouncementLinkDto and an Int displayLimit, all non-null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as OJW_2

data class FullPageItemDto(
    @field:OJW_2("id") val id: String,
    @field:OJW_2("title") val title: String,
    @field:OJW_2("image") val image: String,
    @field:OJW_2("body") val body: String,
    @field:OJW_2("link") val link: AnnouncementLinkDto,
    @field:OJW_2("displayLimit") val displayLimit: Int
)
