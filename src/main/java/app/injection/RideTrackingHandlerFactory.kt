/*
 * Creates a RideTrackingHandler from four scope lookups: the tracking source, the session store,
 * the network monitor and the ride suggestion repository. RideViewModelFactory consumes this
 * handler and also fetches RideSuggestionRepository directly, so the view model and its tracking
 * handler both hold whatever repository instance the scope returns for that class.
 */
package app.injection

import kotlin.Function2 as TwoArgFunction
import network.NetworkMonitor
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import passenger.repository.RideSuggestionRepository
import org.koin.core.scope.Scope as KoinScope
import session.SessionStore
import tracking.RideTrackingHandler
import tracking.RideTrackingSource

class RideTrackingHandlerFactory : TwoArgFunction<KoinScope, InjectionParameters, RideTrackingHandler> {
    override fun invoke(scope: KoinScope, parameters: InjectionParameters): RideTrackingHandler {
        return RideTrackingHandler(
            rideTrackingSource = scope.get(
                RideTrackingSource::class, null, null),
            sessionStore = scope.get(
                SessionStore::class, null, null),
            networkMonitor = scope.get(
                NetworkMonitor::class, null, null),
            rideSuggestionRepository = scope.get(
                RideSuggestionRepository::class, null, null)
        )
    }
}
