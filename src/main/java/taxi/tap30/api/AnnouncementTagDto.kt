/*
 * A Gson-mapped announcement tag: a required title plus an optional image.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as OJW_2

data class AnnouncementTagDto(
    @field:OJW_2("title") val title: String,
    @field:OJW_2("image") val image: String?
)
