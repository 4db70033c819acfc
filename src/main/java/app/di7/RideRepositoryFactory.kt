/*
 * Builds the RideDataStore from PersistentStorage, AnalyticsEventLogger and RideCdpTracker, all
 * resolved from the scope, as a function object that the ride module passes as its definition.
 */
package app.di7

import analytics4.AnalyticsEventLogger
import app.ride.store.RideDataStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import storage.PersistentStorage
import app.ride.analytics.RideCdpTracker

class RideRepositoryFactory : Function2<Scope, ParametersHolder, RideDataStore> {

    override fun invoke(scope: Scope, params: ParametersHolder): RideDataStore = RideDataStore(
        scope.get<PersistentStorage>(),
        scope.get<AnalyticsEventLogger>(),
        scope.get<RideCdpTracker>(),
    )
}
