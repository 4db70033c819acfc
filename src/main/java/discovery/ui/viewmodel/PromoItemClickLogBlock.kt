/*
 * Sends one analytics event for a click on a promotion item through the view model's analytics. It
 * passes the promo id, title and item details, with rank and position changed to start at 1. Any
 * thrown error is printed and not rethrown.
 */
package discovery.ui.viewmodel

import app.analytics5.trackEvent
import app.analytics6.AnalyticsEvent

class PromoItemClickLogBlock(
    private val viewModel: DiscoveryViewModel,
    private val promoId: String?,
    private val promotionTitle: String,
    private val itemType: String,
    private val itemId: String?,
    private val provider: String?,
    private val index: Int,
    private val itemIndex: Int
) {
    fun invoke() {
        try {
            // A null promoId becomes an empty string in the event, but a null itemId goes into the
            // map as null. For example, index 0 and itemIndex 2 give rank 1 and itemPosition 3.
            viewModel.analytics.trackEvent(
                event = AnalyticsEvent.SuperappPromoItemClickEvent(true, promoId.orEmpty(), promotionTitle),
                properties = mapOf(
                    "kind" to "promotion",
                    "itemType" to itemType,
                    "itemId" to itemId,
                    "provider" to (provider ?: ""),
                    "rank" to index + 1,
                    "itemPosition" to itemIndex + 1,
                    "experimentId" to "new_layout"
                )
            )
        } catch (e: Throwable) { e.printStackTrace() }
    }
}
