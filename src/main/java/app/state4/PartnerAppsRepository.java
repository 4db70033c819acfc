package app.state4;

import taxi.tap30.passenger.domain.entity.PartnerAppsLayout;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PartnerAppsRepository {
    PartnerAppsLayout getPartnerAppsLayout();

    /**
     * Resolves to Unit; read the result afterwards through getPartnerAppsLayout.
     */
    Object fetchPartnerApps(final Continuation<? super Unit> continuation);
}
