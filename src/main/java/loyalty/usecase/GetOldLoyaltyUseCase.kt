/*
 * Fetches the loyalty home, saves it to the store wrapped as a signed-up loyalty, then returns the
 * same object, so the stored value and the returned value always match.
 */
package loyalty.usecase

import loyalty.LoyaltyRepository
import taxi.tap30.passenger.datastore.Loyalty
import taxi.tap30.passenger.datastore.LoyaltyHome
import taxi.tap30.passenger.datastore.LoyaltyHomeSuccess

class GetOldLoyaltyUseCase(
    private val loyaltyRepository: LoyaltyRepository,
    private val setLoyaltyDataUseCase: SetLoyaltyDataUseCase,
) {

    suspend fun execute(): LoyaltyHome {
        // Any result other than LoyaltyHomeSuccess makes this cast throw ClassCastException, so
        // nothing gets stored.
        val loyalty = loyaltyRepository.getLoyaltyHome() as LoyaltyHomeSuccess

        setLoyaltyDataUseCase.coroutine(
            loyalty = Loyalty.SignedUp(
                data = loyalty,
            ),
        )

        return loyalty
    }
}
