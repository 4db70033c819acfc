package taxi.tap30.api

import com.google.gson.annotations.SerializedName as OJW_2

/**
 * Every field is required, and unlike FullPageItemDto it has no id or displayLimit.
 */
data class FindingDriverAdsDto(
    @field:OJW_2("title") val title: String,
    @field:OJW_2("image") val image: String,
    @field:OJW_2("body") val body: String,
    @field:OJW_2("link") val link: AnnouncementLinkDto
)
