package app.autoopen

/**
 * backgroundColor is nullable here, unlike the required one in ConversionOfferViewDetails.
 */
data class ConversionOfferProposalBadge(
    val text: String,
    val backgroundColor: String?
)
