/*
 * Resolves a RideRequestService from the Koin scope of the given component each time it is
 * invoked, forwarding the optional qualifier and parameters. Whether repeated calls return one
 * instance depends on how the service is declared in that scope.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import services.RideRequestService

class RideRequestScreenFirstDependencyProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) :
    Lambda<RideRequestService>(0), Function0<RideRequestService> {
    override fun invoke(): RideRequestService =
        callbacks.getKoinScope().get(RideRequestService::class, qualifier, parameters)
}
