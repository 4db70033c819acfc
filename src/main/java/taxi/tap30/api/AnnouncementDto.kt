/*
 * Gson-mapped announcement payload: each field is read from the JSON key named in its OJW_2
 * annotation, and every part may be null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as OJW_2

data class AnnouncementDto(
    @field:OJW_2("homePageItems") val homePageItems: List<HomePageItemDto>?,
    @field:OJW_2("fullPageItem") val fullPageItem: FullPageItemDto?,
    @field:OJW_2("brateNorAds") val brateNorAds: FindingDriverAdsDto?
)
