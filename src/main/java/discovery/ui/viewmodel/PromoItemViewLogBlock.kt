/*
 * Logs a promotion item view at most once per key made from the rank and the product. The key is
 * recorded in the view model's seenItemKeys, so the record lasts as long as that view model does.
 * Errors are printed and not rethrown.
 */
package discovery.ui.viewmodel

import app.analytics5.trackEvent
import app.analytics6.AnalyticsEvent

class PromoItemViewLogBlock(
    private val viewModel: DiscoveryViewModel,
    private val index: Int,
    private val productId: String?,
    private val promoId: String,
    private val provider: String?,
    private val position: Int
) {
    fun invoke() {
        try {
            // Each item view is logged only once per rank and item
            val itemKey = "promoI${index}_$productId"
            // The event is sent only when add returns true. A null productId becomes "null" in the
            // key, so all items at one rank that have no product share a single key.
            if (viewModel.seenItemKeys.add(itemKey)) {
                viewModel.analytics.trackEvent(
                    event = AnalyticsEvent.SuperappPromoItemViewEvent(true, promoId, productId.orEmpty()),
                    properties = mapOf(
                        "kind" to "promotion",
                        "provider" to (provider ?: ""),
                        "rank" to index + 1,
                        "position" to position + 1,
                        "experimentId" to "new_layout"
                    )
                )
            }
        } catch (e: Throwable) { e.printStackTrace() }
    }
}
