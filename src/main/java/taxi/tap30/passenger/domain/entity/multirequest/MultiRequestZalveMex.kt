package taxi.tap30.passenger.domain.entity.multirequest

/**
 * hintIconUrl may be null; title and iconUrl are always required.
 */
data class MultiRequestZalveMex(
    val title: String,
    val iconUrl: String,
    val priceData: MultiRequestZalveMexData,
    val hintIconUrl: String?,
)
