/*
 * Resolves a RideSessionService from the given Koin scope on each invocation, passing along the
 * stored qualifier and parameters, either of which may be null.
 */
package taxi.tap30.passenger.ui.controller.ride

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import session.RideSessionService

internal class RideSessionServiceProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> RideSessionService {

    override fun invoke(): RideSessionService = scope.get(
        RideSessionService::class,
        qualifier,
        parameters
    )
}
