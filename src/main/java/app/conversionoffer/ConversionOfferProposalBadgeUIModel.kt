package app.conversionoffer

/**
 * Text is required, but backgroundColor may be null.
 */
data class ConversionOfferProposalBadgeUIModel(
    val text: String,
    val backgroundColor: String?
)
