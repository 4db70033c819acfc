package app.banner4

import analytics4.BannerActionNames
import analytics4.log
import task.IntTask

/**
 * Logger for banner click and interaction events.
 *
 * Generates the event key based on the banner placement and action, then logs an analytics
 * event with the user and banner identifiers.
 *
 * @param getUserIdUseCase Task providing the current user identifier
 */
class BannerClickLogger(
    private val getUserIdUseCase: IntTask
) {
    /**
     * Generates the analytics event key for this banner's placement and the given action type.
     *
     * @param eventType Type of interaction that occurred
     * @return Formatted event key for analytics
     */
    private fun BannerEvent.bannerKey(eventType: BannerEventType): String {
        // This when has no else branch, so adding a BannerPlacement value stops compilation until
        // its key function is mapped here.
        return when (type) {
            BannerPlacement.SuperAppTopBanner -> {
                BannerActionNames.superAppTopBanner(event = eventType.value)
            }

            BannerPlacement.SuperAppBottomBanner -> {
                BannerActionNames.superAppBottomBanner(event = eventType.value)
            }

            BannerPlacement.LoyaltyClubBanner -> {
                BannerActionNames.loyaltyClubBanner(event = eventType.value)
            }

            BannerPlacement.GallaRoBanner -> {
                BannerActionNames.gallaRoBanner(event = eventType.value)
            }

            BannerPlacement.PickupBanner -> {
                BannerActionNames.pickUpBanner(event = eventType.value)
            }

            BannerPlacement.FindingBanner -> {
                BannerActionNames.findingBanner(event = eventType.value)
            }

            BannerPlacement.OrdersBanner -> {
                BannerActionNames.ordersBanner(event = eventType.value)
            }

            BannerPlacement.LannoDorBanner -> {
                BannerActionNames.discountCenterBanner(event = eventType.value)
            }
            BannerPlacement.InboxBanner ->  BannerActionNames.inboxBanner(event = eventType.value)

            BannerPlacement.LoyaltyStorePlacementBanner -> {
                BannerActionNames.loyaltyStorePlacementBanner(event = eventType.value)
            }
        }

    }

    /**
     * Logs a banner interaction event.
     *
     * Constructs and sends an analytics event with:
     * - Generated event key based on action type
     * - Current user ID (or "not set" if unavailable)
     * - Banner identifier
     * - Current timestamp
     *
     * @param event The banner that was interacted with
     * @param type Type of interaction that occurred
     */
    fun execute(event: BannerEvent, type: BannerEventType) {
        // The user ID is read on every call, so each event carries whichever user is current at
        // logging time rather than a cached value.
        log(
            bannerClickEvent(
                key = event.bannerKey(eventType = type),
                userId = getUserIdUseCase.execute(),
                bannerId = event.value
            )
        )
    }
}
