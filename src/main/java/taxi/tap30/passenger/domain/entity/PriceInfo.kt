/*
 * Holds one service category's price figures, pairing numeric amounts with ready-made display
 * text; it carries no serialization annotations.
 */
package taxi.tap30.passenger.domain.entity

/**
 * Only suggestedPickupPrice is nullable; every other field must be supplied at construction.
 */
data class PriceInfo(
    val serviceCategoryType: String,
    val priceText: String,
    val price: Int,
    val passengerShare: Int,
    val passengerShareText: String,
    val discountAmountText: String,
    val additionalRequiredCredit: Int,
    val hasDiscount: Boolean,
    val numberOfPassengers: Int,
    val suggestedPickupPrice: Int?,
)
