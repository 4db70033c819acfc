/*
 * Resolves a NearbyContainer from the Koin scope of the given component each time it is invoked,
 * forwarding the optional qualifier and parameters. Whether repeated calls return one instance
 * depends on how the container is declared in that scope.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import nearby.container.NearbyContainer
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class RideRequestScreenNearbyContainerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) :
    Lambda<NearbyContainer>(0), Function0<NearbyContainer> {
    override fun invoke(): NearbyContainer =
        callbacks.getKoinScope().get(NearbyContainer::class, qualifier, parameters)
}
