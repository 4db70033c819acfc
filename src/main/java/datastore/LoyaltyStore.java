/*
 * Contract for loyalty data: a setter and a Flow observer for Loyalty, plus a tier-upgrade
 * SeasonChange read and its acknowledgement.
 */
package datastore;

import taxi.tap30.passenger.datastore.Loyalty;
import taxi.tap30.passenger.datastore.SeasonChange;

import kotlinx.coroutines.flow.Flow;

public interface LoyaltyStore {

    void setLoyalty(Loyalty loyalty);

    Flow<Loyalty> observeLoyalty();

    SeasonChange getTierUpgradeData();

    void shownTierUpgrade();
}
