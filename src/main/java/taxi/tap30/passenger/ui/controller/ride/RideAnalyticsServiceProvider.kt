/*
 * Resolves a RideAnalyticsService from the given Koin scope on each invocation, passing along the
 * stored qualifier and parameters, either of which may be null.
 */
package taxi.tap30.passenger.ui.controller.ride

import analytics.RideAnalyticsService
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class RideAnalyticsServiceProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> RideAnalyticsService {

    override fun invoke(): RideAnalyticsService = scope.get(
        RideAnalyticsService::class,
        qualifier,
        parameters
    )
}
