/*
 * Contract pairing a Referral setter with a Flow observing referrals.
 */
package datastore;

import taxi.tap30.passenger.datastore.Referral;

import kotlinx.coroutines.flow.Flow;

public interface ReferralStore {

    void setReferral(Referral referral);

    Flow<Referral> observeReferral();
}
