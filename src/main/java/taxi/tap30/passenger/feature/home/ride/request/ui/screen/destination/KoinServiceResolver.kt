/*
 * Looks up a DestinationService in the Koin scope of the given component. The qualifier and the
 * parameter producer are passed to the lookup unchanged.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import android.content.ComponentCallbacks
import dependency.DestinationService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class KoinServiceResolver(
    val component: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : () -> DestinationService {
    override fun invoke(): DestinationService {
        // The scope is fetched again on every call, and nothing is cached in this class.
        return component.getKoinScope().get(qualifier = qualifier, parameters = parameters)
    }
}
