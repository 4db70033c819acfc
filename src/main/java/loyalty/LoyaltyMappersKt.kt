/*
 * Converts an API purchased-item DTO to the platform model; a null expiration date stays null, and
 * any other value is wrapped in TimeEpoch.
 */
package loyalty

import taxi.tap30.api.LoyaltyPurchasedItemDto
import taxi.tap30.passenger.common.platform.LoyaltyPurchasedItem
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.domain.entity.TimeEpoch

fun LoyaltyPurchasedItemDto.mapToLoyaltyPurchasedItem() = LoyaltyPurchasedItem(
    item,
    purchaseDate,
    expirationDate?.let(::TimeEpoch)
)
