/*
 * Gson-mapped purchased item holding its detail, a purchase time and an optional expiration, and
 * Serializable for passing as a whole.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * The purchase date uses the TimeEpoch type, while the expiration is a nullable raw Long.
 */
data class LoyaltyPurchasedItemDto(
    @SerializedName("item") val item: LoyaltyItemDetail,
    @SerializedName("purchaseDate") val purchaseDate: TimeEpoch,
    @SerializedName("expirationDate") val expirationDate: Long?
) : Serializable
