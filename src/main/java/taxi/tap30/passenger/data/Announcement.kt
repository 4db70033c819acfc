package taxi.tap30.passenger.data

import androidx.annotation.Keep
import taxi.tap30.passenger.datastore.FindingDriverAds
import taxi.tap30.passenger.datastore.HomePageItem
import taxi.tap30.passenger.datastore.LoyaltyClubBanner

/**
 * Represents announcements and banners to be displayed.
 *
 * @property fullPageAnnouncement model to provide necessary data for displaying full page announcement
 * @property brateNorAds model to provide necessary data for displaying announcement while finding a driver
 * @property oldLoyaltyClubBanner model to provide necessary data for displaying old loyalty club banner
 * @property loyaltyClubBanner model to provide necessary data for displaying new loyalty club banner
 * @property superAppTopBanner model to provide necessary data for displaying superapp top banner
 * @property gallaRoBanner model to provide necessary data for displaying in ride banner
 * @property inRidePickUpBanner model to provide necessary data for displaying in ride pick up banner
 * @property findingBanner model to provide necessary data for displaying finding banner
 * @property homePageItem model to provide necessary data for displaying home page item
 * @property superAppBottomBanners model to provide necessary data for displaying superapp bottom banners
 * @property banners banners grouped by the area they are displayed in
 */
@Keep
data class Announcement(
    val fullPageAnnouncement: FullPageAnnouncement?,
    val brateNorAds: FindingDriverAds?,
    val oldLoyaltyClubBanner: LoyaltyClubBanner?,
    val loyaltyClubBanner: Banner?,
    val superAppTopBanner: Banner?,
    val gallaRoBanner: Banner?,
    val inRidePickUpBanner: Banner?,
    val findingBanner: Banner?,
    val homePageItem: HomePageItem?,
    val superAppBottomBanners: List<Banner>?,
    val banners: Map<BannerArea, List<Banner>>
) {
    /**
     * Sealed, so a `when` over BannerArea must cover every area (or use `is Discovery`), and
     * adding a new area forces each such `when` to change. Each area is a single object instance,
     * so it works directly as a key in the banners map.
     */
    @Keep
    sealed class BannerArea {

        /**
         * The override drops the "Area" suffix, so this prints "SuperAppBottom" instead of the
         * generated "SuperAppBottomArea". Renaming the object leaves this string unchanged, and
         * the next four areas follow the same rule.
         */
        data object SuperAppBottomArea : BannerArea() {
            override fun toString(): String {
                return "SuperAppBottom"
            }
        }

        data object SuperAppHeaderArea : BannerArea() {
            override fun toString(): String {
                return "SuperAppHeader"
            }
        }

        data object FindingDriverArea : BannerArea() {
            override fun toString(): String {
                return "BrateNor"
            }
        }

        data object PickupArea : BannerArea() {
            override fun toString(): String {
                return "Pickup"
            }
        }

        data object InRideArea : BannerArea() {
            override fun toString(): String {
                return "GallaRo"
            }
        }

        /**
         * Groups the numbered slots, so one `is Discovery` branch matches all of them while the
         * five areas above still need their own branches.
         */
        @Keep
        sealed class Discovery : BannerArea() {
            /**
             * Here the returned text equals the object name, which is what a data object already
             * prints. The override pins the string so that renaming the object does not change it.
             */
            data object BannerDefault1 : Discovery() {
                override fun toString(): String {
                    return "BannerDefault1"
                }
            }
            data object BannerDefault2 : Discovery() {
                override fun toString(): String {
                    return "BannerDefault2"
                }
            }

            data object BannerNarrow1 : Discovery() {
                override fun toString(): String {
                    return "BannerNarrow1"
                }
            }
            data object BannerNarrow2 : Discovery() {
                override fun toString(): String {
                    return "BannerNarrow2"
                }
            }
            data object BannerNarrow3 : Discovery() {
                override fun toString(): String {
                    return "BannerNarrow3"
                }
            }
            data object BannerNarrowSmall1 : Discovery() {
                override fun toString(): String {
                    return "BannerNarrowSmall1"
                }
            }
            data object BannerNarrowSmall2 : Discovery() {
                override fun toString(): String {
                    return "BannerNarrowSmall2"
                }
            }
            data object BannerSquare1 : Discovery() {
                override fun toString(): String {
                    return "BannerSquare1"
                }
            }
            data object BannerSquare2 : Discovery() {
                override fun toString(): String {
                    return "BannerSquare2"
                }
            }
            data object BannerSquare3 : Discovery() {
                override fun toString(): String {
                    return "BannerSquare3"
                }
            }
            data object BannerSquare4 : Discovery() {
                override fun toString(): String {
                    return "BannerSquare4"
                }
            }
        }
    }

    /**
     * Renaming a constant changes the strings that name() returns and valueOf() accepts.
     */
    enum class BannerLayout {
        TopFullSize,
        CarouselClassicNormal,
        CarouselClassicFullWidth,
        ClassicNormal,
        ClassicFullWidth,
        Narrow,
        NarrowSmall,
        Square
    }
}
