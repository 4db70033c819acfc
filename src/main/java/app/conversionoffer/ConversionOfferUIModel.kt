package app.conversionoffer

/**
 * Strip and body are both required, and autoOpen has no default.
 */
data class ConversionOfferUIModel(
    val token: String,
    val id: String,
    val strip: ConversionOfferStripUIModel,
    val body: ConversionOfferBodyUIModel,
    val autoOpen: Boolean
)
