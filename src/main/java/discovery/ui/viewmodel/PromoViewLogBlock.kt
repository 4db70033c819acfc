package discovery.ui.viewmodel

import app.analytics5.trackEvent
import app.analytics6.AnalyticsEvent

class PromoViewLogBlock(
    private val viewModel: DiscoveryViewModel,
    private val index: Int,
    private val promoId: String?,
    private val promotionTitle: String,
    private val provider: String?
) {
    fun invoke() {
        try {
            // Each section view is logged only once per rank and promoId
            val sectionKey = "promoS${index}_$promoId"
            // The "promoS" prefix keeps section keys apart from item keys in the shared
            // seenItemKeys set; a null promoId appears as "null".
            if (viewModel.seenItemKeys.add(sectionKey)) {
                // Rank is sent 1-based. A null provider is sent as an empty string.
                viewModel.analytics.trackEvent(
                    event = AnalyticsEvent.SuperappPromoViewEvent(true, promoId.orEmpty(), promotionTitle),
                    properties = mapOf(
                        "kind" to "promotion",
                        "provider" to (provider ?: ""),
                        "rank" to index + 1,
                        "experimentId" to "new_layout"
                    )
                )
            }
        } catch (e: Throwable) { e.printStackTrace() }
    }
}
