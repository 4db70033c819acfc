/*
 * Resolves a RideRequestRepository from the Koin scope of the given component each time it is
 * invoked, forwarding the optional qualifier and parameters. Whether repeated calls return one
 * instance depends on how the repository is declared in that scope.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.state4.RideRequestRepository

class RideRequestScreenSecondDependencyProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) :
    Lambda<RideRequestRepository>(0), Function0<RideRequestRepository> {
    override fun invoke(): RideRequestRepository =
        callbacks.getKoinScope().get(RideRequestRepository::class, qualifier, parameters)
}
