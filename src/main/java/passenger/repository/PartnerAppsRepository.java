/*
 * Fetch stores the partner apps result, which is then read synchronously through
 * getPartnerAppsLayout.
 */
package passenger.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import taxi.tap30.passenger.domain.entity.PartnerAppsLayout;

public interface PartnerAppsRepository {
    Object fetchPartnerApps(Continuation<? super Unit> continuation);

    PartnerAppsLayout getPartnerAppsLayout();
}
