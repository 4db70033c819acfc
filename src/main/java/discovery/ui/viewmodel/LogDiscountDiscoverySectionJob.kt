/*
 * Tracks a view of a discount section under the fixed section id "discount_section", once per key
 * recorded in the view model's seenItemKeys; any error is printed and swallowed.
 */
package discovery.ui.viewmodel

import app.analytics5.trackEvent
import app.analytics6.AnalyticsEvent

class LogDiscountDiscoverySectionJob(
    private val viewModel: DiscoveryViewModel,
    private val index: Int,
    private val discountIds: List<String>
) {

    operator fun invoke() {
        try {
            // Index 1 with ids x and y gives "discountS1[x, y]", and the event carries rank 2 and
            // the ids joined as "x, y".
            val key = "discountS${index}${discountIds}"
            if (viewModel.seenItemKeys.add(key)) {
                viewModel.analytics.trackEvent(
                    event = AnalyticsEvent.SuperappDiscountSectionViewEvent(
                        sectionId = "discount_section"
                    ),
                    properties = mapOf(
                        "discountIds" to discountIds.joinToString(", "),
                        "rank" to (index + 1),
                        "providers" to ""
                    )
                )
            }
        } catch (err: Throwable) {
            err.printStackTrace()
        }
    }
}
