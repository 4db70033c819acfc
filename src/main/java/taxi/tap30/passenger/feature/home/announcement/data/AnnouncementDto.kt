/*
 * Gson-mapped announcement payload: each property reads the JSON key named in its annotation
 * rather than its Kotlin name, and all properties are nullable, so a response that lacks any of
 * these keys still parses.
 */
package taxi.tap30.passenger.feature.home.announcement.data

import androidx.annotation.Keep
import banner.BannerDto
import com.google.gson.annotations.SerializedName as b_2
import taxi.tap30.passenger.datastore.FindingDriverAds
import taxi.tap30.passenger.datastore.FullPageAnnouncement
import taxi.tap30.passenger.datastore.HomePageItem
import taxi.tap30.passenger.datastore.LoyaltyClubBanner

/**
 * Keep stops code shrinking from stripping or renaming these members, which Gson fills by
 * reflection.
 */
@Keep
data class AnnouncementDto(
    @b_2("fullPage") val fullPageAnnouncement: FullPageAnnouncement?,
    @b_2("brateNor") val brateNorAds: FindingDriverAds?,
    @b_2("loyaltyClubBanner") val loyaltyClubBanner: LoyaltyClubBanner?,
    @b_2("topBanner") val superAppTopBannerDto: BannerDto?,
    @b_2("bottomBanners") val superAppInsideBanners: List<BannerDto?>?,
    @b_2("homePage") val homePageItems: HomePageItem?,
    @b_2("gallaRoBanner") val gallaRoBanner: BannerDto?,
    @b_2("brateNorBanner") val findingBanner: BannerDto?,
    @b_2("loyaltyClubBannerV2") val loyaltyClubBannerV2: BannerDto?
)
