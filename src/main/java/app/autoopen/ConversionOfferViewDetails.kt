package app.autoopen

/**
 * proposalBadge and imageBox default to null, so callers may leave them out.
 */
data class ConversionOfferViewDetails(
    val image: String,
    val title: String,
    val description: String,
    val backgroundColor: String,
    val acceptText: String,
    val informationTable: ConversionOfferInformationTable,
    val proposalBadge: ConversionOfferProposalBadge? = null,
    val imageBox: ImageBox? = null
)
