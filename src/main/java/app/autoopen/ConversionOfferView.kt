package app.autoopen

/**
 * Preview and detail are both required; autoOpen is a plain flag beside them.
 */
data class ConversionOfferView(
    val preview: AttachmentHandler,
    val detail: ConversionOfferViewDetails,
    val autoOpen: Boolean
)
