/*
 * Enumerates the banner and announcement slots and groups some of them in the companion into fixed
 * lists. The announcement, profile, adventure and settlement slots belong to no list. Renaming an
 * entry changes its name for any valueOf lookup.
 */
package app.banner2

enum class BannerPlacement {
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
    BANNER_SQUARE_4,
    TOP_BANNER,
    BOTTOM_BANNER,
    IN_RIDE_BANNER,
    FINDING_DRIVER_BANNER,
    PICK_UP_BANNER,
    LOYALTY_CLUB_BANNER,
    LOYALTY_CLUB_BANNER_V2,
    HOME_PAGE_ANNOUNCEMENT,
    FULL_PAGE_ANNOUNCEMENT,
    FINDING_DRIVER_ANNOUNCEMENT,
    PROFILE_BANNER_DEFAULT,
    PROFILE_BANNER_NARROW,
    ADVENTURE_BANNER_DEFAULT,
    ADVENTURE_BANNER_NARROW,
    SETTLEMENT_BANNER_DEFAULT,
    SETTLEMENT_BANNER_NARROW,
    LOYALTY_CLUB_BANNER_DEFAULT,
    INBOX_BANNER_DEFAULT,
    ORDERS_BANNER_DEFAULT,
    DISCOUNT_CENTER_BANNER_DEFAULT;

    companion object {
        /**
         * The discovery banner placements.
         */
        val DISCOVERY =
            listOf(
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
                BANNER_SQUARE_4
            )

        /**
         * Holds seven slots. TOP_BANNER also appears in NEW_PLACEMENTS, so joining the two lists
         * gives it twice unless duplicates are removed.
         */
        val EXISTING_BANNERS = listOf(TOP_BANNER, BOTTOM_BANNER, IN_RIDE_BANNER,FINDING_DRIVER_BANNER,
            PICK_UP_BANNER, LOYALTY_CLUB_BANNER, LOYALTY_CLUB_BANNER_V2)

        /**
         * Entries keep the order written here, not their declaration order in the enum.
         */
        val NEW_PLACEMENTS = listOf(TOP_BANNER,  DISCOUNT_CENTER_BANNER_DEFAULT,ORDERS_BANNER_DEFAULT,INBOX_BANNER_DEFAULT,
            LOYALTY_CLUB_BANNER_DEFAULT)
    }
}
