package loyalty.navigation

import taxi.tap30.passenger.datastore.SeasonChange
import taxi.tap30.passenger.datastore.TierType

/**
 * Arguments of the tier-upgrade screen: the season change to announce and the tier reached.
 */
data class LoyaltyTierUpgradeArgs(
    val seasonChange: SeasonChange,
    val tierType: TierType,
) {
    companion object
}
