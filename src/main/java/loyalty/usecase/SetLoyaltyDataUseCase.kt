/*
 * Passes a loyalty value straight to LoyaltyStore.setLoyalty in a plain, non-suspending call.
 */
package loyalty.usecase

import datastore.LoyaltyStore
import taxi.tap30.passenger.datastore.Loyalty

class SetLoyaltyDataUseCase(
    private val loyaltyDataStore: LoyaltyStore,
) {

    fun coroutine(loyalty: Loyalty) {
        loyaltyDataStore.setLoyalty(loyalty)
    }
}
