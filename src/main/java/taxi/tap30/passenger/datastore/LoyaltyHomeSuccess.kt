/*
 * Successful loyalty home payload, one LoyaltyHome variant; loyaltyClubBanner is its only mutable
 * field, so it can be set after parsing.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoyaltyHomeSuccess(
    @SerializedName("status")
    val status: Status,
    @SerializedName("featuredItems")
    val featuredItems: List<LoyaltyItemDetail>?,
    @SerializedName("tiers")
    val tiers: List<Tier>,
    var loyaltyClubBanner: LoyaltyClubBanner?
) : LoyaltyHome()
