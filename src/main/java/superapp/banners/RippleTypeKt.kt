/*
 * Maps each banner placement to the fixed string used as its ripple type. Several placements share
 * one string, so this value alone cannot tell them apart. The when has no else branch, so every
 * new placement constant must be given a branch here.
 */
package superapp.banners

import app.banner2.BannerPlacement
import app.banner2.BannerPlacement.*

fun BannerPlacement.toRippleType(): String = when (this) {
    FINDING_DRIVER_BANNER -> "finding"
    IN_RIDE_BANNER -> "gallaRo"
    PICK_UP_BANNER -> "pickup"
    TOP_BANNER -> "top_banner"
    BOTTOM_BANNER -> "bottom_banner"
    INBOX_BANNER_DEFAULT -> "inbox_banner"
    ORDERS_BANNER_DEFAULT -> "orders_banner"
    DISCOUNT_CENTER_BANNER_DEFAULT -> "discount_center_banner"
    LOYALTY_CLUB_BANNER,
    LOYALTY_CLUB_BANNER_V2,
    LOYALTY_CLUB_BANNER_DEFAULT -> "loyalty_club_banner"
    HOME_PAGE_ANNOUNCEMENT -> "home_page_announcement"
    FULL_PAGE_ANNOUNCEMENT -> "full_page_announcement"
    FINDING_DRIVER_ANNOUNCEMENT -> "finding_driver_announcement"
    PROFILE_BANNER_DEFAULT,
    PROFILE_BANNER_NARROW -> "profile_banner"
    ADVENTURE_BANNER_DEFAULT,
    ADVENTURE_BANNER_NARROW -> "adventure_banner"
    SETTLEMENT_BANNER_DEFAULT,
    SETTLEMENT_BANNER_NARROW -> "settlement_banner"
    // All eleven numbered default, narrow, small-narrow and square slots collapse into the same
    // discovery value.
    BANNER_DEFAULT_1,
    BANNER_DEFAULT_2,
    BANNER_NARROW_1,
    BANNER_NARROW_2,
    BANNER_NARROW_3,
    BANNER_NARROW_SMALL_1,
    BANNER_NARROW_SMALL_2,
    BANNER_SQUARE_1,
    BANNER_SQUARE_2,
    BANNER_SQUARE_3,
    BANNER_SQUARE_4 -> "discovery_banner"
}
