/*
 * Module-internal resolver that fetches a NearbyContainer from the Koin scope of the given
 * component on each call, passing through the optional qualifier and parameters unchanged.
 */
package taxi.tap30.passenger.feature.home.origin

import android.content.ComponentCallbacks
import nearby.container.NearbyContainer
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class NearbyContainerResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> NearbyContainer {
    override fun invoke(): NearbyContainer {
        return callbacks.getKoinScope().get(NearbyContainer::class, qualifier, parameters)
    }
}
