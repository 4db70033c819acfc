package discovery.ui.viewmodel

import app.analytics5.trackEvent
import app.analytics6.AnalyticsEvent

class PromoScrolledLogBlock(
    private val viewModel: DiscoveryViewModel,
    private val index: Int,
    private val promoId: String?,
    private val provider: String?,
    private val rankIndex: Int
) {
    fun invoke() {
        try {
            // index goes 1-based into the event itself, while rankIndex becomes the 1-based rank
            // parameter. Every call logs.
            viewModel.analytics.trackEvent(
                event = AnalyticsEvent.SuperappPromoScrolledEvent(true, index + 1),
                properties = mapOf(
                    "promoId" to promoId,
                    "provider" to (provider ?: ""),
                    "rank" to rankIndex + 1
                )
            )
        } catch (e: Throwable) { e.printStackTrace() }
    }
}
