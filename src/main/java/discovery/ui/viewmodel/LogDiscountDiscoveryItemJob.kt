/*
 * Tracks a discount item view once per index and discount id, using the view model's seenItemKeys
 * to skip repeats.
 */
package discovery.ui.viewmodel

import app.analytics5.trackEvent
import app.analytics6.AnalyticsEvent

class LogDiscountDiscoveryItemJob(
    private val viewModel: DiscoveryViewModel,
    private val index: Int,
    private val discountId: String,
    private val position: Int
) {

    operator fun invoke() {
        try {
            // Index 2, position 0 and id d7 give the key "discountI2_d7", rank 3 and position 1;
            // position is not part of the key.
            if (viewModel.seenItemKeys.add("discountI${index}_${discountId}")) {
                viewModel.analytics.trackEvent(
                    event = AnalyticsEvent.SuperappDiscountItemViewEvent(discountId),
                    properties = mapOf(
                        "provider" to "",
                        "rank" to (index + 1),
                        "position" to (position + 1)
                    )
                )
            }
        } catch (err: Throwable) {
            err.printStackTrace()
        }
    }
}
