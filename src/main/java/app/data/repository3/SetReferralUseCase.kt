/*
 * Saves a given referral by handing it unchanged to the referral store.
 */
package app.data.repository3

import datastore.ReferralStore
import taxi.tap30.passenger.datastore.Referral

class SetReferralUseCase(
    private val referralDataStore: ReferralStore,
) {
    fun execute(input: Referral) {
        referralDataStore.setReferral(input)
    }
}
