/*
 * Serializable record of one purchased loyalty item and its purchase time; expirationDate is
 * nullable, so an item may carry no expiry.
 */
package taxi.tap30.passenger.common.platform

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.domain.entity.TimeEpoch

data class LoyaltyPurchasedItem(@SerializedName("item") val item: LoyaltyItemDetail, @SerializedName("purchaseDate") val purchaseDate: TimeEpoch, @SerializedName("expirationDate") val expirationDate: TimeEpoch?) : Serializable
