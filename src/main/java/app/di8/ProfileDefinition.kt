/*
 * Assembles a LocationTrackerMicroService for Koin from six scope lookups: two location trackers,
 * the app-config use case, a location-update use case, a geo-location repository and a dispatcher
 * provider.
 */
package app.di8

import app.locationtracker.LocationTrackerMicroService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProfileDefinition : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return LocationTrackerMicroService(
            locationTracker = scope.get(),
            networkLocationTracker = scope.get(),
            getAppConfigUseCase = scope.get(),
            updateUserLocationUseCase = scope.get(),
            userGeoLocationRepository = scope.get(),
            coroutineDispatcherProvider = scope.get(),
        )
    }
}
