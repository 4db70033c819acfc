package loyalty.navigation

import taxi.tap30.passenger.datastore.LoyaltyItemDetail

/**
 * Arguments of the store item screen: the item and the passenger's current points.
 */
data class LoyaltyPurchaseItemArgs(
    val itemDetail: LoyaltyItemDetail,
    val loyaltyPoints: Int,
)
