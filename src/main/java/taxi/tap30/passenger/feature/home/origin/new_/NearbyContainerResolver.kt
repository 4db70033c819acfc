/*
 * Resolves a NearbyContainer from the Koin scope of the given component on each call, using the
 * optional qualifier and parameters.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import android.content.ComponentCallbacks
import org.koin.core.qualifier.Qualifier as a_2
import nearby.container.NearbyContainer
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition

internal class NearbyContainerResolver(
    val callbacks: ComponentCallbacks,
    val qualifier: a_2?,
    val parameters: ParametersDefinition?
) : () -> NearbyContainer {
    override fun invoke(): NearbyContainer {
        return callbacks.getKoinScope().get(NearbyContainer::class, qualifier, parameters)
    }
}
