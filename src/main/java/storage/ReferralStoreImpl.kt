package storage

import datastore.ReferralStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import taxi.tap30.passenger.datastore.Referral

/**
 * In-memory [ReferralStore]: observers get the latest referral once one was set.
 */
class ReferralStoreImpl : ReferralStore {
    private val referral = MutableStateFlow<Referral?>(null)

    override fun setReferral(referral: Referral) {
        this.referral.value = referral
    }

    override fun observeReferral(): Flow<Referral> = referral.filterNotNull()
}
