/*
 * Gson maps an announcement response onto this class. Each field reads the JSON key given in its
 * SerializedName. Every field is nullable, so a key missing from the payload leaves its field
 * null. Several placements have both a single BannerDto field and a list of BannerDto, each read
 * from its own key.
 */
package taxi.tap30.passenger.ridepreview.request.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.datastore.FindingDriverAds
import taxi.tap30.passenger.datastore.FullPageAnnouncementDto
import taxi.tap30.passenger.datastore.HomePageItem
import taxi.tap30.passenger.datastore.LoyaltyClubBanner

/**
 * Keep stops code shrinking from removing this class, because Gson builds it by reflection.
 */
@Keep
data class AnnouncementDto(
    @SerializedName("fullPage")
    val fullPageAnnouncement: FullPageAnnouncementDto?,
    @SerializedName("brateNor")
    val brateNorAds: FindingDriverAds?,
    @SerializedName("loyaltyClubBanner")
    val loyaltyClubBanner: LoyaltyClubBanner?,
    @SerializedName("topBanner")
    val superAppTopBannerDto: BannerDto?,
    @SerializedName("homePage")
    val homePageItems: HomePageItem?,
    @SerializedName("gallaRoBanner")
    val gallaRoBanner: BannerDto?,
    @SerializedName("pickUpBanner")
    val inRidePickUpBanner: BannerDto?,
    @SerializedName("brateNorBanner")
    val findingBanner: BannerDto?,
    @SerializedName("loyaltyClubBannerV2")
    val loyaltyClubBannerV2: BannerDto?,
    @SerializedName("bottomBanners")
    val superAppInsideBanners: List<BannerDto>?,
    @SerializedName("pickUpBanners")
    val pickUpBanners:List<BannerDto>?,
    @SerializedName("gallaRoBanners")
    val gallaRoBanners:List<BannerDto>?,
    @SerializedName("brateNorBanners")
    val findingBanners:List<BannerDto>?,
)
