package analytics4

/**
 * Builds the banner event names by prefixing event ("click", "seen" or "link_click") exactly as
 * given, in the same scheme as HomeEventNames. For example, event "click" gives
 * "click_orders_banner".
 */
object BannerActionNames {
    fun superAppTopBanner(event: String): String = "${event}_super_app_top_banner"
    fun superAppBottomBanner(event: String): String = "${event}_super_app_bottom_banner"
    fun loyaltyClubBanner(event: String): String = "${event}_loyalty_club_banner"
    fun gallaRoBanner(event: String): String = "${event}_galla_ro_banner"
    fun pickUpBanner(event: String): String = "${event}_pick_up_banner"
    fun findingBanner(event: String): String = "${event}_finding_banner"
    fun ordersBanner(event: String): String = "${event}_orders_banner"
    fun discountCenterBanner(event: String): String = "${event}_lanno_dor_banner"
    fun inboxBanner(event: String): String = "${event}_inbox_banner"
    fun loyaltyStorePlacementBanner(event: String): String = "${event}_loyalty_store_placement_banner"
}
