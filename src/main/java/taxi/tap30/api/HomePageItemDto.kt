/*
 * Gson maps one home page item from JSON, each property bound to the key given by SerializedName,
 * which is imported here as OJW_2.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as OJW_2

data class HomePageItemDto(
        @field:OJW_2("title") val title: String,
        @field:OJW_2("image") val image: String,
        @field:OJW_2("body") val body: String,
        @field:OJW_2("tag") val tag: AnnouncementTagDto,
        @field:OJW_2("link") val link: AnnouncementLinkDto)
