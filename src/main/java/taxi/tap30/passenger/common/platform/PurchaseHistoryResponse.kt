/*
 * Response body that maps the purchaseHistory JSON array to a list of LoyaltyPurchasedItemDto
 * entries.
 */
package taxi.tap30.passenger.common.platform

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.LoyaltyPurchasedItemDto

data class PurchaseHistoryResponse(@SerializedName("purchaseHistory") val purchaseHistory: List<LoyaltyPurchasedItemDto>)
