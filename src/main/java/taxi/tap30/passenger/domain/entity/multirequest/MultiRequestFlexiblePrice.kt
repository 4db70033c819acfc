/*
 * Describes one flexible price option: title, icon, price amounts and an optional hint icon URL.
 */
package taxi.tap30.passenger.domain.entity.multirequest

data class MultiRequestFlexiblePrice(
    val title: String,
    val iconUrl: String,
    val priceData: MultiRequestFlexiblePriceData,
    val hintIconUrl: String?,
)
