/*
 * Holds the flexible-price switch and optional tooltip settings, plus a disabled fallback.
 */
package taxi.tap30.passenger.domain.entity.flexibleprice

data class FlexiblePriceConfig(
    val enable: Boolean,
    val shouldShowTooltip: Boolean?,
    val tooltipText: String?,
) {
    companion object {
        /**
         * Off, tooltip hidden, empty text.
         */
        val default = FlexiblePriceConfig(
            enable = false,
            shouldShowTooltip = false,
            tooltipText = ""
        )
    }
}
