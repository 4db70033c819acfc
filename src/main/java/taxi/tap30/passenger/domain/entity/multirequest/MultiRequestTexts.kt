/*
 * Holds the title, subtitle, description and disclaimer for a multi-request; only the disclaimer
 * may be null.
 */
package taxi.tap30.passenger.domain.entity.multirequest

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class MultiRequestTexts(
    val title: String,
    val subtitle: String,
    val description: String,
    val disclaimer: String?,
) {
    companion object {
        /**
         * A fixed sample with every field filled, the disclaimer included.
         */
        val mock = MultiRequestTexts(
            title = "title",
            subtitle = "subtitle",
            description = "description",
            disclaimer = "disclaimer"
        )
    }
}
