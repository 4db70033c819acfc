/*
 * Builds the logger imported under the alias RideEstimateEventLogger and feeds it a second logger,
 * a coordinates provider, GPS status and ride request suggestions from the Koin scope. Two
 * different classes share the simple name MainEventLogger, and the alias keeps them apart.
 */
package app.superapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import actionlogger.MainEventLogger
import app.ride.location.CoordinatesProvider
import app.state4.RideRequestSuggestionsRepository
import gpsstatus.GpsStatusUseCase
import action.logger.MainEventLogger as RideEstimateEventLogger

/** Koin factory definition. */
class RideBundleFactory : Function2<Scope, ParametersHolder, RideEstimateEventLogger> {
    override fun invoke(scope: Scope, params: ParametersHolder): RideEstimateEventLogger {
        // The first argument is actionlogger.MainEventLogger, looked up by that class, while the
        // object returned is action.logger.MainEventLogger. Changing either import changes which
        // type is fetched or built.
        return RideEstimateEventLogger(
            scope.get(clazz = MainEventLogger::class, qualifier = null, parameters = null),
            scope.get(clazz = CoordinatesProvider::class, qualifier = null, parameters = null),
            scope.get(clazz = GpsStatusUseCase::class, qualifier = null, parameters = null),
            scope.get(clazz = RideRequestSuggestionsRepository::class, qualifier = null, parameters = null)
        )
    }
}
