/*
 * Holds one price quote that Gson reads from JSON, with each property bound to its key through the
 * aliased SerializedName annotation.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as JsonName

/**
 * suggestedPickupPrice is the only nullable field, so a null value for that key leaves it null.
 * Every other field is a non-null Int, String or Boolean.
 */
data class PriceInfoDto(
        @JsonName("serviceCategoryType") val serviceCategoryType: String,
        @JsonName("priceText") val priceText: String,
        @JsonName("price") val price: Int,
        @JsonName("passengerShare") val passengerShare: Int,
        @JsonName("passengerShareText") val passengerShareText: String,
        @JsonName("discountAmountText") val discountAmountText: String,
        @JsonName("additionalRequiredCredit") val additionalRequiredCredit: Int,
        @JsonName("hasDiscount") val hasDiscount: Boolean,
        @JsonName("numberOfPassengers") val numberOfPassengers: Int,
        @JsonName("suggestedPickupPrice") val suggestedPickupPrice: Int?
)
