package loyaltyimpl

import datastore.LoyaltyStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import taxi.tap30.passenger.datastore.Loyalty
import taxi.tap30.passenger.datastore.LoyaltyHomeSuccess
import taxi.tap30.passenger.datastore.SeasonChange

/**
 * Holds the latest loyalty home in memory. [getTierUpgradeData] is the season change that was
 * last shown to the user, null until one is shown, so the same upgrade is not offered twice.
 */
class LoyaltyStoreImpl : LoyaltyStore {

    private val loyaltyFlow = MutableStateFlow<Loyalty?>(null)
    private var shownSeasonChange: SeasonChange? = null

    override fun setLoyalty(loyalty: Loyalty) {
        loyaltyFlow.value = loyalty
    }

    override fun observeLoyalty(): Flow<Loyalty> = loyaltyFlow.filterNotNull()

    override fun getTierUpgradeData(): SeasonChange? = shownSeasonChange

    override fun shownTierUpgrade() {
        shownSeasonChange = (loyaltyFlow.value?.data as? LoyaltyHomeSuccess)?.status?.seasonChange
    }
}
