/*
 * Resolves a RideRequestHandler from the Koin scope of the given component each time it is
 * invoked, forwarding the optional qualifier and parameters. Whether repeated calls return one
 * instance depends on how the handler is declared in that scope.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import handlers.RideRequestHandler
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RideRequestScreenFourthDependencyProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) :
    Lambda<RideRequestHandler>(0), Function0<RideRequestHandler> {
    override fun invoke(): RideRequestHandler =
        callbacks.getKoinScope().get(RideRequestHandler::class, qualifier, parameters)
}
