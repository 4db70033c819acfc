/*
 * Resolves a RideRequestManager from the Koin scope of the given component each time it is
 * invoked, forwarding the optional qualifier and parameters. Whether repeated calls return one
 * instance depends on how the manager is declared in that scope.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import managers.RideRequestManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RideRequestScreenThirdDependencyProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) :
    Lambda<RideRequestManager>(0), Function0<RideRequestManager> {
    override fun invoke(): RideRequestManager =
        callbacks.getKoinScope().get(RideRequestManager::class, qualifier, parameters)
}
