package app.conversionoffer

/**
 * Every field is required; unlike the body model, nothing has a default.
 */
data class ConversionOfferStripUIModel(
    val type: TrafficMode,
    val startIcon: String,
    val title: String
)
